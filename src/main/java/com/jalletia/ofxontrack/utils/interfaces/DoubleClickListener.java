/*
 * Turns taps on a View into single-click or double-click callbacks, based on the gap since the
 * previous tap.
 */
package com.jalletia.ofxontrack.utils.interfaces;

import android.view.View;

public abstract class DoubleClickListener implements View.OnClickListener {

    private static final long DOUBLE_CLICK_TIME_DELTA = 300;//milliseconds

    long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long clickTime = System.currentTimeMillis();
        // Taps at 1000 and 1200 ms (gap 200 < 300) fire onSingleClick and then onDoubleClick.
        // Resetting to 0 stops a third quick tap from counting as another double.
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA){
            onDoubleClick(v);
            lastClickTime = 0;
            return;
        }else {
            onSingleClick(v);
        }
        lastClickTime = clickTime;
    }

    public abstract void onSingleClick(View v);
    public abstract void onDoubleClick(View v);
}
