package com.jalletia.ofxontrack.utils.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

/**
 * TabHost implementation that can also call the ReClickListener when trying to set current
 * tab with the tab already selected.
 * The default implementation does not call the OnTabChangedListener when re-selecting
 * an already selected tab.
 */
public class ReclickableTabHost extends TabHost {

    /**
     * Receives the index of a tab selected again while it is already current.
     */
    public interface OnReClickListener {
        void onReClick(int tabPosition);
    }

    private OnReClickListener onReClickListener;

    public ReclickableTabHost(Context context) {
        super(context);
    }

    public ReclickableTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setOnReClickListener(OnReClickListener onReClickListener) {
        this.onReClickListener = onReClickListener;
    }

    @Override
    public void setCurrentTab(int index) {
        // if the tab is already selected, only notify the listener
        if(index == getCurrentTab()) {
            if(onReClickListener != null) {
                onReClickListener.onReClick(index);
            }
        } else {
            super.setCurrentTab(index);
        }
    }
}
