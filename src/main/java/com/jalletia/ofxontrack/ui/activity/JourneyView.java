/*
 * Returns the bundle's "videoUrl" value unchanged as the page to open, for the type "JOURNEY_VID"
 * in any letter case.
 */
package com.jalletia.ofxontrack.ui.activity;

import android.os.Bundle;

class JourneyView implements WebViewsUrl {

    @Override
    public String getUrl(Bundle bundle) {
        return (String) bundle.get("videoUrl");
    }

    @Override
    public boolean supportsType(String type) {
        return type.equalsIgnoreCase("JOURNEY_VID");
    }
}
