/*
 * Sets a new password when the login challenge requires one. The save button stays disabled until
 * both fields hold at least two trimmed characters. A click checks length and match, then callapi
 * posts the new password with the email and challenge session taken from the launching intent. A
 * non-empty token in the reply is stored with a login flag, after which callSaveUserDeviceData
 * registers the device and, on success, opens HomeScreen and closes this screen.
 */
package com.jalletia.ofxontrack.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.common.BaseActivity;
import com.jalletia.ofxontrack.databinding.ActivityTemparoryPasswordScreenBinding;
import com.jalletia.ofxontrack.utils.AppPrefes;
import com.jalletia.ofxontrack.utils.api.ApiCalls;

import java.util.Objects;

import modal.request.UserDeviceDataRequest;
import modal.response.LoginResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class TemparoryPasswordScreen extends BaseActivity {
    ActivityTemparoryPasswordScreenBinding activityTemparoryPasswordScreenBinding;
    /**
     * Filled from the intent only inside callapi, then forwarded to HomeScreen.
     */
    private String deviceToken;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityTemparoryPasswordScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_temparory_password_screen);
        // action must run first so the watchers are attached. The button is then disabled because
        // the watchers fire only on edits, not on the initial empty text.
        action();
        //for enable disable saveConfirmBtn
        enableDisableView(activityTemparoryPasswordScreenBinding.saveConfirmBtn, false);
    }

    private void action() {

        //for hiding actionbar//
        Objects.requireNonNull(getSupportActionBar()).hide();
        activityTemparoryPasswordScreenBinding.newPassword.addTextChangedListener(textWatcher);
        activityTemparoryPasswordScreenBinding.confirmPassword.addTextChangedListener(textWatcher);

        activityTemparoryPasswordScreenBinding.confirmPassword.setOnFocusChangeListener((view, hasFocus) -> {
        });

        //for on click functionality
        activityTemparoryPasswordScreenBinding.saveConfirmBtn.setOnClickListener(view -> {
            // Checks stop at the first failure: the new password needs 8 trimmed characters, then
            // the confirmation needs 8, then both must match after trimming. For example,
            // "pass1234" and "pass1235" pass both length checks but fail the match.
            if (activityTemparoryPasswordScreenBinding.newPassword.getText().toString().trim().length() > 7) {
                if (activityTemparoryPasswordScreenBinding.confirmPassword.getText().toString().trim().length() > 7) {
                    if (activityTemparoryPasswordScreenBinding.newPassword.getText().toString().trim().
                            equals(activityTemparoryPasswordScreenBinding.confirmPassword.getText().toString().trim())) {
                        callapi();
                    } else {
                        showMessage("Your password and confirmation password do not match.");
                    }
                } else {
                    showMessage("Confirm Password must contain at least 8 characters.");
                }
            } else {
                showMessage("New Password must contain at least 8 characters");
            }
        });
        // for back button click listerner
        activityTemparoryPasswordScreenBinding.back.setOnClickListener(view -> finish());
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
            // A two-character minimum per field only enables the button; the 8-character rule is
            // enforced on click.
            enableDisableView(activityTemparoryPasswordScreenBinding.saveConfirmBtn, activityTemparoryPasswordScreenBinding.newPassword.getText().toString().trim().length() > 1
                    && activityTemparoryPasswordScreenBinding.confirmPassword.getText().toString().trim().length() > 1);
        }
    };

    private void callapi() {
        String newPassword = activityTemparoryPasswordScreenBinding.newPassword.getText().toString().trim();
        String confirmpassword = activityTemparoryPasswordScreenBinding.confirmPassword.getText().toString().trim();


        // Email, challenge session and device token are read from extras at call time. A missing
        // extra yields null, and JSONObject.put with a null value leaves that key out of the body.
        Intent myIntent = getIntent();
        String email = myIntent.getStringExtra("email");
        String challengeSession = myIntent.getStringExtra("challengeSession");
        deviceToken = getIntent().getStringExtra("deviceToken");

        // Built by hand with org.json rather than a Gson model; these keys are exactly what
        // setNewPassword receives.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("username", email);
            requestBody.put("newPassword", newPassword);
            requestBody.put("confirmPassword", confirmpassword);
            requestBody.put("challengeSession", challengeSession);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiCalls.getInstance(this).callApiPost("/patient/v1/tokens/challenge/setNewPassword", requestBody.toString(), (success, responseData) -> {
            if (success) {
                LoginResponse loginResponse = new Gson().fromJson(responseData, LoginResponse.class);

                AppPrefes appPrefes = new AppPrefes(this);
                // Only a non-null, non-empty token counts as a login. It is saved as responseToken
                // with loginFlag true before the device call, which uses getHeaderwithToken()
                // instead of the tokenless header. An empty token leaves the user on this screen
                // with nothing stored.
                if (loginResponse.getResponse() != null && !loginResponse.getResponse().isEmpty()) {
                    appPrefes.saveData("responseToken", loginResponse.getResponse());
                    appPrefes.saveBoolData("loginFlag", true);
                    callSaveUserDeviceData();
                }
            }
        }, getHeaderWithoutToken(), true);
    }

    private void callSaveUserDeviceData() {
        String osVersion = Build.VERSION.RELEASE;
        // Registers the device with the app name, a fixed version string, the Android release from
        // Build.VERSION.RELEASE, the platform, and OTP as the login method.
        UserDeviceDataRequest userDeviceDataRequest = new UserDeviceDataRequest("FXONTRACK", "3.9.4", osVersion, "ANDROID", "OTP");
        String jsonString = new Gson().toJson(userDeviceDataRequest);
        // Only on success does the user reach HomeScreen. On failure the token stays saved but
        // this screen remains open.
        ApiCalls.getInstance(this).callApiPost("/patient/v1/tokens/set-user-device", jsonString, (success, responseData) -> {
            if (success) {
                Intent intent = new Intent(TemparoryPasswordScreen.this, HomeScreen.class);
                intent.putExtra("deviceToken", deviceToken);
                startActivity(intent);
                finish();
            }
        }, getHeaderwithToken(), true);
    }

    //show message dialog//
    public void showMessage(String message) {
        // Snackbar anchored on the window content view with the app's dark red background.
        Snackbar mySnackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        mySnackbar.getView().setBackgroundColor(getResources().getColor(R.color.dark_ofx_red));
        mySnackbar.show();
    }

    //enable disable saveConfirmBtn//
    public void enableDisableView(View view, boolean enabled) {
        // Same recursive enable routine as the other screens; the zero-length fillAfter animation
        // leaves disabled views at 0.5 alpha and enabled ones at 1.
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
