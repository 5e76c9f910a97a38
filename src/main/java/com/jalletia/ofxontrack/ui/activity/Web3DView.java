/*
 * Supplies the URL for screen type WEB_3D_VIEW, matched case-insensitively, from the bundle's
 * "threedUrl" entry.
 */
package com.jalletia.ofxontrack.ui.activity;

import android.os.Bundle;

class Web3DView implements WebViewsUrl {
    @Override
    public String getUrl(Bundle bundle) {
        return (String) bundle.get("threedUrl");
    }

    @Override
    public boolean supportsType(final String type) {
        return type.equalsIgnoreCase("WEB_3D_VIEW");
    }
}
