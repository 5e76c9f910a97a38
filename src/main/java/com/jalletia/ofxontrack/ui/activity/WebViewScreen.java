/*
 * Shows a web page in a WebView, choosing its URL by the SCREE_TO_SHOW extra. The first handler in
 * availableViews whose supportsType accepts that type supplies the URL from the same extras. Any
 * failure is logged and an empty URL is loaded.
 */
package com.jalletia.ofxontrack.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.common.BaseActivity;

import java.util.Objects;

public class WebViewScreen extends BaseActivity {
    static final String TAG = "OFX_WEB_VIEW";
    /**
     * Order matters: the first handler that accepts the type wins.
     */
    final WebViewsUrl[] availableViews = {
            new GoogleMapView(),
            new Web3DView(),
            new HowToTakeView(),
            new LegalNotesView(),
            new JourneyView()
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapview_screen);
        getSupportActionBar().hide();

        Intent intent = getIntent();
        String urlToLoad = "";

        try {
            urlToLoad = processUrlFromBundle(Objects.requireNonNull(intent.getExtras()));
        } catch (Exception e) {
            Log.e(TAG, "No URL to load", e);
        }

        WebView webView = findViewById(R.id.mapwebView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(urlToLoad);
    }

    private String processUrlFromBundle(final Bundle bundle) throws Exception {
        String screenToShow = (String) bundle.get("SCREE_TO_SHOW");

        for (WebViewsUrl availableView : availableViews) {
            if (availableView.supportsType(screenToShow)) {
                return availableView.getUrl(bundle);
            }
        }

        // Thrown when no handler matches; onCreate catches it and loads an empty URL.
        throw new Exception(String.format("WebView of type %s is unsupported.", screenToShow));
    }
}
