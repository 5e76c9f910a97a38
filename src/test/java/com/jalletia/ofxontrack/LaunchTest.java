/*
 * Checks which first screen start-up opens. A signed-out launch must end on SignInScreen. A
 * signed-in patient must reach a HomeScreen with four tabs, and each tab's fragment must already
 * have a view. With a config written as version 2, MainActivity shows an "Update" dialog. Its
 * positive button starts a VIEW intent for the store link held in App's config model, and
 * MainActivity keeps running.
 */
package com.jalletia.ofxontrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;

import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.ui.activity.SignInScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The splash reads the remote config and opens the right first screen. */
public class LaunchTest extends AppTestBase {

    @Test
    public void signedOutUserLandsOnSignIn() throws Exception {
        assertTrue(launchApp() instanceof SignInScreen);
    }

    @Test
    public void signedInUserLandsOnHomeWithFourTabs() throws Exception {
        signedIn(PATIENT);
        HomeScreen home = launchApp();
        TabHost tabs = home.findViewById(android.R.id.tabhost);
        assertEquals(4, tabs.getTabWidget().getTabCount());
        // Index i in fragmentList is checked against tab i. A non-null view shows the fragment has
        // gone through view creation, not just been listed.
        for (int i = 0; i < 4; i++) {
            Fragment tab = home.fragmentList.get(i);
            assertNotNull("tab " + i + " has no view", tab.getView());
        }
    }

    @Test
    public void newerRemoteVersionShowsUpdateDialog() throws Exception {
        writeConfig(2);
        // MainActivity is built directly, not through launchApp, so the test keeps the instance
        // whose started intents it reads afterwards.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(1000);
        // ShadowAlertDialog tracks the platform android.app.AlertDialog, which is what this
        // screen's dialog is cast to.
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(0);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected link is read from the same config model the app uses, so no store address
        // is hard-coded here.
        assertEquals(App.getFirebaseConfigModal().getSTORE_LINK(), store.getDataString());
        // Accepting the update must leave the start screen open rather than finishing it.
        assertTrue(!main.isFinishing());
    }
}
