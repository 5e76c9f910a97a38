package com.jalletia.ofxontrack.ui.activity;

import android.os.Bundle;

/**
 * One kind of page WebViewScreen can show: whether it handles a SCREE_TO_SHOW type, and its URL.
 */
public interface WebViewsUrl {

    String getUrl(Bundle bundle);

    boolean supportsType(String type);
}
