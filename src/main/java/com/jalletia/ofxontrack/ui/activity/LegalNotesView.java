package com.jalletia.ofxontrack.ui.activity;

import android.os.Bundle;

/**
 * Fixed terms URL that ignores the bundle, for type legal_notes in any case.
 */
class LegalNotesView implements WebViewsUrl {
    @Override
    public String getUrl(Bundle bundle) {
        //if we have a specific URL for this view, put it here
        return "https://www.vendor.example/terms";
    }

    @Override
    public boolean supportsType(String type) {
        return type.equalsIgnoreCase("legal_notes");
    }
}
