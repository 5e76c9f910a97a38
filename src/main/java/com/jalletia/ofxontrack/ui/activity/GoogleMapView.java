/*
 * Builds a Google Maps query URL from the bundle's "destination" text. It serves only the exact,
 * case-sensitive type "WEB_MAP_VIEW".
 */
package com.jalletia.ofxontrack.ui.activity;

import android.net.Uri;
import android.os.Bundle;

class GoogleMapView implements WebViewsUrl{
    @Override
    public String getUrl(Bundle bundle) {
        String destination = (String)bundle.get("destination");

        // Commas are left unencoded. For example, "Main St, Springfield" becomes
        // "q=Main%20St,%20Springfield".
        return "https://maps.google.com/maps?q="+Uri.encode(destination, ",");
    }

    @Override
    public boolean supportsType(String type) {
        return type.equals("WEB_MAP_VIEW");
    }
}
