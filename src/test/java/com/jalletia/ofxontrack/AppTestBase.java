package com.jalletia.ofxontrack;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalletia.ofxontrack.utils.AppPrefes;
import com.jalletia.ofxontrack.utils.api.ApiCalls;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import patientapi.PatientApiServer;

/**
 * Base of the app's tests: each test gets a fresh stand-in API server on a free port and a
 * stand-in Firebase config whose BASE_URL points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String PATIENT = "alex.morgan@example.com";
    protected static final String PATIENT_PASSWORD = "Aligners2024";
    protected PatientApiServer server;
    protected final ByteArrayOutputStream serverOut = new ByteArrayOutputStream();

    @Before
    public void startServer() throws Exception {
        server = PatientApiServer.start(0, Paths.get(PatientApiServer.DEFAULT_DATA),
                new PrintStream(serverOut, true, StandardCharsets.UTF_8));
        writeConfig(1);
        // Robolectric keeps static fields across tests: drop the singletons that hold the last
        // test's activities and receivers.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        restartedApp();
    }

    /** Drops the ApiCalls singleton, which keeps the last calling activity, as a new app process would. */
    protected static void restartedApp() {
        ReflectionHelpers.setStaticField(ApiCalls.class, "instance", null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Points the stand-in database at a copy of the shipped config with this server and version. */
    protected void writeConfig(int versionCode) throws Exception {
        JsonObject tree = new Gson().fromJson(
                Files.readString(Paths.get(PatientApiServer.DEFAULT_FIREBASE_DATABASE)), JsonObject.class);
        JsonObject config = tree.getAsJsonObject("FXONTRACK_APP_CONFIG").getAsJsonObject("ANDROID");
        config.addProperty("BASE_URL", server.baseUrl());
        config.addProperty("VERSION_CODE", versionCode);
        Path file = Files.createTempFile("firebase-database", ".json");
        file.toFile().deleteOnExit();
        Files.writeString(file, tree.toString());
        System.setProperty(FirebaseDatabase.PATH_PROPERTY, file.toString());
    }

    protected AppPrefes prefs() {
        return new AppPrefes(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("Timed out waiting for " + what);
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the activity that `from` starts and starts it, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> startNext(Activity from) throws Exception {
        waitFor("a screen opened from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    protected <T extends Activity> T follow(Activity from) throws Exception {
        return this.<T>startNext(from).get();
    }

    /** Starts MainActivity from the app's launcher intent and lets its splash delay pass. */
    protected MainActivity splash() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idleFor(1000);
        return main;
    }

    /** Starts the app from its launcher intent and returns the screen the splash opens. */
    protected <T extends Activity> T launchApp() throws Exception {
        return follow(splash());
    }

    /** Signs the seeded patient in on the server directly and returns the session token. */
    protected String signInToken(String email, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl()
                + "/patient/v1/tokens/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        JsonObject body = new JsonObject();
        body.addProperty("username", email);
        body.addProperty("password", password);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new Gson().fromJson(answer, JsonObject.class).get("response").getAsString();
    }

    /** Stores a session the server issued for the patient, as the sign-in screens do. */
    protected void signedIn(String email) {
        prefs().saveBoolData("loginFlag", true);
        prefs().saveData("responseToken", server.store().issueTokenFor(email));
    }

    /** Asks the server directly (GET), with the app's session. */
    protected JsonElement apiGet(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + prefs().getData("responseToken"));
            return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonElement.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the layout's refresh listener, as a finished pull does (Robolectric draws no pull). */
    protected static void pullToRefresh(SwipeRefreshLayout layout) {
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        layout.setRefreshing(true);
        listener.onRefresh();
    }

    /** Whether a snackbar with this text is in the activity's content view. */
    protected static boolean snackbarShows(Activity activity, String message) {
        return hasSnackbar(activity.findViewById(android.R.id.content), message);
    }

    private static boolean hasSnackbar(View v, String message) {
        if (v.getId() == com.google.android.material.R.id.snackbar_text) {
            return message.equals(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasSnackbar(((ViewGroup) v).getChildAt(i), message)) {
                return true;
            }
        }
        return false;
    }

    /** The last one-time or verification code the stand-in server printed as "sent". */
    protected String lastPrintedCode() {
        Matcher m = Pattern.compile("\\b(\\d{4,6})\\b").matcher(serverOut.toString(StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        assertTrue("no code printed", code != null);
        return code;
    }
}
