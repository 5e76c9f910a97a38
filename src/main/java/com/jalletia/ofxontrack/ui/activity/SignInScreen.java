/*
 * Email entry point for OTP sign-in, with a demo shortcut. onCreate configures and starts
 * Smartlook with a project key from the app's config model, and disables the sign-in button until
 * the email has at least six trimmed characters. A click validates the address, then
 * callOTPLoginApi requests an OTP and opens OTPActivity with the challenge data. The demo link
 * instead stops Smartlook, sets a demo flag and goes straight to HomeScreen. The deviceToken extra
 * received here is forwarded on both paths.
 */
package com.jalletia.ofxontrack.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.jalletia.ofxontrack.App;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.common.BaseActivity;
import com.jalletia.ofxontrack.databinding.ActivitySignInScreenBinding;
import com.jalletia.ofxontrack.utils.AppPrefes;
import com.jalletia.ofxontrack.utils.Popup;
import com.jalletia.ofxontrack.utils.api.ApiCalls;
import com.smartlook.android.core.api.Smartlook;

import java.util.Objects;

import modal.request.OTPLoginRequest;
import modal.response.OTPLoginResponse;

public class SignInScreen extends BaseActivity {
    ActivitySignInScreenBinding activitySignInScreenBinding;
    /**
     * Read from the launching intent in action; it stays null if the extra is absent and is passed
     * on as is.
     */
    private String deviceToken;
    Smartlook smartlook = Smartlook.getInstance();
    private final Popup popup = new Popup();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySignInScreenBinding = DataBindingUtil.setContentView(SignInScreen.this, R.layout.activity_sign_in_screen);
        action();

        //for enable disable signInBtn
        enableDisableView(activitySignInScreenBinding.signinBtn, false);
        // The key comes from App.getFirebaseConfigModal(), so that config must be available before
        // this screen is created.
        smartlook.getPreferences().setProjectKey(App.getFirebaseConfigModal().getSMARTLOOK_KEY());
        smartlook.start();
    }

    private void action() {
        deviceToken = getIntent().getStringExtra("deviceToken");
        Objects.requireNonNull(getSupportActionBar()).hide();
        //for on click functionality
        activitySignInScreenBinding.signinBtn.setOnClickListener(view -> {
            if (isEmailValid(activitySignInScreenBinding.email.getText().toString().trim())) {
                callOTPLoginApi();
            } else {
                // Invalid input shows a popup with a no-op callback, and the screen stays as it
                // is.
                popup.showPopupNormal(SignInScreen.this, "Invalid Email", confirmed -> {
                });
            }
        });

        activitySignInScreenBinding.email.addTextChangedListener(textWatcher);

        activitySignInScreenBinding.openDemoMode.setOnClickListener(view -> {
            activateDemoMode();
        });
    }

    /**
     * Stops Smartlook and stores demoFlag as true in AppPrefes before opening HomeScreen. This
     * screen then finishes, so Back does not return to sign-in.
     */
    private void activateDemoMode() {
        smartlook.stop();
        AppPrefes appPrefes = new AppPrefes(this);
        appPrefes.saveBoolData("demoFlag", true);
        Intent intent = new Intent(SignInScreen.this, HomeScreen.class);
        intent.putExtra("deviceToken", deviceToken);
        startActivity(intent);
        finish();
    }

    private void callOTPLoginApi() {
        smartlook.start();
        OTPLoginRequest otpLoginRequest = new OTPLoginRequest(activitySignInScreenBinding.email.getText().toString().trim(), deviceToken, true);
        String jsonstring = new Gson().toJson(otpLoginRequest);
        // Posted with the tokenless header. On success, a non-null OTPLoginResponse leads to
        // OTPActivity carrying the challenge session, email, last four phone digits and the
        // reset-password and non-US/Canada flags. This screen is not finished, so Back returns
        // here.
        ApiCalls.getInstance(SignInScreen.this).callApiPost("/patient/v1/tokens/login/request-otp", jsonstring, (success, responseData) -> {
            if (success) {
                OTPLoginResponse otpLoginResponse = new Gson().fromJson(responseData, OTPLoginResponse.class);
                if (otpLoginResponse != null) {
                    Intent intent = new Intent(SignInScreen.this, OTPActivity.class);
                    intent.putExtra("deviceToken", deviceToken);
                    intent.putExtra("challengeSession", otpLoginResponse.getChallengeSession());
                    intent.putExtra("email", activitySignInScreenBinding.email.getText().toString().trim());
                    intent.putExtra("phoneLastFourDigits", otpLoginResponse.getPhoneLastFourDigits());
                    intent.putExtra("resetPasswordRequired", otpLoginResponse.getResetPasswordRequired());
                    intent.putExtra("isNonUSCanada", otpLoginResponse.getNonUSCanada());
                    startActivity(intent);
                }
            }
        }, getHeaderWithoutToken(), true);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            enableDisableView(activitySignInScreenBinding.signinBtn, activitySignInScreenBinding.email.getText().toString().trim().length() > 5);
        }
    };

    //function to validate email string//
    boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    //enable disable signInBtn//
    public void enableDisableView(View view, boolean enabled) {
        // Applies the enabled state to the view and, recursively, to every descendant. It then
        // fixes the alpha with a zero-length animation: 1 when enabled, 0.5 when disabled.
        view.setEnabled(enabled);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); idx++) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
        AlphaAnimation animation;
        if (enabled) {
            animation = new AlphaAnimation(1f, 1f);
        } else {
            animation = new AlphaAnimation(0.1f, 0.5f);
        }
        animation.setDuration(0);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}
