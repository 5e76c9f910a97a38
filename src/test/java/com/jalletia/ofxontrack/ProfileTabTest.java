/*
 * Tests the Profile tab of HomeScreen against the patient API server held in the base class's
 * server field. Most tests sign in or set the demo flag, launch the app, and click host tab index
 * 2 to reach ProfileLandingFragment. From there they read its nested fragments' views through a
 * recursive fragment search and click them. Then they check started intents, the clipboard,
 * snackbars, toasts, dialogs and WebView URLs. The field home holds the current test's HomeScreen,
 * and the find, view, text, selectTab, selectPage and clipboardText helpers all read it. A test
 * must set it through launchApp or openProfile before calling any of them. Some tests also call
 * the server over HTTP to confirm what an action changed there.
 */
package com.jalletia.ofxontrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.firebase.storage.FirebaseStorage;
import com.jalletia.ofxontrack.fragments.chat.ChatFragment;
import com.jalletia.ofxontrack.fragments.profile.ContactFragment;
import com.jalletia.ofxontrack.fragments.profile.ProfileLandingFragment;
import com.jalletia.ofxontrack.fragments.profile.SettingsFragment;
import com.jalletia.ofxontrack.fragments.profile.TimeLineFragment;
import com.jalletia.ofxontrack.fragments.profile.TreatmentPlanFragment;
import com.jalletia.ofxontrack.fragments.profile.YourDoctorFragment;
import com.jalletia.ofxontrack.ui.activity.ChangePasswordScreen;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.ui.activity.WebViewScreen;
import com.jalletia.ofxontrack.utils.api.ApiCalls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import patientapi.PatientApiServer;

/** The Profile tab, its pages, settings and the web pages. */
public class ProfileTabTest extends AppTestBase {
    /**
     * Second seeded account. Its token comes straight from the server's store instead of through
     * signedIn, so the test can store it under the sign-in keys itself.
     */
    private static final String JAMIE = "jamie.rivera@example.com";
    /**
     * Null until a test launches the app; the helpers dereference it without checking.
     */
    private HomeScreen home;

    @Test
    public void landingShowsFourTabsAndOpensSettings() throws Exception {
        // Checks that the landing page has four tabs, starts on tab 0 with the pager at 0, and
        // that the settings icon brings up a SettingsFragment somewhere in the fragment tree.
        openProfile(PATIENT);
        TabLayout tabs = view(ProfileLandingFragment.class, R.id.profile_tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("YOUR DOCTOR", tabs.getTabAt(0).getText().toString());
        assertEquals("CONTACT", tabs.getTabAt(3).getText().toString());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(0, ((ViewPager) view(ProfileLandingFragment.class, R.id.profile_viewpager)).getCurrentItem());
        view(ProfileLandingFragment.class, R.id.settings_icon).performClick();
        idleFor(0);
        assertNotNull(find(SettingsFragment.class));
    }

    @Test
    public void withoutPracticeDetailsOrStartDateTheDoctorTabIsHiddenAndTimelineEmpty() throws Exception {
        // Sets the sign-in flag and token by hand, so the app starts as this account rather than
        // PATIENT.
        prefs().saveBoolData("loginFlag", true);
        prefs().saveData("responseToken", server.store().issueTokenFor(JAMIE));
        home = launchApp();
        selectTab(2);
        idleFor(200);
        TabLayout tabs = view(ProfileLandingFragment.class, R.id.profile_tabs);
        // With the doctor tab GONE, the landing page must select tab 1 and move the pager to
        // match.
        assertEquals(View.GONE, tabs.getTabAt(0).view.getVisibility());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(1, ((ViewPager) view(ProfileLandingFragment.class, R.id.profile_viewpager)).getCurrentItem());
        // A visible placeholder is taken as the sign that the empty timeline answer has been
        // handled; the adapter must then hold zero rows.
        waitFor("the timeline answer", () -> view(TimeLineFragment.class, R.id.timeline_placeholder).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) view(TimeLineFragment.class, R.id.recyclerView)).getAdapter().getItemCount());
        // Waits for the progress answer before opening settings, because unpair is expected to
        // stay disabled even after that answer has arrived.
        waitFor("the progress answer", () -> home.getProgressTrackingResponseModal() != null);
        view(ProfileLandingFragment.class, R.id.settings_icon).performClick();
        idleFor(0);
        assertFalse(view(SettingsFragment.class, R.id.unpair_tv).isEnabled());
    }

    @Test
    public void yourDoctorShowsPracticeCopiesCallsAndOpensMap() throws Exception {
        openProfile(PATIENT);
        // Waits until the distance text ends in " mi", then reads the other practice fields.
        waitFor("the distance", () -> text(YourDoctorFragment.class, R.id.distance).endsWith(" mi"));
        assertEquals("Dr. Maya Okafor", text(YourDoctorFragment.class, R.id.doc_name_tv));
        assertEquals("(555) 010-2290", text(YourDoctorFragment.class, R.id.ph_number));
        assertEquals("Riverside Orthodontics", text(YourDoctorFragment.class, R.id.cmpany_name));
        // The shown address has commas without spaces and a line break before the city. The copied
        // text at the copy button differs: it drops the postcode and the comma before the break.
        assertEquals("410 Congress Ave,Suite 200,\nAustin,TX,78701", text(YourDoctorFragment.class, R.id.address));
        assertEquals("1.1 mi", text(YourDoctorFragment.class, R.id.distance));
        ImageView map = view(YourDoctorFragment.class, R.id.map_view);
        waitFor("the map picture or its error image", () -> map.getDrawable() != null);
        // The resource id must be btn_chat_send, so this test expects the fallback image rather
        // than a downloaded map picture.
        assertEquals(R.drawable.btn_chat_send, shadowOf(map.getDrawable()).getCreatedFromResId());

        // Each copy click is checked twice: the clipboard must hold the value at once, and a
        // snackbar with the matching text must appear.
        view(YourDoctorFragment.class, R.id.copy_im).performClick();
        assertEquals("410 Congress Ave,Suite 200\nAustin,TX", clipboardText());
        waitFor("the address snackbar", () -> snackbarShows(home, "Address copied to clipboard."));
        view(YourDoctorFragment.class, R.id.phone_number_copy_btn).performClick();
        assertEquals("(555) 010-2290", clipboardText());
        waitFor("the phone snackbar", () -> snackbarShows(home, "Mobile number copied to clipboard."));

        view(YourDoctorFragment.class, R.id.call_layout_button).performClick();
        // getNextStartedActivity consumes the intent, so each click's intent is read right after
        // that click.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI keeps the number exactly as displayed, brackets and spaces included.
        assertEquals("tel:(555) 010-2290", dial.getDataString());

        map.performClick();
        // Tapping the map must open WebViewScreen with a maps URL built from the practice's
        // latitude and longitude.
        WebViewScreen web = follow(home);
        assertEquals("https://maps.google.com/maps?q=30.2669,-97.7428", loadedUrl(web));
    }

    @Test
    public void treatmentPlanShowsPlaceholderUntilPublishedThenLoadsAndShares() throws Exception {
        // The server restarts before the app opens, so the first plan request already sees an
        // unpublished plan.
        restartServerWithPlanNotReady();
        openProfile(PATIENT);
        selectPage(1);
        waitFor("the progress answer", () -> home.getProgressTrackingResponseModal() != null);
        // Gives the fragment time to apply the progress answer before its visibility is read.
        idleFor(500);
        assertEquals(View.VISIBLE, view(TreatmentPlanFragment.class, R.id.treatment_plan_placeholder).getVisibility());
        assertEquals(View.GONE, view(TreatmentPlanFragment.class, R.id.webview_container).getVisibility());
        assertEquals(View.GONE, view(TreatmentPlanFragment.class, R.id.share_icon).getVisibility());

        // Publishing on the server alone does not change the screen; the pull-to-refresh makes the
        // fragment fetch again.
        server.store().publishPlan(PATIENT);
        pullToRefresh(view(TreatmentPlanFragment.class, R.id.pullToRefresh));
        waitFor("the plan", () -> view(TreatmentPlanFragment.class, R.id.share_icon).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(TreatmentPlanFragment.class, R.id.treatment_plan_placeholder).getVisibility());
        // The viewer URL carries the plan file's address percent-encoded in its tx parameter.
        assertEquals("https://viewer.treatment.example/patient.html?ac=1&tx="
                        + "https%3A%2F%2Fassets.example%2Fplans%2FAM-1001%2Fplan.json",
                shadowOf((WebView) view(TreatmentPlanFragment.class, R.id.webview)).getLastLoadedUrl());

        view(TreatmentPlanFragment.class, R.id.share_icon).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String link = share.getStringExtra(Intent.EXTRA_TEXT);
        // The share text must be a link to this test server's public social endpoint. The link is
        // then fetched over HTTP to confirm the server serves a page naming the patient's plan.
        assertTrue(link, link.startsWith(server.baseUrl() + "/patient/v1/public/social?value="));
        HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("Alex's treatment plan"));
    }

    @Test
    public void timelineListsThreeDatesNewestFirst() throws Exception {
        openProfile(PATIENT);
        selectPage(2);
        RecyclerView list = view(TimeLineFragment.class, R.id.recyclerView);
        // Waits until an adapter is attached and exactly three rows are laid out; rows that aren't
        // laid out can't be read with getChildAt.
        waitFor("the timeline rows", () -> list.getAdapter() != null && list.getChildCount() == 3);
        // The expected dates are read from the same API the app uses, taking index 1 of each date
        // array plus the start date.
        JsonObject t = apiGet("/patient/v1/treatment/timeline").getAsJsonObject();
        long[] dates = {t.getAsJsonArray("completionDates").get(1).getAsLong(),
                t.getAsJsonArray("visibleChangeDates").get(1).getAsLong(), t.get("startDate").getAsLong()};
        // Row order is newest first: estimated end, then visible changes, then the treatment
        // start. Titles, dates and icons share each index.
        String[] titles = {"Estimated end of your treatment", "You may start to see visible changes", "You started your treatment"};
        int[] icons = {R.mipmap.treatment_complete_icon, R.mipmap.start_smile_icon, R.mipmap.start_treatment_icon};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.item_title)).getText().toString());
            // The date is formatted as "MMMM yyyy" with the JVM's default locale and time zone,
            // the same defaults the app sees under Robolectric.
            assertEquals(new SimpleDateFormat("MMMM yyyy").format(new Date(dates[i])),
                    ((TextView) row.findViewById(R.id.item_subtitle)).getText().toString());
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.progressImage)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(View.GONE, view(TimeLineFragment.class, R.id.timeline_placeholder).getVisibility());
    }

    @Test
    public void contactDialsMailsCopiesAndOpensChat() throws Exception {
        openProfile(PATIENT);
        selectPage(3);
        // Waits until the insurance email is non-empty before reading all four contact fields.
        waitFor("the support contacts", () -> text(ContactFragment.class, R.id.insemail).length() > 0);
        assertEquals("(555) 010-0100", text(ContactFragment.class, R.id.ccph));
        assertEquals("care@ontrack.example", text(ContactFragment.class, R.id.ccemail));
        assertEquals("(555) 010-0155", text(ContactFragment.class, R.id.insph));
        assertEquals("insurance@ontrack.example", text(ContactFragment.class, R.id.insemail));

        view(ContactFragment.class, R.id.in_call_layot).performClick();
        // getSchemeSpecificPart drops the "tel:" prefix, leaving the number as displayed.
        assertEquals("(555) 010-0155", shadowOf(home).getNextStartedActivity().getData().getSchemeSpecificPart());
        view(ContactFragment.class, R.id.ccemail).performClick();
        // The email click starts a chooser, so the SENDTO intent is taken from the chooser's
        // EXTRA_INTENT.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:care@ontrack.example", mail.getDataString());
        // Long clicks copy while short clicks dial or mail; each copy must also show its own
        // snackbar.
        view(ContactFragment.class, R.id.insemail).performLongClick();
        assertEquals("insurance@ontrack.example", clipboardText());
        waitFor("the copy snackbar", () -> snackbarShows(home, "Insurance email copied to clipboard."));
        view(ContactFragment.class, R.id.insph).performLongClick();
        assertEquals("(555) 010-0155", clipboardText());
        waitFor("the number snackbar", () -> snackbarShows(home, "Insurance number copied to clipboard."));

        view(ContactFragment.class, R.id.chat_tv).performClick();
        idleFor(0);
        view(ChatFragment.class, R.id.press).performClick();
        // Compared character for character, trailing spaces included.
        assertEquals("Comming Soon   ", text(ChatFragment.class, R.id.text));
    }

    @Test
    public void settingsShowVersionLegalNotesPasswordUnpairAndLogOut() throws Exception {
        openProfile(PATIENT);
        // Waits for the progress answer so that unpair is enabled here, unlike in the account
        // without practice details.
        waitFor("the progress answer", () -> home.getProgressTrackingResponseModal() != null);
        view(ProfileLandingFragment.class, R.id.settings_icon).performClick();
        idleFor(0);
        // The version name is read from the installed package, so the test follows whatever
        // version the build sets.
        String version = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName;
        assertEquals("Version " + version, text(SettingsFragment.class, R.id.version_tv));

        View unpair = view(SettingsFragment.class, R.id.unpair_tv);
        assertTrue(unpair.isEnabled());
        unpair.performClick();
        // The unpair confirmation uses a custom layout, so its header and text are read through
        // their view ids; cancel must close it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Unpair your device?", ((TextView) dialog.findViewById(R.id.header_tv)).getText().toString());
        assertEquals(home.getString(R.string.unpair_dialog_text), ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString());
        dialog.findViewById(R.id.cancel_dialog).performClick();
        assertFalse(dialog.isShowing());

        view(SettingsFragment.class, R.id.change_password_tv).performClick();
        assertEquals(ChangePasswordScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        view(SettingsFragment.class, R.id.licence_tv).performClick();
        idleFor(200);
        // The licence entry must open WebViewScreen on the legal notes page.
        assertEquals("https://www.vendor.example/terms", loadedUrl(follow(home)));

        // The token is saved before log-out, which clears the sign-in flag. It is then sent to the
        // server to prove it now gets a 403.
        String token = prefs().getData("responseToken");
        view(SettingsFragment.class, R.id.logout_btn).performClick();
        // Runs the click's posted work so the confirmation exists. The dialog is cast to the
        // appcompat AlertDialog, unlike the platform one in LaunchTest.
        idleFor(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming must finish HomeScreen and start MainActivity.
        waitFor("the sign-out", home::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs().getBoolData("loginFlag"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/patient/v1/user/details").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(403, c.getResponseCode());
    }

    @Test
    public void demoModeBlocksCallAndPassword() throws Exception {
        // Demo mode is set without signing in; the doctor fields are still expected to fill.
        prefs().saveBoolData("demoFlag", true);
        home = launchApp();
        selectTab(2);
        waitFor("the demo doctor", () -> text(YourDoctorFragment.class, R.id.doc_name_tv).length() > 0);
        view(YourDoctorFragment.class, R.id.call_layout_button).performClick();
        assertEquals(home.getString(R.string.cant_call_in_demo), ShadowToast.getTextOfLatestToast());
        // Null proves the blocked call started no dialler.
        assertNull(shadowOf(home).getNextStartedActivity());

        view(ProfileLandingFragment.class, R.id.settings_icon).performClick();
        idleFor(0);
        view(SettingsFragment.class, R.id.change_password_tv).performClick();
        assertEquals(home.getString(R.string.cant_change_demo_pwd), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Demo mode whose stored answers can't be fetched: the loader closes, and the practice and
     * contact entries, with nothing loaded, do nothing when tapped.
     */
    @Test
    public void withoutLoadedAnswersTheDoctorAndContactEntriesDoNothing() throws Exception {
        // Points FirebaseStorage at a stub root before launch, so the demo answers can't be
        // loaded. The finally block clears it so later tests in the same JVM start without it.
        System.setProperty(FirebaseStorage.ROOT_PROPERTY, "stubs/no-storage");
        try {
            prefs().saveBoolData("demoFlag", true);
            home = launchApp();
            selectTab(2);
            idleFor(200);
            // gifLoader belongs to the ApiCalls instance for home, so this checks the loader that
            // the failed load would have left open.
            assertFalse("the loader closes", ApiCalls.getInstance(home).gifLoader.isShowing());
            // Taps every practice entry. With nothing loaded, none of them may start an activity.
            for (int id : new int[]{R.id.copy_im, R.id.phone_number_copy_btn, R.id.call_layout_button, R.id.map_view}) {
                view(YourDoctorFragment.class, id).performClick();
            }
            // Each contact entry gets both a click and a long click.
            for (int id : new int[]{R.id.ccph, R.id.call_layot, R.id.ccemail, R.id.insemail, R.id.insph, R.id.in_call_layot}) {
                view(ContactFragment.class, id).performClick();
                view(ContactFragment.class, id).performLongClick();
            }
            idleFor(0);
            // Nothing consumes started intents during the loops, so one null check covers every
            // tap above.
            assertNull(shadowOf(home).getNextStartedActivity());
        } finally {
            System.clearProperty(FirebaseStorage.ROOT_PROPERTY);
        }
    }

    @Test
    public void webViewScreenLoadsEachTypeAndNothingForUnknown() {
        // Each row gives a screen type, an extra key, that extra's value and the URL expected.
        // Types that read no extra get a dummy key "x". The map destination is percent-encoded:
        // space to %20, & to %26, # to %23.
        String[][] cases = {
                {"WEB_MAP_VIEW", "destination", "Smith & Sons #2", "https://maps.google.com/maps?q=Smith%20%26%20Sons%20%232"},
                {"WEB_3D_VIEW", "threedUrl", "https://viewer.example/3d", "https://viewer.example/3d"},
                {"HowtotakePhoto", "x", "", "https://www.vendor.example/patients/mobile-app-photo-taking-instructions/"},
                {"legal_notes", "x", "", "https://www.vendor.example/terms"},
                {"JOURNEY_VID", "videoUrl", "https://video.example/j", "https://video.example/j"},
                {"SOMETHING_ELSE", "x", "", ""},
        };
        for (String[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewScreen.class)
                    .putExtra("SCREE_TO_SHOW", c[0]).putExtra(c[1], c[2]);
            // The screen type is the failure message, so a failing row names itself.
            assertEquals(c[0], c[3], loadedUrl(Robolectric.buildActivity(WebViewScreen.class, intent).setup().get()));
        }
    }

    // ---------------------------------------------------------------- helpers

    private void openProfile(String email) throws Exception {
        // Signs in, launches, opens host tab index 2 and waits for the landing page to show all
        // four tabs.
        signedIn(email);
        home = launchApp();
        selectTab(2);
        waitFor("the profile tabs", () -> {
            TabLayout tabs = view(ProfileLandingFragment.class, R.id.profile_tabs);
            // view returns null until the landing fragment and its view exist, so the check avoids
            // a failure while polling.
            return tabs != null && tabs.getTabCount() == 4;
        });
    }

    /**
     * Clicks the tab's own view, as a user would, and then runs the posted work.
     */
    private void selectTab(int index) {
        ((TabHost) home.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(index).performClick();
        idleFor(0);
    }

    private void selectPage(int index) {
        // A TabLayout's first child is the strip holding one view per tab, so clicking child index
        // selects that page.
        TabLayout tabs = view(ProfileLandingFragment.class, R.id.profile_tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        idleFor(0);
    }

    /**
     * Depth-first search that checks each fragment before its children and returns the first match
     * in manager order, or null. It descends only into added fragments, because a fragment that
     * isn't attached has no usable child manager.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private <T extends Fragment> T find(Class<T> type) {
        // Starts the search at home's support fragment manager, so a test must have set home
        // first.
        return find(home.getSupportFragmentManager(), type);
    }

    private <V extends View> V view(Class<? extends Fragment> page, int id) {
        Fragment f = find(page);
        // Returns null while the fragment or its view doesn't exist yet, so waitFor conditions can
        // poll without throwing; text turns that null into an empty string.
        return f == null || f.getView() == null ? null : f.getView().findViewById(id);
    }

    private String text(Class<? extends Fragment> page, int id) {
        TextView v = view(page, id);
        return v == null ? "" : v.getText().toString();
    }

    private static String loadedUrl(Activity web) {
        // Every WebViewScreen type loads into the same mapwebView, so one helper serves them all.
        return shadowOf((WebView) web.findViewById(R.id.mapwebView)).getLastLoadedUrl();
    }

    private String clipboardText() {
        ClipboardManager cm = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; if nothing has been copied, the primary clip
        // is null and this call throws.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Starts this test's server again from seed data in which the seeded patient's plan isn't published yet. */
    private void restartServerWithPlanNotReady() throws Exception {
        // Stops the running server, then loads the default seed data so that only one flag
        // differs.
        server.stop();
        JsonObject data = new Gson().fromJson(Files.readString(Paths.get(PatientApiServer.DEFAULT_DATA)), JsonObject.class);
        // Edits the first seeded patient, who is taken to be the one the test signs in as.
        data.getAsJsonArray("patients").get(0).getAsJsonObject().getAsJsonObject("treatment")
                .addProperty("treatmentPlanReady", false);
        // The temp file is deleted when the JVM exits.
        Path file = Files.createTempFile("patient-api", ".json");
        file.toFile().deleteOnExit();
        Files.writeString(file, data.toString());
        // Port 0 lets the system pick a free port, so the new server's address can differ from the
        // stopped one. The config is written only after the new server exists.
        server = PatientApiServer.start(0, file, new PrintStream(serverOut, true, StandardCharsets.UTF_8));
        writeConfig(1);
    }
}
