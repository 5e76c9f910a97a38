/*
 * Draws a line through the middle of the view, either horizontal or vertical. Dash length, gap,
 * thickness, colour, orientation and line style are read from XML attributes once, in the
 * constructor. Two paints with the same colour and thickness are built there. onDraw splits a
 * vertical line with style 2 at half height and draws it with both paints; every other line uses
 * only the dashed paint.
 */
package com.jalletia.ofxontrack.utils.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.jalletia.ofxontrack.R;

public class DividerView extends View {
    /**
     * These ints are compared against the value of the orientation attribute; any value other than
     * 0 is drawn as vertical.
     */
    public static int ORIENTATION_HORIZONTAL = 0;
    public static int ORIENTATION_VERTICAL = 1;
    private final Paint mPaint,mPaintStraight;
    TypedArray typedArray;
    int dashGap, dashLength, dashThickness;
    int color;
    private final int orientation;
    private final int lineStyle;

    public DividerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.DividerView, 0, 0);
        // Defaults are pixels.
        try {
            // getDimensionPixelSize converts XML dimensions such as dp into whole pixels.
            dashGap = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashGap, 5);
            dashLength = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashLength, 5);
            dashThickness = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashThickness, 3);
            color = typedArray.getColor(R.styleable.DividerView_dashColor, Color.BLACK);
            orientation = typedArray.getInt(R.styleable.DividerView_orientation, ORIENTATION_HORIZONTAL);
            lineStyle = typedArray.getInt(R.styleable.DividerView_lineStyle,0);
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws,
            // and it must not be read after this.
            typedArray.recycle();
        }
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dashThickness);
        // The intervals alternate drawn and skipped lengths; with the defaults 5 and 5 the pattern
        // repeats every 10 px.
        float[] intervals = new float[]{dashLength, dashGap};
        PathEffect effect = new DashPathEffect(intervals, 0);
        mPaint.setPathEffect(effect);

        //Creating straight line paint
        mPaintStraight = new Paint();
        mPaintStraight.setAntiAlias(true);
        mPaintStraight.setColor(color);
        mPaintStraight.setStyle(Paint.Style.STROKE);
        mPaintStraight.setStrokeWidth(dashThickness);
        PathEffect effectStraight = new DashPathEffect(new float[]{0,0}, 0);
        mPaintStraight.setPathEffect(effectStraight);

    }

    /**
     * Passes null attributes, so a divider created in code takes the defaults above unless the
     * theme supplies values.
     */
    public DividerView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            // Half the height, for example 5 for a 10 px tall view, places the stroke in the
            // vertical middle.
            float center = 0.5f * getHeight();
            canvas.drawLine(0, center, getWidth(), center, mPaint);
        } else {
            float center = 0.5f * getWidth();
            if(lineStyle == 2){
                // Upper half solid, lower half dashed
                canvas.drawLine(center,0,center,(getHeight()/2), mPaintStraight);
                // Integer division sets the split point: a height of 101 splits at 50.
                canvas.drawLine(center,(getHeight())/2,center,getHeight(), mPaint);
            }else {
                canvas.drawLine(center, 0, center, getHeight(), mPaint);
            }
        }
    }
}
