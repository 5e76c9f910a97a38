package com.jalletia.ofxontrack;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Replaces Robolectric's own TabHost and TabSpec shadows, which keeps tabs out of the TabWidget, so the real
 * TabHost runs as on a device (HomeScreen reads its tab views from the widget).
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

    /** Lets the real TabSpec keep its indicator and content. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpecShadow {
    }
}
