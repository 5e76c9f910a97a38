package com.jalletia.ofxontrack.utils.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The loading indicator shown while API calls run: a dialog holding a spinning ProgressBar.
 */
public class GifLoader extends Dialog {

    private final ProgressBar progressBar;

    public GifLoader(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);

        FrameLayout root = new FrameLayout(context);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Makes the spinner visible; call after show().
     */
    public void showPoup() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the spinner; the dialog itself is closed with cancel() or dismiss().
     */
    public void hideWindow() {
        progressBar.setVisibility(View.GONE);
    }
}
