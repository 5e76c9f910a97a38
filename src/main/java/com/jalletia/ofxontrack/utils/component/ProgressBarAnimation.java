package com.jalletia.ofxontrack.utils.component;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressBarAnimation  extends Animation
{
    private final ProgressBar mProgressBar;
    private int mFrom;
    private int mTo;

    /**
     * Constructor to initialize the required globals
     *
     * @param mProgressbarObject-    Holds the ProgressBar object
     * @param mDurationAnimation- Duration period to perform the periodic display
     */
    public ProgressBarAnimation(ProgressBar mProgressbarObject, long mDurationAnimation)
    {
        this.mProgressBar = mProgressbarObject;
        // A getMax() of 0 makes this long division throw ArithmeticException.
        long animationUnit = mDurationAnimation/mProgressBar.getMax();
        // Fills the bar from zero up to the progress it holds now, over the given duration.
        mTo = mProgressBar.getProgress();
        setDuration(mDurationAnimation);
    }

    /**
     * This helps to perform animation changes for the duration period of Animation.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation)
    {
        // Linear step from mFrom to mTo. Going from 20 to 80, time 0.5 gives 50. The cast
        // truncates.
        float value = mFrom + (mTo - mFrom) * interpolatedTime;
        mProgressBar.setProgress((int) value);
    }
}
