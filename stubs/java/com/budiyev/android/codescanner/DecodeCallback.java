// Stand-in for code-scanner's DecodeCallback (com.budiyev.android:code-scanner). Not the real
// library.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    /** Called on the main thread with the first code found after startPreview. */
    void onDecoded(Result result);
}
