// Stand-in for code-scanner's CodeScannerView (com.budiyev.android:code-scanner): a FrameLayout
// holding the SurfaceView the camera preview is shown in. It draws no viewfinder or buttons; the
// button visibility setters only keep their state. Inflatable from a layout (no custom attrs
// read). Not the real library.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    private final SurfaceView previewView;
    private boolean flashButtonVisible = true;
    private boolean autoFocusButtonVisible = true;

    public CodeScannerView(Context context) {
        this(context, null);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewView = new SurfaceView(context);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setFlashButtonVisible(boolean visible) {
        flashButtonVisible = visible;
    }

    public void setAutoFocusButtonVisible(boolean visible) {
        autoFocusButtonVisible = visible;
    }

    SurfaceHolder getPreviewHolder() {
        return previewView.getHolder();
    }
}
