/*
 * Robolectric tests that drive HomeScreen's Track and Notification tabs and check what they show
 * against the test server's JSON answers, read through apiGet. Each test signs in a seeded user
 * with home, opens a tab with showTab, uses waitFor to let asynchronous answers arrive, and then
 * reads views through the visible and text helpers. The rows helper lays a RecyclerView out very
 * tall so that every row gets bound, while firstRows lays it out short to look at the few views
 * that get reused. Days are picked through the CalendarView's accessibility provider, and sendAt
 * shifts the server store's clock to date a notification.
 */
package com.jalletia.ofxontrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.webkit.WebView;
import android.widget.CalendarView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalletia.ofxontrack.fragments.RescueAlignerInstructionFragment;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.ui.activity.WebViewScreen;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The Track tab (status, history, start date) and the Notification tab (list, pages, actions). */
public class TrackAndNotificationTest extends AppTestBase {
    /**
     * Seeded user for whom these tests expect a pending start-date request and an empty history.
     */
    private static final String JAMIE = "jamie.rivera@example.com";
    /**
     * Each index serves both as a child of the TabWidget and as a position in home.fragmentList;
     * index 0 is the tab switched to when a tab has to be left and reloaded.
     */
    private static final int TRACK = 1, NOTIFICATION = 3;

    /** Robolectric's framework clock starts in 1970; the device's clock reads the wall clock. */
    @Before
    public void deviceClockReadsWallClock() {
        // This runs before every test, so the days the app works out from SystemClock agree with
        // LocalDate.now() and System.currentTimeMillis() as used in the assertions below.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    // ------------------------------------------------------------------ Track tab

    @Test
    public void trackTabShowsCheckInStatusAndHistory() throws Exception {
        HomeScreen home = home(PATIENT);
        // Before the tab's answer has come, its camera button does nothing.
        Fragment trackBase = home.fragmentList.get(TRACK);
        // requireView throws when the fragment has no view, so the Track fragment's view already
        // exists even though its tab was never shown.
        trackBase.requireView().findViewById(R.id.camera_btn).performClick();
        assertNull(trackBase.getChildFragmentManager().findFragmentByTag("CameraFragment"));
        View track = showTab(home, TRACK);
        waitFor("the status card", () -> visible(track, R.id.doc_note_created));
        JsonObject progress = apiGet("/patient/v1/treatment/progressTracking").getAsJsonObject();
        // The banner text is the progress answer's message, exactly as the server sends it.
        assertEquals(progress.get("message").getAsString(), text(track, R.id.blue_tv));
        assertTrue(visible(track, R.id.cam_frame));
        // PATIENT is on track, so the start-date link, the call frame and the doctor's note all
        // stay hidden.
        assertTrue(!visible(track, R.id.update_date) && !visible(track, R.id.call_frame) && !visible(track, R.id.doc_note));

        // This waits for at least three bound rows, which are compared in order with the first
        // three history entries from the server.
        List<View> rows = rows(track.findViewById(R.id.recyclerView), 3);
        JsonArray history = apiGet("/patient/v1/treatment/progressHistory").getAsJsonArray();
        // SimpleDateFormat uses the JVM's default locale and time zone, so the expected text is
        // the day on which createdDateTime falls locally.
        SimpleDateFormat day = new SimpleDateFormat("MMMM dd, yyyy");
        for (int i = 0; i < 3; i++) {
            long created = history.get(i).getAsJsonObject().get("createdDateTime").getAsLong();
            assertEquals(day.format(new Date(created)), text(rows.get(i), R.id.date));
            assertEquals("ON TRACK", text(rows.get(i), R.id.status));
            assertTrue(!visible(rows.get(i), R.id.alert_img));
        }
        // The placeholder shows only for an empty history, as in the Jamie test below.
        assertTrue(!visible(track, R.id.chart_placeholder));

        // No date requested: the camera button starts the check-in over the Track tab.
        track.findViewById(R.id.camera_btn).performClick();
        // A short idle lets the fragment transaction started by the click commit before the
        // lookup.
        idleFor(100);
        assertNotNull(trackBase.getChildFragmentManager().findFragmentByTag("CameraFragment"));
    }

    @Test
    public void offTrackRefinementShowsCallFrameAndAlertedHistory() throws Exception {
        HomeScreen home = home("sam.patel@example.com");
        View track = showTab(home, TRACK);
        waitFor("the call frame", () -> visible(track, R.id.call_frame));
        // In the off-track state, doc_note takes the place of doc_note_created.
        assertTrue(visible(track, R.id.doc_note) && !visible(track, R.id.doc_note_created));
        assertEquals("Doctor's note", text(track, R.id.header_required));
        List<View> rows = rows(track.findViewById(R.id.recyclerView), 2);
        assertEquals("OFF TRACK", text(rows.get(0), R.id.status));
        assertTrue(visible(rows.get(0), R.id.alert_img));
        assertEquals("ON TRACK", text(rows.get(1), R.id.status));
        assertTrue(!visible(rows.get(1), R.id.alert_img));

        track.findViewById(R.id.call_btn).performClick();
        // getNextStartedActivity takes the intent that Robolectric recorded from the click and
        // removes it from the queue.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Uri.decode undoes any percent-encoding in the tel: URI, so the raw number is compared
        // with doctorPhone.
        assertEquals("tel:" + apiGet("/patient/v1/treatment/progressTracking").getAsJsonObject()
                .get("doctorPhone").getAsString(), Uri.decode(dial.getDataString()));
    }

    // ------------------------------------------------------------------ start date from the Track tab

    @Test
    public void trackTabSetsRequestedStartDate() throws Exception {
        HomeScreen home = home(JAMIE);
        View track = showTab(home, TRACK);
        waitFor("the update-date link and the empty history",
                () -> visible(track, R.id.update_date) && visible(track, R.id.chart_placeholder));

        // While the date is requested the camera button opens the date card instead of the camera.
        track.findViewById(R.id.camera_btn).performClick();
        // While a date is requested, the camera click opens the calendar card together with its
        // overlay.
        assertTrue(visible(track, R.id.CalenderView) && visible(track, R.id.transparent_overlay));
        track.findViewById(R.id.close_btn).performClick();
        assertTrue(!visible(track, R.id.CalenderView));

        track.findViewById(R.id.update_date).performClick();
        assertTrue(visible(track, R.id.CalenderView));
        // The picked day is two days back, which keeps it in the past.
        LocalDate picked = LocalDate.now().minusDays(2);
        pickDay(track, picked);
        track.findViewById(R.id.updateDate_btn).performClick();
        assertTrue(!visible(track, R.id.CalenderView));
        // The assertion holds once the server's treatmentStartDate, read as a UTC day by
        // startDate, equals the picked day.
        waitFor("the start date on the server", () -> startDate().equals(picked));

        // Asked again, the date is given through the camera button's card; the tab then reloads
        // without the request.
        server.store().requestStartDate(JAMIE);
        showTab(home, 0);
        // After the switch to tab 0 and back, the view is looked up again instead of reusing
        // track.
        View again = showTab(home, TRACK);
        waitFor("the update-date link again", () -> visible(again, R.id.update_date));
        again.findViewById(R.id.camera_btn).performClick();
        pickDay(again, picked.minusDays(1));
        again.findViewById(R.id.updateDate_btn).performClick();
        // The link disappears only after the tab has reloaded with the request answered.
        waitFor("the answered request", () -> !visible(again, R.id.update_date));
        assertEquals(picked.minusDays(1), startDate());
    }

    // ------------------------------------------------------------------ Notification tab

    @Test
    public void notificationTabListsPagesAndMarksRead() throws Exception {
        HomeScreen home = home(PATIENT);
        // The unread badge lives on the tab's indicator view, not inside the tab's page.
        View badge = tabView(home, NOTIFICATION).findViewById(R.id.countframe);
        waitFor("the unread badge", () -> badge.getVisibility() == View.VISIBLE);

        View tab = showTab(home, NOTIFICATION);
        // Opening the tab hides the badge straight away; showTab's short idle is enough for that.
        assertEquals(View.GONE, badge.getVisibility());
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // Each notification on the server's first page is later matched to a row by its title and
        // date, so the order of the rows is never assumed.
        List<View> rows = rows(list, 11);
        JsonArray page = apiGet("/patient/v1/user/notifications?page=0&pageSize=10&sortBy=Did")
                .getAsJsonObject().getAsJsonArray("content");
        for (JsonElement e : page) {
            JsonObject n = e.getAsJsonObject();
            String month = new SimpleDateFormat("MMMM dd").format(new Date(n.get("createdDateTime").getAsLong()));
            // Month names longer than four letters are cut to three: "September" has its space at
            // 9, so it becomes "Sep" followed by the day, while "June" has its space at 4 and
            // stays whole, as does "May".
            String date = month.indexOf(' ') > 4 ? month.substring(0, 3) + month.substring(month.indexOf(' ')) : month;
            // orElseThrow fails the test when no row matches both the title and the date.
            View row = rows.stream().filter(r -> text(r, R.id.title).equals(n.get("text").getAsString())
                    && text(r, R.id.notification_date).equals(date)).findFirst().orElseThrow();
            // The yellow dot shows exactly when the notification is unread.
            assertEquals(!n.get("read").getAsBoolean(), visible(row, R.id.yellow_dot));
            boolean rescue = n.get("action").getAsString().startsWith("SHOW_RESCUE_ALIGNER");
            assertEquals(rescue, visible(row, R.id.additional_info));
            if (rescue) assertEquals("Learn how to use", text(row, R.id.additional_help));
        }

        // This moves the main looper ahead by two seconds, so the tab's delayed mark-as-read runs.
        idleFor(2000);
        // A page size of 20 goes beyond the first page of ten, so notifications that are not yet
        // listed must be read on the server as well.
        waitFor("all marked read on the server", () -> {
            for (JsonElement e : apiGet("/patient/v1/user/notifications?page=0&pageSize=20&sortBy=Did")
                    .getAsJsonObject().getAsJsonArray("content")) {
                if (!e.getAsJsonObject().get("read").getAsBoolean()) return false;
            }
            return true;
        });

        // Opened again, the first rows come back read in the same row views, and none keeps the
        // unread grey.
        assertTrue(firstRows(list).stream().anyMatch(r -> r.getBackground() instanceof ColorDrawable));
        // With the pool empty, the rows shown again come from the views that are already attached,
        // so rebinding has to clear the grey.
        list.getRecycledViewPool().clear();
        showTab(home, 0);
        showTab(home, NOTIFICATION);
        waitFor("the rows read", () -> firstRows(list).stream().noneMatch(r -> visible(r, R.id.yellow_dot)));
        for (View r : firstRows(list)) {
            // A row passes when its background is not a ColorDrawable at all, or when it is one
            // with any color other than the unread grey.
            assertTrue(!(r.getBackground() instanceof ColorDrawable)
                    || ((ColorDrawable) r.getBackground()).getColor() != Color.parseColor("#656565"));
        }

        // Scrolling to the end adds the next page below the first.
        int firstPage = list.getAdapter().getItemCount();
        // A 400-pixel-tall layout leaves the list shorter than its content, so that scrolling can
        // reach the end.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        // The offset is far larger than the content; RecyclerView stops at the last row, which
        // triggers loading the next page.
        list.scrollBy(0, 100000);
        // The title searched for belongs to the second page, so the wait ends only once that page
        // has been appended.
        waitFor("the second page", () -> list.getAdapter().getItemCount() > 0
                && rows(list, 1).stream().anyMatch(r -> text(r, R.id.title).equals("Welcome to OnTrack, Alex!")));
        assertTrue(list.getAdapter().getItemCount() > firstPage);
    }

    /** Leaving right after opening the tab: the late answer and the delayed mark-as-read find no screen. */
    @Test
    public void leavingTheNotificationTabAtOnceIsSafe() throws Exception {
        signedIn(PATIENT);
        ActivityController<HomeScreen> home = startNext(splash());
        tabView(home.get(), NOTIFICATION).performClick();
        home.pause().stop().destroy();
        Thread.sleep(1000);
        idleFor(2000);
    }

    @Test
    public void notificationsAreGroupedByAge() throws Exception {
        // Taylor's two seeded notifications are 9 and 10 days old; more are sent at chosen times.
        Calendar midnight = Calendar.getInstance();
        // This is local midnight today, from which the TODAY, THIS WEEK and LAST MONTH times are
        // derived.
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long now = System.currentTimeMillis();
        Calendar weekStart = (Calendar) midnight.clone();
        // weekStart moves back to the locale's first day of the current week; on that day itself
        // it equals midnight.
        weekStart.set(Calendar.DAY_OF_WEEK, weekStart.getFirstDayOfWeek());
        // Only when the week (of this year) began before today can a row be "this week".
        boolean thisWeek = weekStart.before(midnight) && weekStart.get(Calendar.YEAR) == midnight.get(Calendar.YEAR);
        // This is halfway between midnight and now: at 14:00 it gives 07:00, which is always
        // earlier today.
        sendAt("Sent earlier today", (midnight.getTimeInMillis() + now) / 2);
        if (thisWeek) sendAt("Sent at the start of the week", weekStart.getTimeInMillis() + 60_000);
        // 35L makes the product a long: 35 × 24 × 3600000 = 3024000000 ms, which is more than an
        // int can hold.
        sendAt("Sent five weeks ago", midnight.getTimeInMillis() - 35L * 24 * 3600_000);

        HomeScreen home = home("taylor.brooks@example.com");
        // With a this-week group there are 9 rows: four headings and five notifications; without
        // it there are 7.
        List<View> rows = rows(showTab(home, NOTIFICATION).findViewById(R.id.recyclerView), thisWeek ? 9 : 7);
        List<String> shown = new ArrayList<>();
        for (View r : rows) {
            // Heading rows show their text in R.id.date, and notification rows show it in
            // R.id.title.
            shown.add(visible(r, R.id.date) ? text(r, R.id.date) : text(r, R.id.title));
        }
        List<String> expected = new ArrayList<>(List.of("TODAY", "Sent earlier today"));
        if (thisWeek) expected.addAll(List.of("THIS WEEK", "Sent at the start of the week"));
        // The two seeded notifications, 9 and 10 days old, come under LAST WEEK with the newer one
        // first.
        expected.addAll(List.of("LAST WEEK", "Your doctor recommends rescue aligners. Tap to learn how to use them.",
                "Thanks for checking in! You earned 100 FX coins.", "LAST MONTH", "Sent five weeks ago"));
        assertEquals(expected, shown);
    }

    // ------------------------------------------------------------------ tapping notifications

    @Test
    public void tappingNotificationsActsOnTheirAction() throws Exception {
        // PATIENT's start date can no longer be edited, so this notification should lead to the
        // "Notification Expired" popup.
        server.store().sendNotification(PATIENT, "Confirm your start date.", "TREATMENT", "TREATMENT_START_DATE_REQUESTED");
        HomeScreen home = home(PATIENT);
        // The expired popup shows the progress answer's message, so the test waits for HomeScreen
        // to hold that answer first.
        waitFor("the dashboard's progress", () -> home.getProgressTrackingResponseModal() != null);
        View tab = showTab(home, NOTIFICATION);
        RecyclerView list = tab.findViewById(R.id.recyclerView);

        // Recommended rescue aligners: the instructions card with the app's own text.
        String recommended = "If an aligner stops fitting, your doctor recommends a rescue aligner.";
        row(rows(list, 11), recommended).performClick();
        idleFor(100);
        View card = home.findViewById(R.id.ra_instructions_container);
        assertEquals(recommended, text(card, R.id.ra_info_heading));
        // The body comes from the app's string resource, not from the server.
        assertEquals(home.getString(R.string.ra_recommendation), text(card, R.id.ra_instructions));
        card.findViewById(R.id.ra_info_close_ic).performClick();
        idleFor(100);
        // Closing the card removes everything inside its container.
        assertEquals(0, ((ViewGroup) card).getChildCount());

        // Rescue aligner instructions: the server's usage instructions.
        row(rows(list, 11), "You have rescue aligners A and B. Tap to learn when to use them.").performClick();
        // These instructions come as a fragment placed in the container, so the test waits for
        // that fragment to appear.
        waitFor("the usage instructions", () -> home.getSupportFragmentManager()
                .findFragmentById(R.id.ra_instructions_container) instanceof RescueAlignerInstructionFragment);
        JsonObject progress = apiGet("/patient/v1/treatment/progressTracking").getAsJsonObject();
        assertEquals(progress.getAsJsonObject("rescueAlignerInstructions").get("usageInstructions").getAsString(),
                text(card, R.id.ra_instructions));
        card.findViewById(R.id.ra_info_close_ic).performClick();
        idleFor(100);

        // Anything else: a popup with its text.
        row(rows(list, 11), "Remember to wear your aligners at least 22 hours a day.").performClick();
        Dialog popup = popup();
        assertEquals("Remember to wear your aligners at least 22 hours a day.", text(popup, R.id.popup_message));
        popup.findViewById(R.id.popup_ok).performClick();

        // Start date no longer editable: "Notification Expired" with the server's message.
        row(rows(list, 11), "Confirm your start date.").performClick();
        popup = popup();
        assertEquals("Notification Expired", text(popup, R.id.popup_title));
        assertEquals(progress.get("message").getAsString(), text(popup, R.id.popup_message));
        popup.findViewById(R.id.popup_ok).performClick();

        // Treatment plan: popup, then the 3D view of the plan.
        String planText = "Your doctor left a note on your treatment plan. Tap to view it in 3D.";
        row(rows(list, 11), planText).performClick();
        popup = popup();
        assertEquals(planText, text(popup, R.id.popup_message));
        popup.findViewById(R.id.popup_ok).performClick();
        // peekNextStartedActivity leaves the intent in the queue for follow to use.
        waitFor("the 3D view", () -> shadowOf(home).peekNextStartedActivity() != null);
        WebViewScreen web = follow(home);
        String asset = apiGet("/patient/v1/plan").getAsJsonObject().get("treatmentPlanAssetUrl").getAsString();
        assertEquals("https://viewer.example/patient.html?ac=1&tx=" + Uri.encode(asset),
                shadowOf((WebView) web.findViewById(R.id.mapwebView)).getLastLoadedUrl());

        // Upload photos: popup, then the Home tab's camera.
        String upload = "It's time for your check-in! Take your six progress photos.";
        row(rows(list, 11), upload).performClick();
        popup = popup();
        popup.findViewById(R.id.popup_ok).performClick();
        idleFor(100);
        // Confirming the upload popup switches the screen to the Home tab.
        assertEquals(0, ((TabHost) home.findViewById(android.R.id.tabhost)).getCurrentTab());
        assertNotNull(home.fragmentList.get(0).getChildFragmentManager().findFragmentByTag("CameraFragment"));
    }

    @Test
    public void startDateNotificationOpensTheDateCard() throws Exception {
        HomeScreen home = home(JAMIE);
        waitFor("the dashboard's progress", () -> home.getProgressTrackingResponseModal() != null);
        View tab = showTab(home, NOTIFICATION);
        String text = "Please confirm the day you started wearing your aligners.";
        row(rows(tab.findViewById(R.id.recyclerView), 3), text).performClick();
        Dialog popup = popup();
        assertEquals(text, text(popup, R.id.popup_message));
        popup.findViewById(R.id.popup_ok).performClick();
        // The date card opens on the Notification tab's own view.
        assertTrue(visible(tab, R.id.CalenderView));
        LocalDate picked = LocalDate.now().minusDays(1);
        pickDay(tab, picked);
        tab.findViewById(R.id.updateDate_btn).performClick();
        assertTrue(!visible(tab, R.id.CalenderView));
        waitFor("the start date on the server", () -> startDate().equals(picked));
    }

    // ------------------------------------------------------------------ helpers

    private HomeScreen home(String email) throws Exception {
        signedIn(email);
        return launchApp();
    }

    private View tabView(HomeScreen home, int index) {
        // This works because the real TabHost keeps the tab views in its TabWidget, which
        // RealTabHostShadow provides; the child index matches the tab index.
        return ((TabHost) home.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(index);
    }

    /** Clicks the tab as a user does and returns the page's view. */
    private View showTab(HomeScreen home, int index) {
        tabView(home, index).performClick();
        idleFor(100);
        // This returns the tab fragment's view, not the indicator view that was clicked.
        return home.fragmentList.get(index).getView();
    }

    /** Lays the list out tall enough to bind every row; waits for at least `min` rows. */
    private List<View> rows(RecyclerView list, int min) {
        List<View> rows = new ArrayList<>();
        waitFor(min + " rows", () -> {
            // A height of 20000 pixels makes RecyclerView bind every row that fits; the list is
            // measured again on each poll because data may arrive between polls.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 20000);
            // Each poll collects the rows afresh, so stale views from an earlier layout never stay
            // in the list.
            rows.clear();
            for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
            return rows.size() >= min;
        });
        return rows;
    }

    /** Lays the list out as a short screen, so only its first few rows have views. */
    private List<View> firstRows(RecyclerView list) {
        // A height of 300 pixels leaves only a few rows with views, which are the ones that get
        // reused on reopening.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private View row(List<View> rows, String title) {
        // The first row whose title matches wins.
        for (View r : rows) if (text(r, R.id.title).equals(title)) return r;
        throw new AssertionError("no row " + title);
    }

    /** Taps a day on the date card's calendar as accessibility services do. */
    private void pickDay(View root, LocalDate day) {
        CalendarView calendar = root.findViewById(R.id.datePicker);
        // The root is laid out so that CalendarView builds its month views and their accessibility
        // providers.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        // This is the day's content description as the calendar gives it: two-digit day, full
        // month name and year, using the device's default zone.
        String wanted = android.text.format.DateFormat.format("dd MMMM yyyy",
                day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()).toString();
        List<View> all = new ArrayList<>();
        collect(calendar, all);
        for (View v : all) {
            AccessibilityNodeProvider provider = v.getAccessibilityNodeProvider();
            if (provider == null) continue;
            // Day views are virtual nodes keyed by day of month; several months can share that
            // number, so the content description check picks the right month.
            AccessibilityNodeInfo node = provider.createAccessibilityNodeInfo(day.getDayOfMonth());
            if (node != null && wanted.contentEquals(String.valueOf(node.getContentDescription()))) {
                // The click goes through the provider, as an accessibility service's would, and
                // must report that it was handled.
                assertTrue(provider.performAction(day.getDayOfMonth(), AccessibilityNodeInfo.ACTION_CLICK, null));
                idleFor(100);
                return;
            }
        }
        // The test fails when the day is on no month that the calendar shows.
        throw new AssertionError("no day " + wanted + " on the calendar");
    }

    /**
     * Depth-first collection that includes v itself.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private LocalDate startDate() {
        long ms = apiGet("/patient/v1/treatment/progressTracking").getAsJsonObject().get("treatmentStartDate").getAsLong();
        // The day is read in UTC, not in the system zone, so the assertions expect the stored
        // start date to fall on the picked day in UTC.
        return java.time.Instant.ofEpochMilli(ms).atZone(ZoneOffset.UTC).toLocalDate();
    }

    /** A notification the service sends to Taylor at the given time. */
    private void sendAt(String text, long at) {
        // The shift is negative for past times: for a message dated 35 days back, the clock steps
        // back 35 days, the notification is sent, and the clock then steps forward again, leaving
        // the store's clock where it was.
        long shift = at - server.store().now();
        server.store().advanceClock(shift);
        server.store().sendNotification("taylor.brooks@example.com", text, "GENERAL", "SHOW_MESSAGE");
        server.store().advanceClock(-shift);
    }

    /** The latest shown popup (not the loading dialog). */
    private Dialog popup() {
        // A one-slot array because the lambda cannot assign to a local variable.
        Dialog[] found = new Dialog[1];
        waitFor("a popup", () -> {
            // Every shown dialog with a popup_message view is checked, and the last one kept; the
            // loading dialog lacks that view, so it is skipped.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.popup_message) != null) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static boolean visible(View root, int id) {
        View v = root.findViewById(id);
        // A missing view counts as not visible.
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
