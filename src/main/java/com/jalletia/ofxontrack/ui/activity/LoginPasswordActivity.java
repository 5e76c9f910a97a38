/*
 * Second login step that signs in with a password. The email and device token come from the
 * starting intent. The login button stays dimmed until the trimmed password is longer than two
 * characters, and a tap posts the credentials as JSON. A reply with a non-empty token and no reset
 * flag stores that token and a login flag in AppPrefes, then a device-registration call is made,
 * and only its success opens HomeScreen and closes this screen.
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

import com.google.gson.Gson;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.common.BaseActivity;
import com.jalletia.ofxontrack.databinding.ActivityLoginPasswordBinding;
import com.jalletia.ofxontrack.utils.AppPrefes;
import com.jalletia.ofxontrack.utils.api.ApiCalls;

import java.util.Objects;

import modal.request.LoginRequest;
import modal.request.UserDeviceDataRequest;
import modal.response.LoginResponse;

public class LoginPasswordActivity extends BaseActivity {
    ActivityLoginPasswordBinding activityLoginPasswordBinding;
    /**
     * Both are read once in onCreate and are null when the starting intent lacks the extra; they
     * are passed on unchanged into the requests and the HomeScreen intent.
     */
    String email, deviceToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityLoginPasswordBinding =  DataBindingUtil.setContentView(this,R.layout.activity_login_password);
        // The button starts dimmed so an empty password cannot be sent; only the watcher below
        // re-enables it.
        enableDisableView(activityLoginPasswordBinding.loginBtn, false);

        // Get the Intent that started this activity and extract the string
        Intent intent = getIntent();
        email = intent.getStringExtra("email");
        deviceToken = intent.getStringExtra("deviceToken");
        action();
    }
    private void action() {
        // requireNonNull throws if the activity's theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();

        activityLoginPasswordBinding.password.addTextChangedListener(textWatcher);
        activityLoginPasswordBinding.txtEmail.setText(email);

        //Back
        activityLoginPasswordBinding.back.setOnClickListener(view -> finish());

        //Email
        activityLoginPasswordBinding.emailChange.setOnClickListener((v)-> {
            Intent intent = new Intent(LoginPasswordActivity.this, SignInScreen.class);
            startActivity(intent);
            // Finishing here means backing out of SignInScreen does not return to this screen.
            finish();
        });

        // When this screen was opened from OTPActivity's password link, that screen is still below
        // it, so finishing returns to the code entry.
        activityLoginPasswordBinding.loginOtpBtn.setOnClickListener((v)-> finish());

        activityLoginPasswordBinding.loginBtn.setOnClickListener((v)-> {
            callLoginApi();
        });

        activityLoginPasswordBinding.forgetPass.setOnClickListener((v)-> {
            Intent intent = new Intent(LoginPasswordActivity.this, ResetPassword.class);
            // No finish, so backing out of ResetPassword returns here.
            startActivity(intent);
        });
    }

    TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            String password = activityLoginPasswordBinding.password.getText().toString().trim();
            // Example: "ab" or "  ab " trims to length 2 and keeps the button dimmed, while "abc"
            // enables it.
            enableDisableView(activityLoginPasswordBinding.loginBtn, (password.length() > 2));
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
    };

    private void callLoginApi() {
        LoginRequest request = new LoginRequest(email, activityLoginPasswordBinding.password.getText().toString().trim(),deviceToken);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        ApiCalls.getInstance(this).callApiPost("/patient/v1/tokens/login",json, (isSuccess, response)->{
            if(isSuccess){
                LoginResponse loginResponse = gson.fromJson(response, LoginResponse.class);
                AppPrefes appPrefes = new AppPrefes(this);
                // All three conditions must hold; when a password reset is flagged, or the token
                // is empty, nothing happens on this screen.
                if(!loginResponse.getResetPasswordNeeded() && loginResponse.getResponse() != null && !loginResponse.getResponse().isEmpty()){
                    appPrefes.saveData("responseToken",loginResponse.getResponse());
                    appPrefes.saveBoolData("loginFlag",true);
                    // The token and flag are saved before this call, which is sent with the
                    // token-bearing header rather than the one used for login.
                    callSaveUserDeviceData();
                }
            }
            // On failure ApiCalls shows the server's message on this screen, which stays for another try.
        },getHeaderWithoutToken(),true);
    }

    private void callSaveUserDeviceData() {
        String osVersion = Build.VERSION.RELEASE;
        // Same request as in OTPActivity, except that the last argument names the sign-in method.
        UserDeviceDataRequest request = new UserDeviceDataRequest("FXONTRACK", "3.9.4",osVersion,"ANDROID","CREDENTIALS");
        Gson gson = new Gson();
        String json = gson.toJson(request);
        ApiCalls.getInstance(this).callApiPost("/patient/v1/tokens/set-user-device",json, (isSuccess, response)->{
            if(isSuccess){
                Intent intent = new Intent(LoginPasswordActivity.this, HomeScreen.class);
                intent.putExtra("deviceToken",deviceToken);
                startActivity(intent);
                finish();
            }
        },getHeaderwithToken(),true);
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
}
