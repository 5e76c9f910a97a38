/*
 * Code-entry login step. Four single-digit fields are linked by watchers that move focus, join the
 * digits into OTP and toggle the login button; while the screen is resumed, an SMS Retriever
 * receiver can fill them from an incoming message and submit. Submitting sends the code with the
 * latest challenge session, and the reply leads to TemparoryPasswordScreen, to token storage plus
 * device registration before HomeScreen, or to clearing the fields. Resends are limited to five
 * per screen with a 15-second countdown between them, and after that a time stamp in shared
 * preferences blocks further sends for 15 minutes.
 */
package com.jalletia.ofxontrack.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.common.BaseActivity;
import com.jalletia.ofxontrack.databinding.ActivityOtpBinding;
import com.jalletia.ofxontrack.utils.AppPrefes;
import com.jalletia.ofxontrack.utils.AppSMSBroadcastReceiver;
import com.jalletia.ofxontrack.utils.Popup;
import com.jalletia.ofxontrack.utils.api.ApiCalls;
import com.jalletia.ofxontrack.utils.component.GifLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import modal.request.OTPLoginRequest;
import modal.request.OTPSubmitRequest;
import modal.request.UserDeviceDataRequest;
import modal.response.OTPLoginResponse;

public class OTPActivity extends BaseActivity {
    ActivityOtpBinding activityOtpBinding;
    /**
     * challengeSession starts from the intent and is overwritten by each successful resend and
     * submit reply, so the newest session is the one sent.
     */
    String email, challengeSession, deviceToken, phoneLastFourDigits, OTPText;
    /**
     * getBooleanExtra returns primitive defaults of false, so these boxed values are never null
     * here.
     */
    Boolean resetPasswordRequired, isNonUSCanada;
    private final Popup popup = new Popup();
    /**
     * Stays null until the first resend; onDestroy checks for that.
     */
    CountDownTimer cTimer = null;
    public GifLoader gifLoader;

    //textWatcher
    String OTP;
    /**
     * These two lists are filled in the same otp1 to otp4 order, so one index refers to the same
     * field in both and drives focus moves in setupTextWatcher.
     */
    private List<TextInputLayout> textInputLayouts;
    private List<TextInputEditText> textInputEditTexts;

    //SMS Broadcast Receiver
    private IntentFilter intentFilter;
    private AppSMSBroadcastReceiver appSMSBroadcastReceiver;

    //Resend Functionality
    int resendAttempt = 5;
    /**
     * Only used for the first label; the countdown itself runs from the fixed 15000 ms in
     * startTimer.
     */
    int secondsRemaining = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityOtpBinding =  DataBindingUtil.setContentView(this,R.layout.activity_otp);
        textInputLayouts = new ArrayList<>();
        textInputLayouts.add(activityOtpBinding.otp1Layout);
        textInputLayouts.add(activityOtpBinding.otp2Layout);
        textInputLayouts.add(activityOtpBinding.otp3Layout);
        textInputLayouts.add(activityOtpBinding.otp4Layout);

        textInputEditTexts = new ArrayList<>();
        textInputEditTexts.add(activityOtpBinding.otp1);
        textInputEditTexts.add(activityOtpBinding.otp2);
        textInputEditTexts.add(activityOtpBinding.otp3);
        textInputEditTexts.add(activityOtpBinding.otp4);

        //Animation Loader
        gifLoader = this.getDialog();

        // The retriever is started first and the receiver is built here, but the receiver only
        // listens between onResume and onPause.
        smsListener();
        initBroadCast();

        // Get the Intent that started this activity and extract the string
        Intent intent = getIntent();
        email = intent.getStringExtra("email");
        challengeSession = intent.getStringExtra("challengeSession");
        deviceToken = intent.getStringExtra("deviceToken");
        phoneLastFourDigits = intent.getStringExtra("phoneLastFourDigits");
        resetPasswordRequired = intent.getBooleanExtra("resetPasswordRequired",false);
        isNonUSCanada = intent.getBooleanExtra("isNonUSCanada", false);
        // Example of the phone branch: "1234" gives startIndex 2 and the text "ending in **34"; a
        // one-character value "7" gives max(-1, 0) = 0 and shows "7".
        if(isNonUSCanada){
            OTPText = "A verification code will be sent to your email address :";
        }else {
            if (phoneLastFourDigits != null) {
                int startIndex = Math.max(phoneLastFourDigits.length() - 2, 0);
                String lastTwoDigits = phoneLastFourDigits.substring(startIndex);
                OTPText = "A verification code will be sent to your phone number ending in **"+lastTwoDigits+" and this email address :";
            } else {
                OTPText = "A verification code will be sent to your email address :";
            }
        }
        action();
    }
    private void action() {
        Objects.requireNonNull(getSupportActionBar()).hide();

        setupTextWatcher();
        // Wiring runs first, then the button is dimmed, since no digits are present yet.
        enableDisableView(activityOtpBinding.loginBtn, false);

        if(resetPasswordRequired){
            // INVISIBLE hides the password link but keeps its space in the layout.
            activityOtpBinding.loginPswd.setVisibility(View.INVISIBLE);
        }
        activityOtpBinding.otpHeader.setText(OTPText);
        activityOtpBinding.email.setText(email);

        //Email
        activityOtpBinding.emailChange.setOnClickListener((v)-> finish());

        //Login With OTP
        activityOtpBinding.loginBtn.setOnClickListener((v)-> {
            callSubmitOTPApi();
        });

        activityOtpBinding.back.setOnClickListener((v)-> {
            finish();
        });

        activityOtpBinding.loginPswd.setOnClickListener((v)-> {
            Intent intent = new Intent(OTPActivity.this, LoginPasswordActivity.class);
            intent.putExtra("email", email);
            intent.putExtra("deviceToken", deviceToken);
            // This screen is not finished, so LoginPasswordActivity's OTP button returns here.
            startActivity(intent);
        });

        activityOtpBinding.resend.setOnClickListener((v)-> {
            resendPressed();
        });
    }

    /**
     * While attempts remain, each press resends at once. At zero, the first press shows the limit
     * popup and stores the current time under "creationTime"; later presses show the popup again
     * until more than 15 whole minutes have passed, and then the stamp is removed, five attempts
     * are restored and a code is sent.
     */
    public void resendPressed() {
        SharedPreferences preferences = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        if (resendAttempt > 0) {
            resendOtp();
        } else {
            // Check the timer
            long creationTime = preferences.getLong("creationTime", 0);
            if (creationTime != 0) {
                long currentTime = System.currentTimeMillis();
                long difference = currentTime - creationTime;
                // Integer division rounds down. Example: 959,999 ms gives 15, which is not over 15
                // and stays blocked; 960,000 ms gives 16 and unlocks.
                long differenceInMinutes = difference / (60 * 1000);

                if (differenceInMinutes > 15) {
                    // The difference in time is more than 15 minutes, reset the shared preference
                    preferences.edit().remove("creationTime").apply();
                    resendAttempt = 5;
                    resendOtp();
                } else {
                    popup.showPopupNormal(this,"The maximum number of unsuccessful sign in attempts has been reached. Please try again in 15 minutes or contact us for assistance at \n(555) 010-0100", (confirmed) -> {
                    });
                }
            } else {
                popup.showPopupNormal(this,"The maximum number of unsuccessful sign in attempts has been reached. Please try again in 15 minutes or contact us for assistance at \n(555) 010-0100", (confirmed) -> {
                });
                preferences.edit().putLong("creationTime", System.currentTimeMillis()).apply();
            }
        }
    }

    public void resendOtp() {
        // The attempt is spent before the request is made, whatever its outcome; example: 5
        // becomes "4 resend requests left".
        resendAttempt--;
        activityOtpBinding.resendCount.setText(resendAttempt + " resend requests left");
        requestOtp();
        activityOtpBinding.resend.setText("Resend in "+secondsRemaining+" seconds");
        // The button stays disabled until the countdown's onFinish re-enables it.
        activityOtpBinding.resend.setEnabled(false);
        startTimer();
    }

    private void requestOtp() {
        OTPLoginRequest request = new OTPLoginRequest(email, deviceToken,true);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        ApiCalls.getInstance(this).callApiPost("/patient/v1/tokens/login/request-otp", json, (isSuccess, response) -> {
            if (isSuccess) {
                OTPLoginResponse otp = gson.fromJson(response, OTPLoginResponse.class);
                // Only a parsed successful reply replaces the session; on failure the previous
                // session is kept.
                if(otp != null) {
                    // Accessing the data
                    challengeSession = otp.getChallengeSession();
                }
            }
        },getHeaderWithoutToken(),true);
    }

    void startTimer() {
        cTimer = new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Whole seconds by integer division, so 14,999 ms left shows as 14.
                activityOtpBinding.resend.setText("Resend in " + (millisUntilFinished / 1000) + " seconds");
            }
            public void onFinish() {
                activityOtpBinding.resend.setText("Resend");
                activityOtpBinding.resend.setEnabled(true);
            }
        };
        cTimer.start();
    }

    private void callSubmitOTPApi() {
        // The loader is hidden when the answer comes. On failure the screen stays for another try.
        gifLoader.show();
        // Both reply branches below hide and cancel the loader, so it never outlives the request.
        gifLoader.showPoup();
        OTPSubmitRequest request = new OTPSubmitRequest(Integer.parseInt(OTP), challengeSession, email);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        ApiCalls.getInstance(this).callApiPost("/patient/v1/tokens/login/otp", json, (isSuccess, response) -> {
            if(isSuccess){
                OTPLoginResponse otp = gson.fromJson(response, OTPLoginResponse.class);
                AppPrefes appPrefes = new AppPrefes(this);
                // The session is replaced before branching, so the temporary-password screen and
                // any later submit use the new one.
                challengeSession = otp.getChallengeSession();
                // Three outcomes: a required reset leads to TemparoryPasswordScreen with this
                // screen kept, a token logs in, and any other reply is treated as a wrong code.
                if(otp.getResetPasswordRequired()){
                    Intent intent = new Intent(OTPActivity.this, TemparoryPasswordScreen.class);
                    intent.putExtra("email", email);
                    intent.putExtra("challengeSession", otp.getChallengeSession());
                    intent.putExtra("deviceToken",deviceToken);
                    startActivity(intent);
                }else if(!otp.getResetPasswordRequired() && otp.getResponse() != null){
                    appPrefes.saveData("responseToken",otp.getResponse());
                    appPrefes.saveBoolData("loginFlag",true);
                    callSaveUserDeviceData();
                 }else invalidOTPChanges();
                // Runs after the chosen branch has started its screen or shown its popup.
                gifLoader.hideWindow();
                gifLoader.cancel();
            }else {
                gifLoader.hideWindow();
                gifLoader.cancel();
            }
        },getHeaderWithoutToken(),true);
    }

    private void callSaveUserDeviceData() {
        String osVersion = Build.VERSION.RELEASE;
        // Same registration as in LoginPasswordActivity, except that the last argument names the
        // OTP sign-in.
        UserDeviceDataRequest request = new UserDeviceDataRequest("FXONTRACK", "3.9.4",osVersion,"ANDROID","OTP");
        Gson gson = new Gson();
        String json = gson.toJson(request);
        ApiCalls.getInstance(this).callApiPost("/patient/v1/tokens/set-user-device",json, (isSuccess, response)->{
            if(isSuccess){
                Intent intent = new Intent(OTPActivity.this, HomeScreen.class);
                intent.putExtra("deviceToken",deviceToken);
                startActivity(intent);
                // HomeScreen opens only when registration succeeds; on failure the token stays
                // saved and this screen remains.
                finish();
            }
        },getHeaderwithToken(),true);
    }

    /**
     * Clearing each field fires its watcher, which sets OTP to an empty string and dims the
     * button. The explicit disable below keeps the button dimmed, and setupTextWatcher runs again
     * once the popup is confirmed.
     */
    private void invalidOTPChanges() {
        activityOtpBinding.otp1.getText().clear();
        activityOtpBinding.otp2.getText().clear();
        activityOtpBinding.otp3.getText().clear();
        activityOtpBinding.otp4.getText().clear();
        enableDisableView(activityOtpBinding.loginBtn, false);
        popup.showPopupNormal(this, "Incorrect OTP. \nPlease enter again or try resending.",(confirmed) -> {
            setupTextWatcher();
        });
    }

    /**
     * Wires up each field. A typed character moves focus forward. Delete on an empty field moves
     * focus back and clears the previous field. Changes to any field put the full code together.
     */
    private void setupTextWatcher() {
        for (int i = 0; i < textInputEditTexts.size(); i++) {
            // A final copy of the index is captured by the listeners, since the loop variable
            // cannot be.
            final int position = i;
            TextInputEditText currentEditText = textInputEditTexts.get(i);
            currentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A length of one means a digit was just entered, by typing or by the SMS
                    // fill, so focus moves on; clearing a field gives length 0 and leaves focus
                    // where it is.
                    if (s != null && s.length() == 1) {
                        // Move focus to next EditText if it's not the last one
                        moveFocusToNext(position);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any field's change puts the values together again
                    StringBuilder fullOtp = new StringBuilder();
                    for (TextInputEditText editText : textInputEditTexts) {
                        // Empty fields add nothing, so the joined length counts only the filled
                        // fields.
                        fullOtp.append(editText.getText());
                    }
                    // The button is enabled only when the joined text is as long as the number
                    // of fields, which is 4 here; otherwise the code is cleared.
                    if (fullOtp.length() == textInputEditTexts.size()) {
                        // Once the code is complete the keyboard is hidden so the button is
                        // visible to tap.
                        currentEditText.clearFocus();
                        hideKeyboard(currentEditText);
                        OTP = fullOtp.toString(); // You now have the full OTP
                        enableDisableView(activityOtpBinding.loginBtn, true);
                    } else {
                        OTP = "";
                        enableDisableView(activityOtpBinding.loginBtn, false);
                    }
                }
            });

            // Setting up key event listener for handling backspace
            if (i != 0) {  // No need to handle backspace for the first EditText
                currentEditText.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                            // Delete on a field that still holds a digit is left to normal editing
                            // by returning false below; only an empty field hands the delete back
                            // to the previous one.
                            if (currentEditText.getText().length() == 0) {
                                moveFocusToPreviousAndClear(position);
                                // Returning true consumes the key event, so the emptied field sees
                                // no further delete.
                                return true;
                            }
                        }
                        return false;
                    }
                });
            }
        }
    }

    private void moveFocusToNext(int position) {
        // Index 3 is the last field and has no next, so nothing happens there.
        if (position < textInputEditTexts.size() - 1) {
            textInputEditTexts.get(position + 1).requestFocus();
        }
    }

    private void moveFocusToPreviousAndClear(int position) {
        if (position > 0) {
            TextInputEditText previousEditText = textInputEditTexts.get(position - 1);
            previousEditText.requestFocus();
            // Clearing the previous field fires its watcher with length 0, so focus stays on it
            // and OTP becomes empty.
            previousEditText.getText().clear();  // Delete the latest text
        }
    }

    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the given view's window token to close the soft keyboard; flag 0 applies no extra
        // conditions.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Sets enabled on the view and, recursively, on every descendant. A zero-length AlphaAnimation
     * with fillAfter then holds its end alpha: full opacity when enabled, 0.5 when disabled.
     */
    public void enableDisableView(View view, boolean enabled){
        view.setEnabled(enabled);
        if(view instanceof ViewGroup){
            ViewGroup group = (ViewGroup)view;
            for(int idx = 0 ; idx < group.getChildCount() ; idx++){
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
        AlphaAnimation animation;
        if (enabled) {
            // Enable the button
            animation = new AlphaAnimation(1F, 1F);
        } else {
            // Disable the button
            animation = new AlphaAnimation(0.1F, 0.5F);
        }
        animation.setDuration(0);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    private void initBroadCast(){
        // Listens only for the SMS Retriever broadcast action.
        intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        appSMSBroadcastReceiver = new AppSMSBroadcastReceiver();
        appSMSBroadcastReceiver.setOnSmsReceiveListener(new AppSMSBroadcastReceiver.OnSmsReceiveListener() {
            @Override
            public void onReceive(String message) {
                Log.d("OFX_API", "OTP received");
                String parsedCode = parseCode(message);
                Log.d("OFX_API", "OTP parsed");
                // A message with no four-digit code is left for the user. Otherwise each field
                // gets one digit, and then the click submits the code without the user tapping.
                if (parsedCode.isEmpty()) {
                    return;
                }
                // charAt(0) to charAt(3) cannot go out of range, because parseCode only matches
                // exactly four digits. Each setText fires that field's watcher, so after the
                // fourth field OTP holds the code and the button is enabled before the click.
                activityOtpBinding.otp1.setText(String.valueOf(parsedCode.charAt(0)));
                activityOtpBinding.otp2.setText(String.valueOf(parsedCode.charAt(1)));
                activityOtpBinding.otp3.setText(String.valueOf(parsedCode.charAt(2)));
                activityOtpBinding.otp4.setText(String.valueOf(parsedCode.charAt(3)));
                activityOtpBinding.loginBtn.performClick();
            }
        });
    }

    private void smsListener(){
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        // Starts the Play services retriever, whose messages arrive through the broadcast receiver
        // registered in onResume.
        client.startSmsRetriever();
    }
    // Returns the last standalone 4-digit number in the message, or an empty string
    public String parseCode(String message){
        String code="";
        // Word boundaries reject digits inside longer numbers. Example: "Code 1234, ref 98765"
        // yields 1234, while "1111 then 2222" yields 2222.
        Pattern p = Pattern.compile("\\b\\d{4}\\b");
        Matcher m = p.matcher(message);
        while (m.find()) {
            code = m.group(0);
        }
        return code;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the overload with flags is used and the receiver is marked exported; in
            // both branches only senders holding SmsRetriever.SEND_PERMISSION can deliver to it.
            registerReceiver(appSMSBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED);
        }else {
            registerReceiver(appSMSBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The resend countdown stops with the screen.
        if (cTimer != null) {
            cTimer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so SMS codes are handled only while this screen
        // is in the foreground.
        unregisterReceiver(appSMSBroadcastReceiver);
    }

    private GifLoader getDialog() {
        // Each call builds a new loader; onCreate calls it once.
        return new GifLoader(this);
    }
}
