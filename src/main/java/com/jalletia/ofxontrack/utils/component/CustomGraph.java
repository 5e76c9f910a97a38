/*
 * Compound bar view that inflates a layout into itself and keeps references to a bar view and two
 * text labels. Setters then change the label texts, the bar's height in pixels and its gradient
 * background. Every constructor runs the same inflation, so callers can use the setters right
 * after creating the view, whether from code or from XML.
 */
package com.jalletia.ofxontrack.utils.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.ofxontrack.R;

public class CustomGraph extends LinearLayout {
    TextView toptext, bottomText;
    View graphContennt;

    public CustomGraph(Context context) {
        super(context);
        initViews(context, null);
    }

    public CustomGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public CustomGraph(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);

    }


    private void initViews(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the inflated children directly to this LinearLayout,
        // so the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.custom_graph_layout, this);
        graphContennt = findViewById(R.id.grpah_content);
        toptext = findViewById(R.id.topText);
        bottomText = findViewById(R.id.bottomText);
    }

    public void settopText(String toptext) {
        this.toptext.setText(toptext);
    }

    public void settopBottomText(String bottomText) {
        this.bottomText.setText(bottomText);
    }

    /**
     * Reuses the bar's existing layout params and changes only the height. Setting the params
     * again triggers a new layout pass.
     */
    public void setGraphHeight(int px) {
        ViewGroup.LayoutParams layoutParams = graphContennt.getLayoutParams();
        layoutParams.height = px;
        graphContennt.setLayoutParams(layoutParams);
    }

    /**
     * Colour codes are passed without the leading '#': for example "FF0000" becomes "#FF0000".
     * Color.parseColor throws IllegalArgumentException on text it cannot parse.
     */
    public void settopGraphColour(String colourCodeStart, String colourEnd) {
        int colors[] = new int[2];
        colors[0] = (Color.parseColor("#" + colourCodeStart));
        colors[1] = (Color.parseColor("#" + colourEnd));

        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, colors);
        // The radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two top corners are rounded, by 100 px each.
        gd.setCornerRadii(new float[]{100, 100, 100, 100, 0, 0, 0, 0});
        graphContennt.setBackground(gd);
    }
}
