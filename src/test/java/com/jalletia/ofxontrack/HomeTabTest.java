/*
 * Exercises HomeScreen's Home tab against the test server: dashboard texts and status cards, pull
 * to refresh, the notification badge, the start-date picker, dial intents, the rescue-aligner
 * card, the game row, demo mode and pushes. Most tests sign a patient in with home(), which waits
 * for both the name and the progress answer, then read views through the landing fragment found by
 * tag. Server changes such as advancing the clock, reviews, start-date requests and notifications
 * go through server.store(), followed by a pull to refresh and a wait for the new state. Some
 * checks query the server directly over HTTP with the saved session token.
 */
package com.jalletia.ofxontrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalletia.ofxontrack.firebase.notification.FirebaseMessagingService;
import com.jalletia.ofxontrack.fragments.ChartBaseFragment;
import com.jalletia.ofxontrack.fragments.HomeBaseFragment;
import com.jalletia.ofxontrack.fragments.ProfileBaseFragment;
import com.jalletia.ofxontrack.fragments.RescueAlignerInstructionFragment;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.ui.activity.SignInScreen;
import com.jalletia.ofxontrack.ui.activity.WebViewScreen;

import modal.response.ProgressTrackingResponseModal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** The Home tab: dashboard, badge, start date, calls, rescue aligners, game row, demo mode, pushes. */
public class HomeTabTest extends AppTestBase {
    /**
     * 86,400,000 ms; the long literal keeps products such as 11L * DAY in long arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;

    // ---- helpers

    /** Signs the patient in (token issued by the server) and starts the app to its dashboard. */
    private HomeScreen home(String email) throws Exception {
        // Called before signing in, which lets a single test call home() twice for two patients.
        restartedApp();
        signedIn(email);
        HomeScreen home = launchApp();
        // Both conditions are needed, since the name text and the progress answer can arrive
        // separately.
        waitFor("the dashboard", () -> text(home, R.id.name_tv).length() > 0 && progress(home) != null);
        return home;
    }

    private ProgressTrackingResponseModal progress(HomeScreen home) {
        return home.getProgressTrackingResponseModal();
    }

    private View landing(HomeScreen home) {
        // The landing page sits in the child manager of fragmentList's first entry; requireView
        // throws if it has no view yet.
        Fragment base = home.fragmentList.get(0);
        return base.getChildFragmentManager().findFragmentByTag("HomeLandingFragment").requireView();
    }

    private String text(HomeScreen home, int id) {
        return ((TextView) landing(home).findViewById(id)).getText().toString();
    }

    private boolean shown(HomeScreen home, int id) {
        return landing(home).findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void click(HomeScreen home, int id) {
        landing(home).findViewById(id).performClick();
        idleFor(0);
    }

    /** Pulls the dashboard down, as the user's swipe would. */
    private void pullToRefresh(HomeScreen home) {
        // Hands the landing page's SwipeRefreshLayout to the base class's overload.
        pullToRefresh(landing(home).findViewById(R.id.pullToRefresh));
    }

    private boolean badgeShown(HomeScreen home) {
        // The badge is the count frame inside the fourth tab's view.
        View tab = tabs(home).getTabWidget().getChildTabViewAt(3);
        return tab.findViewById(R.id.countframe).getVisibility() == View.VISIBLE;
    }

    private TabHost tabs(HomeScreen home) {
        return home.findViewById(android.R.id.tabhost);
    }

    /** The user taps a day in the date picker's calendar. */
    private void pickDay(CalendarView picker, Calendar day) {
        // The picker's listener is private to its delegate, so both are read by reflection to fire
        // the callback a tap would. The month is passed zero-based, as Calendar holds it.
        Object delegate = ReflectionHelpers.getField(picker, "mDelegate");
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(delegate, "mOnDateChangeListener");
        listener.onSelectedDayChange(picker, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    /** The message of the showing Popup dialog, or null. */
    private String popupMessage() {
        // Returns the first showing dialog that has a popup message view; null when none is
        // showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.popup_message) != null) {
                return ((TextView) d.findViewById(R.id.popup_message)).getText().toString();
            }
        }
        return null;
    }

    // ---- dashboard

    @Test
    public void dashboardShowsDetailsDatesWearAndRefreshes() throws Exception {
        HomeScreen home = home(PATIENT);
        assertEquals("Alex", text(home, R.id.name_tv));
        assertTrue(shown(home, R.id.doc_note_created));
        assertTrue(shown(home, R.id.camFrame));
        assertTrue(text(home, R.id.blue_tv).startsWith("It's check-in time!"));
        // A month name and two-digit day, such as "March 05"; the completion date below is a month
        // name and four-digit year.
        assertTrue(text(home, R.id.checkin_date).matches("[A-Z][a-z]+ \\d{2}"));
        assertTrue(text(home, R.id.completion_date).matches("[A-Z][a-z]+ \\d{4}"));
        assertEquals("18 hours", text(home, R.id.time));
        // Formatted from the local clock, so this line follows the device date rather than the
        // server's clock.
        assertEquals(new java.text.SimpleDateFormat("MMMM yy").format(new java.util.Date()), text(home, R.id.date));
        assertEquals("81 %", text(home, R.id.percentage));

        // Eight days on the server clock take the patient past the check-in, so the refresh shows
        // the missed card without the camera.
        server.store().advanceClock(8 * DAY);
        pullToRefresh(home);
        waitFor("the expired card", () -> shown(home, R.id.doc_note));
        assertTrue(text(home, R.id.red_tv).startsWith("You missed your last check-in."));
        assertTrue(!shown(home, R.id.camFrame));
    }

    /** A pull before any answer has come, here with no server to give one, only asks again. */
    @Test
    public void pullBeforeTheDashboardLoadsOnlyAsksAgain() throws Exception {
        signedIn(PATIENT);
        MainActivity splash = splash();
        // The URL changes after the splash but before HomeScreen is built, so home's requests go
        // to port 1, where nothing answers.
        App.getFirebaseConfigModal().setBASE_URL("http://127.0.0.1:1");
        HomeScreen home = follow(splash);
        SwipeRefreshLayout layout = landing(home).findViewById(R.id.pullToRefresh);
        pullToRefresh(layout);
        // With no answer loaded, the pull must end at once instead of leaving the spinner running.
        assertTrue(!layout.isRefreshing());
    }

    /** After a rotation the Home, Track and Profile tabs each hold one landing page, and the camera buttons work. */
    @Test
    public void rotationKeepsOneLandingPageEachAndTheCameraButtons() throws Exception {
        signedIn(PATIENT);
        ActivityController<HomeScreen> rotated = startNext(splash());
        waitFor("the dashboard", () -> progress(rotated.get()) != null);
        // recreate rebuilds the activity as a rotation would. Each tab base must then hold exactly
        // one child, with no duplicate from restoring and re-adding.
        rotated.recreate();
        HomeScreen home = rotated.get();
        idleFor(0);
        List<Fragment> tabs = home.getSupportFragmentManager().getFragments();
        Fragment homeBase = tabs.stream().filter(f -> f instanceof HomeBaseFragment).findFirst().get();
        for (Fragment tab : tabs) {
            if (tab instanceof HomeBaseFragment || tab instanceof ChartBaseFragment || tab instanceof ProfileBaseFragment) {
                assertEquals(tab.getClass().getSimpleName(), 1, tab.getChildFragmentManager().getFragments().size());
            }
        }
        Fragment landing = homeBase.getChildFragmentManager().findFragmentByTag("HomeLandingFragment");
        // The rebuilt screen loads again, and the camera button is tapped only after that answer.
        waitFor("the dashboard again", () -> progress(home) != null);
        landing.requireView().findViewById(R.id.camera_btn).performClick();
        idleFor(0);
        assertNotNull(homeBase.getChildFragmentManager().findFragmentByTag("CameraFragment"));

        Fragment trackBase = tabs.stream().filter(f -> f instanceof ChartBaseFragment).findFirst().get();
        Fragment track = trackBase.getChildFragmentManager().findFragmentByTag("ChartLandingFragment");
        // The Track tab fetches its own answer, so its private field is awaited before its camera
        // button is tapped.
        tabs(home).getTabWidget().getChildTabViewAt(1).performClick();
        waitFor("the Track tab's answer", () -> ReflectionHelpers.getField(track, "progressTrackingResponseModal") != null);
        track.requireView().findViewById(R.id.camera_btn).performClick();
        idleFor(0);
        assertNotNull(trackBase.getChildFragmentManager().findFragmentByTag("CameraFragment"));
    }

    /** Status-card branches: REJECTED asks for photos with the camera; READY thanks. */
    @Test
    public void statusCardFollowsTheCheckInStatus() throws Exception {
        HomeScreen home = home("riley.chen@example.com");
        assertTrue(shown(home, R.id.doc_note_created) && shown(home, R.id.camFrame));
        assertTrue(text(home, R.id.blue_tv).startsWith("Some of your photos couldn't be used."));

        // The store marks the check-in READY with no further details; after a refresh the card
        // thanks the patient and hides both camera and call frames.
        server.store().review("riley.chen@example.com", "READY", null, null, null, null);
        pullToRefresh(home);
        waitFor("the thank-you card", () -> text(home, R.id.header_required).equals("Thank you!"));
        assertTrue(shown(home, R.id.doc_note) && !shown(home, R.id.camFrame) && !shown(home, R.id.callFrame));
        assertTrue(text(home, R.id.red_tv).startsWith("Your check-in has been reviewed."));
    }

    // ---- badge

    @Test
    public void badgeShowsForUnreadAndHidesWhenNotificationTabOpens() throws Exception {
        HomeScreen home = home(PATIENT);
        waitFor("the badge", () -> badgeShown(home));
        // Opening the fourth tab marks the notifications seen, so the badge hides.
        tabs(home).setCurrentTab(3);
        idleFor(0);
        assertTrue(!badgeShown(home));
    }

    // ---- start date

    @Test
    public void startDateIsSetFromTheLinkAndFromTheCameraButton() throws Exception {
        String jamie = "jamie.rivera@example.com";
        HomeScreen home = home(jamie);
        assertTrue(shown(home, R.id.doc_note_updatedate) && shown(home, R.id.updateDate));
        assertTrue(text(home, R.id.updatedate_tv).startsWith("Please tell us the day you started"));

        click(home, R.id.updateDate);
        assertTrue(shown(home, R.id.CalenderView));
        CalendarView picker = landing(home).findViewById(R.id.datePicker);
        // The picker's earliest day is the shipped date, so no start before shipping can be
        // picked.
        assertEquals((long) progress(home).getShippedDate(), picker.getMinDate());
        // One day after the shipped date; the returned value is what the server should store.
        long first = setStartDate(home, picker, 1);
        waitFor("the new start date", () -> progress(home).getTreatmentStartDateUpdatedByPatient()
                && progress(home).getTreatmentStartDateToSetCv() == first);
        assertTrue(!shown(home, R.id.updateDate) && !shown(home, R.id.CalenderView));
        // The answered request gives way to the server's new message, as the doctor's note.
        waitFor("the doctor's note", () -> shown(home, R.id.doc_note) && !shown(home, R.id.doc_note_updatedate));
        assertEquals("Doctor's note", text(home, R.id.header_required));
        assertTrue(text(home, R.id.red_tv).startsWith("Your first check-in is on"));

        // A check-in opens on the new schedule; then the practice asks for the date again.
        server.store().advanceClock(11L * DAY);
        pullToRefresh(home);
        waitFor("the check-in card", () -> shown(home, R.id.camFrame));
        server.store().requestStartDate(jamie);
        pullToRefresh(home);
        // After requestStartDate the answer must show the request open and the patient's update
        // cleared.
        waitFor("the start-date request", () -> progress(home).getTreatmentStartDateRequested()
                && !progress(home).getTreatmentStartDateUpdatedByPatient());

        // While a start date is requested, the camera button opens the calendar instead of the
        // check-in.
        click(home, R.id.camera_btn);
        assertTrue(shown(home, R.id.CalenderView));
        assertEquals((long) progress(home).getShippedDate(), picker.getMinDate());
        long second = setStartDate(home, picker, 2);
        assertTrue(!shown(home, R.id.CalenderView));
        // This path does not reload; the next refresh brings the date back.
        waitFor("the server to keep the date", () -> serverStartDate() == second);
        pullToRefresh(home);
        waitFor("the second start date", () -> progress(home).getTreatmentStartDateToSetCv() == second);
        assertTrue(!shown(home, R.id.updateDate));
    }

    /** The start date the server now answers to the signed-in session. */
    private long serverStartDate() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl()
                    + "/patient/v1/treatment/progressTracking").openConnection();
            c.setRequestProperty("Authorization", "Bearer " + prefs().getData("responseToken"));
            return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8),
                    JsonObject.class).get("treatmentStartDate").getAsLong();
        } catch (IOException e) {
            // Rethrown unchecked so the method can run inside waitFor's lambda.
            throw new AssertionError(e);
        }
    }

    /** Picks the day `days` after the shipped date and taps Update; the start date the server will keep. */
    private long setStartDate(HomeScreen home, CalendarView picker, int days) {
        Calendar day = Calendar.getInstance();
        // Local calendar days is days after the shipped date; for days = 1 that is the day after
        // shipping in the device's zone.
        day.setTimeInMillis(picker.getMinDate() + days * DAY);
        pickDay(picker, day);
        click(home, R.id.updateDate_btn);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() zeroes every field, so the result is exact to the millisecond: the picked
        // calendar date at 12:00 UTC, such as 5 March at noon UTC for 5 March.
        utc.clear();
        utc.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 12, 0);
        return utc.getTimeInMillis();
    }

    // ---- call the doctor

    @Test
    public void offTrackRefinementCallsTheDoctor() throws Exception {
        HomeScreen home = home("sam.patel@example.com");
        // The call frame may show only after the loaded answer, so it is awaited.
        waitFor("the call button", () -> shown(home, R.id.callFrame));
        assertEquals("Doctor's note", text(home, R.id.header_required));
        click(home, R.id.call_btn);
        Intent dial = shadowOf(home).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:(555) 010-4417", dial.getDataString());
    }

    // ---- rescue aligners

    @Test
    public void rescueAlignerInstructionsOpenDialAndClose() throws Exception {
        HomeScreen home = home("taylor.brooks@example.com");
        waitFor("the rescue-aligner row", () -> shown(home, R.id.doc_note_additional_info));
        assertEquals("Learn how to use", text(home, R.id.doc_note_additional_help));
        click(home, R.id.doc_note_additional_info);
        // The instruction card is added to the activity's own fragment manager, not to the landing
        // page's.
        Fragment card = home.getSupportFragmentManager().findFragmentById(R.id.ra_instructions_container);
        assertTrue(card instanceof RescueAlignerInstructionFragment);
        View v = card.requireView();
        assertTrue(((TextView) v.findViewById(R.id.ra_instructions)).getText().toString()
                .startsWith("Wear rescue aligner A for 7 days"));

        v.findViewById(R.id.concierge_call).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:(555) 010-0000", dial.getDataString());

        v.findViewById(R.id.ra_info_close_ic).performClick();
        // Removal is checked after one second of idling, so any delayed removal has run.
        idleFor(1000);
        assertEquals(null, home.getSupportFragmentManager().findFragmentById(R.id.ra_instructions_container));
    }

    // ---- game row

    @Test
    public void gameRowStreakCoinsLinkAndJourneyVideo() throws Exception {
        HomeScreen before = home("jamie.rivera@example.com");
        before.findViewById(R.id.help_icon).performClick();
        idleFor(0);
        // This patient's dashboard shows a help icon that opens a popup with the journey video
        // help text.
        assertEquals(before.getString(R.string.journey_vid_help), popupMessage());

        HomeScreen home = home(PATIENT);
        // The coin count is awaited on its own, since the dashboard wait in home() does not cover
        // it.
        waitFor("the coins", () -> ((TextView) home.findViewById(R.id.coin_count)).getText().toString().equals("305"));
        assertEquals("3", ((TextView) home.findViewById(R.id.streak_count)).getText().toString());
        home.findViewById(R.id.learn_more_about_coin).performClick();
        Intent coins = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, coins.getAction());
        assertEquals("https://cutt.ly/ofx-fxcoins", coins.getDataString());

        // This patient's dashboard hides the help icon, and the video card opens WebViewScreen
        // instead.
        assertTrue(home.findViewById(R.id.help_icon).getVisibility() == View.GONE);
        home.findViewById(R.id.progress_vid_card).performClick();
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewScreen.class.getName(), video.getComponent().getClassName());
        assertEquals(progress(home).getProgressVideoUrl(), video.getStringExtra("videoUrl"));
        // The video URL comes from the progress answer and points at the test server's public
        // journey path.
        assertTrue(video.getStringExtra("videoUrl").startsWith(server.baseUrl() + "/patient/v1/public/journey"));
    }

    // ---- demo mode

    @Test
    public void demoModeAnswersFromStorageAndExitsFromSettings() throws Exception {
        // With nobody signed in, the launch ends on SignInScreen.
        SignInScreen signIn = launchApp();
        signIn.findViewById(R.id.open_demo_mode).performClick();
        // The demo flag is set before HomeScreen is followed, so home loads in demo mode.
        assertTrue(prefs().getBoolData("demoFlag"));
        HomeScreen home = follow(signIn);
        assertEquals(home.getString(R.string.in_demo), ShadowToast.getTextOfLatestToast());

        // The expected values come from the same demo storage file: each GET path maps to a JSON
        // string, which is parsed a second time.
        JsonObject demo = new Gson().fromJson(Files.readString(Paths.get("stubs/storage/public/demoMode.json")), JsonObject.class)
                .getAsJsonObject("GET");
        String name = new Gson().fromJson(demo.get("/patient/v1/user/details").getAsString(), JsonObject.class)
                .get("patientFirstName").getAsString();
        String coins = new Gson().fromJson(demo.get("/patient/v1/treatment/game-data").getAsString(), JsonObject.class)
                .get("coinCount").getAsString();
        waitFor("the demo dashboard", () -> text(home, R.id.name_tv).equals(name)
                && ((TextView) home.findViewById(R.id.coin_count)).getText().toString().equals(coins));

        // The third tab holds settings, where the logout button reads as exit demo in demo mode.
        tabs(home).setCurrentTab(2);
        idleFor(0);
        home.findViewById(R.id.settings_icon).performClick();
        idleFor(1000);
        TextView exit = home.findViewById(R.id.logout_btn);
        assertEquals(home.getString(R.string.exit_demo_mode), exit.getText().toString());
        exit.performClick();
        idleFor(0);
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming clears the demo flag and starts MainActivity.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertTrue(!prefs().getBoolData("demoFlag"));
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- pushes

    @Test
    public void pushRefreshesInForegroundAndNotifiesInBackground() throws Exception {
        String sam = "sam.patel@example.com";
        HomeScreen home = home(sam);
        // Visiting the fourth tab and returning clears the badge, so a badge later on can only
        // come from the push.
        tabs(home).setCurrentTab(3);
        tabs(home).setCurrentTab(0);
        idleFor(0);
        assertTrue(!badgeShown(home));

        // The server changes come before the push, so the refresh the push triggers reads the
        // COMPLETED review and the new unread notification.
        server.store().review(sam, "COMPLETED", null, null, null, null);
        server.store().sendNotification(sam, "Your check-in has been reviewed.", "REVIEW", "SHOW_MESSAGE");
        deliverPush("Check-in reviewed", "Your check-in has been reviewed.");
        waitFor("the refreshed dashboard", () -> text(home, R.id.header_required).equals("Thank you!"));
        assertTrue(badgeShown(home));

        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // A cached-importance process entry for this package makes the app look backgrounded, so
        // the second push must post a notification instead of refreshing.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), 1, null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(java.util.List.of(background));
        deliverPush("Check-in reviewed", "Your check-in has been reviewed.");

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 0, and its channel must exist in the manager.
        Notification n = shadowOf(nm).getNotification(0);
        assertNotNull(n);
        assertEquals("ofx_push_channel", n.getChannelId());
        assertNotNull(nm.getNotificationChannel("ofx_push_channel"));
        assertEquals("Check-in reviewed", shadowOf(n).getContentTitle().toString());
        assertEquals("Your check-in has been reviewed.", shadowOf(n).getContentText().toString());
        // Sending the content intent must start MainActivity.
        n.contentIntent.send();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }

    private void deliverPush(String title, String message) {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), FirebaseMessagingService.class);
        push.putExtra("from", "1234567890");
        push.putExtra("title", title);
        push.putExtra("message", message);
        // Builds the service with the push intent and calls onStartCommand directly, then idles so
        // the posted work runs.
        Robolectric.buildService(FirebaseMessagingService.class, push).create().get().onStartCommand(push, 0, 1);
        idleFor(0);
    }
}
