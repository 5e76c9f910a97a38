/*
 * Material TabLayout subclass that keeps the standard constructors. After the default layout pass,
 * it looks up the first and last views inside its first child.
 */
package com.jalletia.ofxontrack.utils.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class LeftTabLayout extends TabLayout {

    public LeftTabLayout(Context context) {
        super(context);
    }

    public LeftTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The first child is cast to ViewGroup, which throws ClassCastException if it is not one.
        // getChildAt returns null for an index out of range, such as -1 when the child is empty.
        View firstChild = ((ViewGroup) getChildAt(0)).getChildAt(0);
        View lastChild = ((ViewGroup) getChildAt(0)).getChildAt(((ViewGroup) getChildAt(0)).getChildCount() - 1);

    }


}
