/*
 * Android ProgressBar that draws itself rotated 35 degrees about its centre. It turns the canvas
 * before the standard drawing and turns it back afterwards.
 */
package com.jalletia.ofxontrack.utils.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CustomProgressBar extends ProgressBar {
    protected Paint innerBottomTextPaint;

    public CustomProgressBar(Context context) {
        super(context);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        innerBottomTextPaint=new TextPaint();
    }


    @Override
    public void draw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Saving here and restoring after super.draw keeps the rotation from affecting anything
        // drawn later on the same canvas.
        canvas.save();
        canvas.rotate(35, width / 2, height / 2);
        super.draw(canvas);
        canvas.restore();
    }
}
