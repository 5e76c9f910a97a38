/*
 * Wraps ViewPager with a flag that makes both touch interception and touch handling return false
 * while it is set, so drags never turn pages; blockSwipe switches it at any time.
 */
package com.jalletia.ofxontrack.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off; swipes are blocked until blockSwipe(false).
 */
public class NonSwipeableViewPager extends ViewPager {

    /**
     * Starts true, so a pager built from a layout ignores swipes from its first touch.
     */
    private boolean swipeBlocked = true;

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void blockSwipe(boolean block) {
        swipeBlocked = block;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The check short-circuits: while blocked, the superclass never sees the event, so it
        // cannot start a drag; when unblocked, ViewPager's own answer is returned.
        return !swipeBlocked && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !swipeBlocked && super.onTouchEvent(ev);
    }
}
