package com.jalletia.ofxontrack.ui.activity;

import android.os.Bundle;

/**
 * Fixed instructions URL that ignores the bundle. The type match ignores case.
 */
class HowToTakeView implements WebViewsUrl{
    @Override
    public String getUrl(Bundle bundle) {
        //if we have a specific URL for this view, put it here
        return "https://www.vendor.example/patients/mobile-app-photo-taking-instructions/";
    }

    @Override
    public boolean supportsType(String type) {
        return type.equalsIgnoreCase("HowtotakePhoto");
    }
}
