package com.jalletia.ofxontrack.generated.callback;

import androidx.annotation.Nullable;

/**
 * Click listener that forwards clicks to a Listener together with a source id.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    @SuppressWarnings("unused")
    final Listener mListener;

    final int mSourceId;

    public OnClickListener(@Nullable Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    /**
     * Passes the stored source id so one Listener can serve several views and tell which was
     * clicked.
     */
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    // Callback Listener
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }


}
