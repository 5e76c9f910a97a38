/*
 * Drives the sign-in and password screens through Robolectric as a user would: it types into
 * views, clicks only shown and enabled buttons, and follows each activity a screen starts. It
 * checks both what the screens display and what the test API server recorded. Each test begins
 * either at launchApp or with prefs already holding a session. Because network answers arrive on
 * other threads, the tests wait on the main looper with waitFor and idleFor. The helpers at the
 * end wrap view lookups, popup reading, SMS delivery and a reflective read of the server's stored
 * device data.
 */
package com.jalletia.ofxontrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;

import com.jalletia.ofxontrack.ui.activity.ChangePasswordScreen;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.ui.activity.LoginPasswordActivity;
import com.jalletia.ofxontrack.ui.activity.OTPActivity;
import com.jalletia.ofxontrack.ui.activity.ResetPassword;
import com.jalletia.ofxontrack.ui.activity.ResetPasswordConfirm;
import com.jalletia.ofxontrack.ui.activity.SignInScreen;
import com.jalletia.ofxontrack.ui.activity.TemparoryPasswordScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Map;

import patientapi.PatientStore;

/** Sign-in and account flows through the app's own screens. */
public class AccountTest extends AppTestBase {

    @Test
    public void signInWithEmailCode() throws Exception {
        SignInScreen signIn = launchApp();
        // popupMessage is read right after the click with no waitFor, so this format check must
        // complete on the main thread without a server round trip.
        type(signIn, R.id.email, "alex.morgan@example");
        click(signIn, R.id.signin_btn);
        assertEquals("Invalid Email", popupMessage());
        type(signIn, R.id.email, PATIENT);
        click(signIn, R.id.signin_btn);
        OTPActivity otp = follow(signIn);
        assertEquals("A verification code will be sent to your phone number ending in **21 and this email address :",
                text(otp, R.id.otp_header));
        // Takes the code the server printed as sent. The wrong code is chosen to differ from it:
        // if the real code is 9999, 1111 is typed, otherwise 9999.
        String code = lastPrintedCode();
        enterCode(otp, code.equals("9999") ? "1111" : "9999");
        click(otp, R.id.login_btn);
        // The wrong-code answer comes back from the server asynchronously, so the popup is polled
        // rather than read at once.
        waitFor("the wrong-code popup", () -> popupMessage().startsWith("Incorrect OTP"));
        // Concatenating the first and last boxes checks both at once; an empty result means
        // neither box still holds a digit.
        assertEquals("", text(otp, R.id.otp1) + text(otp, R.id.otp4));
        // Clicks the popup's OK so the dialog is dismissed before the code is typed again.
        click(ShadowDialog.getLatestDialog(), R.id.popup_ok);
        // A field emptied again after the code was whole takes the code back.
        enterCode(otp, code);
        type(otp, R.id.otp2, "");
        assertFalse(otp.findViewById(R.id.login_btn).isEnabled());
        // The full code is typed again so all four boxes hold a digit before login is clicked.
        enterCode(otp, code);
        click(otp, R.id.login_btn);
        // follow waits for the started activity and builds it; the instanceof check confirms that
        // the correct code led to the home screen.
        assertTrue(follow(otp) instanceof HomeScreen);
        assertTrue(prefs().getBoolData("loginFlag"));
        assertTrue(!prefs().getData("responseToken").isEmpty());
        // loginMethodOnServer reads what the set-user-device call stored, so this checks that the
        // app reported OTP for a code sign-in.
        assertEquals("OTP", loginMethodOnServer(PATIENT));
    }

    @Test
    public void resendCountsDownAndLocksWhenUsedUp() throws Exception {
        OTPActivity otp = otpScreenFor(PATIENT);
        otp.findViewById(R.id.resend).performClick();
        // The text is read before any waitFor idles the looper, so it still shows the countdown's
        // first value of 15 seconds.
        assertEquals("Resend in 15 seconds", text(otp, R.id.resend));
        // Opening the code screen already sent one message, so this resend produces the second.
        waitFor("a new code", () -> server.store().sentMessages().size() == 2);
        // With the first send counted, one resend leaves four, so five resends are allowed in all.
        assertEquals("4 resend requests left", text(otp, R.id.resend_count));
        assertFalse(otp.findViewById(R.id.resend).isEnabled());
        // idleFor advances the looper clock by 5 of the 15 seconds; the text reads 9 or 10
        // depending on how the countdown's ticks fall.
        idleFor(5000);
        assertTrue(text(otp, R.id.resend).matches("Resend in (9|10) seconds"));
        // Another 11 seconds brings the total to 16, past the 15-second countdown, so the button
        // is enabled again.
        idleFor(11000);
        assertEquals("Resend", text(otp, R.id.resend));
        assertTrue(otp.findViewById(R.id.resend).isEnabled());
        // Four more resends take the sent count from 2 to 6; each one waits for its message, then
        // idles 16 seconds so the next countdown has ended.
        for (int sent = 3; sent <= 6; sent++) {
            // count is a final copy of sent because the lambda cannot capture the changing loop
            // variable.
            final int count = sent;
            click(otp, R.id.resend);
            waitFor("a new code", () -> server.store().sentMessages().size() == count);
            idleFor(16000);
        }
        assertEquals("0 resend requests left", text(otp, R.id.resend_count));
        // A further resend is refused with the lockout popup, and the server's message count stays
        // at 6.
        click(otp, R.id.resend);
        assertTrue(popupMessage().startsWith("The maximum number of unsuccessful sign in attempts has been reached."));
        assertEquals(6, server.store().sentMessages().size());
        // the code of the newest challenge session signs in
        enterCode(otp, server.lastCode(PATIENT));
        click(otp, R.id.login_btn);
        assertTrue(follow(otp) instanceof HomeScreen);
    }

    @Test
    public void smsRetrievedFillsTheCodeAndSignsIn() throws Exception {
        OTPActivity otp = otpScreenFor(PATIENT);
        // A message without a four-digit code fills nothing.
        deliverSms(otp, "Your bank code is 123456.");
        assertEquals("", text(otp, R.id.otp1));
        // The screen is not finishing, so the non-matching message did not move it on.
        assertFalse(otp.isFinishing());
        // Delivers the text of the server's latest real message, from which the app extracts the
        // code.
        deliverSms(otp, server.lastMessage(PATIENT));
        assertEquals(server.lastCode(PATIENT),
                text(otp, R.id.otp1) + text(otp, R.id.otp2) + text(otp, R.id.otp3) + text(otp, R.id.otp4));
        // No login click is made here: the retrieved code alone signs the user in.
        assertTrue(follow(otp) instanceof HomeScreen);
        assertTrue(prefs().getBoolData("loginFlag"));
    }

    @Test
    public void logInWithPasswordFromTheCodeScreen() throws Exception {
        OTPActivity otp = otpScreenFor(PATIENT);
        click(otp, R.id.login_pswd);
        LoginPasswordActivity login = follow(otp);
        // The email typed on the sign-in screen is carried through to the password screen.
        assertEquals(PATIENT, text(login, R.id.txt_email));
        type(login, R.id.password, "Wrong-password");
        click(login, R.id.login_btn);
        waitFor("the popup", () -> !popupMessage().isEmpty());
        // If the failed login still started an activity, that screen is built and is in front;
        // otherwise the login screen stays in front.
        Activity front = shadowOf(login).peekNextStartedActivity() == null ? login : follow(login);
        // A dialog's context can be a theme wrapper, so getBaseContext unwraps it to the activity
        // that showed the dialog.
        assertSame("the popup is on the screen in front", front,
                ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        assertEquals("Incorrect username or password.", popupMessage());
        assertFalse(prefs().getBoolData("loginFlag"));
        type(login, R.id.password, PATIENT_PASSWORD);
        click(login, R.id.login_btn);
        assertTrue(follow(login) instanceof HomeScreen);
        assertTrue(prefs().getBoolData("loginFlag"));
        assertEquals("CREDENTIALS", loginMethodOnServer(PATIENT));
        // Scans every captured log line to check that the password text never appears in a
        // message.
        assertTrue("the password stays out of the log",
                ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains(PATIENT_PASSWORD)));
    }

    @Test
    public void temporaryPasswordMustBeReplaced() throws Exception {
        OTPActivity otp = otpScreenFor(JAMIE);
        // For this account the header mentions only email, and the password-login link is hidden.
        assertEquals("A verification code will be sent to your email address :", text(otp, R.id.otp_header));
        assertEquals(View.INVISIBLE, otp.findViewById(R.id.login_pswd).getVisibility());
        enterCode(otp, server.lastCode(JAMIE));
        click(otp, R.id.login_btn);
        TemparoryPasswordScreen temp = follow(otp);
        // Each save checks one rule in turn: a new password that is too short, then a confirmation
        // that is too short, then a mismatch. A null snackbar means the save succeeds, with no
        // message to wait for.
        save(temp, "short", "short", "New Password must contain at least 8 characters");
        save(temp, "Braces2025", "short", "Confirm Password must contain at least 8 characters.");
        save(temp, "Braces2025", "Braces2026", "Your password and confirmation password do not match.");
        save(temp, "Braces2025", "Braces2025", null);
        assertTrue(follow(temp) instanceof HomeScreen);
        assertTrue(prefs().getBoolData("loginFlag"));
        // signInToken logs in over HTTP directly, so a non-null token shows that the server stored
        // the new password.
        assertTrue(signInToken(JAMIE, "Braces2025") != null);
    }

    @Test
    public void forgotPassword() throws Exception {
        OTPActivity otp = otpScreenFor(PATIENT);
        click(otp, R.id.login_pswd);
        LoginPasswordActivity login = follow(otp);
        click(login, R.id.forget_pass);
        ResetPassword reset = follow(login);
        type(reset, R.id.email, PATIENT);
        click(reset, R.id.reset_btn);
        ResetPasswordConfirm confirm = follow(reset);
        // lastPrintedCode takes the newest 4-to-6-digit number in the server's output, which here
        // is the reset code sent after the earlier one-time code.
        type(confirm, R.id.code, lastPrintedCode());
        type(confirm, R.id.password, "Braces2025");
        type(confirm, R.id.confirm_password, "Braces2025");
        click(confirm, R.id.reset_confirm_btn);
        // The confirm screen finishes itself. The login activity is still held here, so the new
        // password is typed into it next.
        waitFor("the confirm screen to close", confirm::isFinishing);
        type(login, R.id.password, "Braces2025");
        click(login, R.id.login_btn);
        assertTrue(follow(login) instanceof HomeScreen);

        // a patient who never signed in gets a temporary password instead
        click(login, R.id.forget_pass);
        ResetPassword other = follow(login);
        type(other, R.id.email, JAMIE);
        click(other, R.id.reset_btn);
        // Polls for a dialog that has the text_dialog view, because an earlier popup may still be
        // the latest dialog.
        waitFor("the reset dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("We have reset your password and sent it to your email address.",
                ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString());
        // Clicking this dialog's button must finish the reset screen.
        click(dialog, R.id.btn_Logout);
        assertTrue(other.isFinishing());
        // The kind of the last sent message tells a temporary password apart from a verification
        // code.
        assertEquals("TEMPORARY_PASSWORD", server.store().lastSent(JAMIE).kind);
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        // signedIn stores a server-issued token directly, so launchApp opens HomeScreen without
        // going through sign-in.
        signedIn(PATIENT);
        HomeScreen home = launchApp();
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // Runs the work posted by the tab switch so the settings icon is shown before it is
        // clicked.
        idleFor(0);
        click(home, R.id.settings_icon);
        click(home, R.id.change_password_tv);
        ChangePasswordScreen change = follow(home);
        change(change, "old", "short", "Braces2025", "New Password must contain at least 8 characters");
        change(change, "old", "Braces2025", "short", "Confirm Password must contain at least 8 characters.");
        change(change, "old", "Braces2025", "Braces2026", "Your password and confirmation password do not match.");
        // A wrong old password passes every client check, so the request reaches the server. The
        // new password contains a non-ASCII letter, and the later sign-in with it succeeds only if
        // the request keeps that letter intact.
        change(change, "NotMyPassword", "Brâces2025", "Brâces2025", null);
        waitFor("the server's answer", () -> popupMessage().equals("Your old password is incorrect."));
        assertEquals("shown on this screen", change,
                ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        change(change, PATIENT_PASSWORD, "Brâces2025", "Brâces2025", null);
        waitFor("the thank-you state", () -> change.findViewById(R.id.thankyou).getVisibility() == View.VISIBLE);
        // The form section is gone once the thank-you view is visible.
        assertEquals(View.GONE, change.findViewById(R.id.mid).getVisibility());
        assertTrue(signInToken(PATIENT, "Brâces2025") != null);
    }

    @Test
    public void errorsSignOutOrShowTheServersMessage() throws Exception {
        SignInScreen signIn = launchApp();
        type(signIn, R.id.email, "nobody@example.com");
        click(signIn, R.id.signin_btn);
        // An email the server does not know gets an answer whose message text is shown in the
        // popup.
        waitFor("the 404 message", () -> popupMessage().equals("We couldn't find an account with that email address."));

        signedIn(PATIENT);
        // Invalidates the session on the server while prefs still hold its token.
        server.store().revokeSessions(PATIENT);
        // Drops the ApiCalls singleton, as a process restart would, so later calls are tied to the
        // new activity.
        restartedApp();
        HomeScreen home = launchApp();
        // The rejected token makes HomeScreen start another activity. Its intent is peeked here,
        // not taken, so follow can still start it.
        waitFor("the sign-out", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent main = shadowOf(home).peekNextStartedActivity();
        // getIntExtra returns the default 0 when the extra is absent, so 2 confirms that the
        // sign-out set CounterTime.
        assertEquals(2, main.getIntExtra("CounterTime", 0));
        assertFalse(prefs().getBoolData("loginFlag"));
        MainActivity splash = follow(home);
        // Advances looper time by 2 ms before the splash's next screen is followed.
        idleFor(2);
        assertTrue(follow(splash) instanceof SignInScreen);
    }

    // ---- helpers
    private static final String JAMIE = "jamie.rivera@example.com";

    /** From the app's start: the e-mail typed on SignInScreen, the code screen it opens. */
    private OTPActivity otpScreenFor(String email) throws Exception {
        SignInScreen signIn = launchApp();
        type(signIn, R.id.email, email);
        click(signIn, R.id.signin_btn);
        return follow(signIn);
    }

    /** Types the two passwords, clicks save and waits for the rule's snackbar, if one is named. */
    private void save(Activity a, String password, String confirm, String snackbar) {
        type(a, R.id.new_password, password);
        type(a, R.id.confirm_password, confirm);
        click(a, R.id.save_confirm_btn);
        // A null snackbar skips the wait, for saves that succeed or whose outcome is decided by
        // the server.
        if (snackbar != null) {
            waitFor(snackbar, () -> snackbarShows(a, snackbar));
        }
    }

    private void change(Activity a, String old, String password, String confirm, String snackbar) {
        // Fills the old password first, then reuses save for the other two fields and the click.
        type(a, R.id.old_password, old);
        save(a, password, confirm, snackbar);
    }

    /** What the app's set-user-device call left with the account on the server. */
    private String loginMethodOnServer(String email) throws Exception {
        // Reads the server store's private patients map by reflection. An email that is not in it
        // yields null, and the next line then throws NullPointerException.
        Field patients = PatientStore.class.getDeclaredField("patients");
        patients.setAccessible(true);
        Object patient = ((Map<?, ?>) patients.get(server.store())).get(email);
        // devices holds the JsonObject the set-user-device call stored; its loginMethod member is
        // returned as text.
        Field devices = patient.getClass().getDeclaredField("devices");
        devices.setAccessible(true);
        return ((JsonObject) devices.get(patient)).get("loginMethod").getAsString();
    }

    /**
     * Casts to TextView, so EditText views work too; setText fires their text watchers just as
     * typing would.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view as a user can: only when it is shown and enabled. */
    private void click(Activity a, int id) {
        View v = a.findViewById(id);
        // Fails the test instead of clicking a hidden or disabled view, which performClick alone
        // would allow.
        assertTrue(v.isShown() && v.isEnabled());
        v.performClick();
        // Runs the main-looper tasks the click posted, without advancing the clock.
        idleFor(0);
    }

    private void click(Dialog d, int id) {
        // Unlike the Activity overload, this one makes no shown or enabled check.
        d.findViewById(id).performClick();
        idleFor(0);
    }

    private static String popupMessage() {
        // Returns empty when there is no dialog yet or the latest one has no popup_message view,
        // so waitFor can poll it before any popup appears.
        Dialog d = ShadowDialog.getLatestDialog();
        TextView m = d == null ? null : d.findViewById(R.id.popup_message);
        return m == null ? "" : m.getText().toString();
    }

    private void deliverSms(OTPActivity otp, String message) {
        // Builds the broadcast the SMS retriever sends: a success status plus the message text.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        sms.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        otp.sendBroadcast(sms, SmsRetriever.SEND_PERMISSION); // Robolectric matches the receiver's permission
        idleFor(0);
    }

    private void enterCode(Activity a, String code) {
        // Types one digit per box in order; code needs at least four characters, or substring
        // throws.
        int[] ids = {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4};
        for (int i = 0; i < 4; i++) {
            type(a, ids[i], code.substring(i, i + 1));
        }
    }
}
