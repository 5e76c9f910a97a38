/*
 * Second step of the password reset: the user enters the emailed verification code and a new
 * password twice. onCreate reads the username passed by ResetPassword, action wires the listeners,
 * and the confirm button starts disabled until all three fields hold at least two trimmed
 * characters. A click applies stricter checks in order before callapi posts the username, both
 * passwords and the code. On success the screen simply closes.
 */
package com.jalletia.ofxontrack.ui.activity;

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
import com.jalletia.ofxontrack.databinding.ActivityResetPasswordConfirmBinding;
import com.jalletia.ofxontrack.utils.api.ApiCalls;

import java.util.Objects;

import modal.request.ConfirmPasswordModal;

public class ResetPasswordConfirm extends BaseActivity {
    ActivityResetPasswordConfirmBinding activityResetPasswordConfirmBinding;
    /**
     * Email forwarded by ResetPassword, sent as the username in the confirm request.
     */
    String userName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityResetPasswordConfirmBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password_confirm);


        // getExtras() is dereferenced directly, so this activity must be started with extras. The
        // key "userNmae" must match the one ResetPassword writes.
        userName=getIntent().getExtras().getString("userNmae");
        action();
        //for enable disable resetConfirmBtn
        enableDisableView(activityResetPasswordConfirmBinding.resetConfirmBtn, false);

    }
    private void action() {
        //for hiding actionbar
        Objects.requireNonNull(getSupportActionBar()).hide();
        // for back button click listerner
        activityResetPasswordConfirmBinding.backToMain.setOnClickListener(view -> finish());

        //for on click functionality
        activityResetPasswordConfirmBinding.resetConfirmBtn.setOnClickListener(view -> {
            // Checks run in order and report only the first failure: the code needs at least 4
            // trimmed characters, each password at least 8, and then both passwords must match.
            // For example, code "123" shows "Check Verification Code." even if the passwords are
            // also wrong.
            if (activityResetPasswordConfirmBinding.code.getText().toString().trim().length() > 3) {
                if (activityResetPasswordConfirmBinding.password.getText().toString().trim().length() > 7) {
                    if (activityResetPasswordConfirmBinding.confirmPassword.getText().toString().trim().length() > 7) {
                        // Compared after trimming, so "secret123 " and "secret123" count as equal.
                        if (activityResetPasswordConfirmBinding.password.getText().toString().trim().
                                equals(activityResetPasswordConfirmBinding.confirmPassword.getText().toString().trim())) {
                            callapi();
                        } else {
                            showMessage("Passwords doesn\'t match.");
                        }
                    } else {
                        showMessage("Password must contain at least 8 characters.");
                    }
                } else {
                    showMessage("Password must contain at least 8 characters.");
                }
            } else {
                showMessage("Check Verification Code.");
            }
        });

        //focus on edittext
        activityResetPasswordConfirmBinding.password.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // Uses integer division: with the button's bottom at 1200 px, the scroll view
                // moves to y = 300.
                activityResetPasswordConfirmBinding.resetConfirmScroll.scrollTo(0, (activityResetPasswordConfirmBinding.resetConfirmBtn.getBottom() / 4));
            }
        });
        //focus on edittext
        activityResetPasswordConfirmBinding.confirmPassword.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // Scrolls to the button's full bottom offset, further than the password field
                // does.
                activityResetPasswordConfirmBinding.resetConfirmScroll.scrollTo(0, activityResetPasswordConfirmBinding.resetConfirmBtn.getBottom());
            }
        });
        activityResetPasswordConfirmBinding.confirmPassword.addTextChangedListener(textWatcher);
        activityResetPasswordConfirmBinding.password.addTextChangedListener(textWatcher);
        activityResetPasswordConfirmBinding.code.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Looser than the click checks: each of the three fields needs only two trimmed
            // characters to enable the button, so a 2-character code enables it but is rejected on
            // click.
            enableDisableView(activityResetPasswordConfirmBinding.resetConfirmBtn,activityResetPasswordConfirmBinding.confirmPassword.getText().toString().trim().length() > 1
                    && activityResetPasswordConfirmBinding.password.getText().toString().trim().length() > 1
                    && activityResetPasswordConfirmBinding.code.getText().toString().trim().length() > 1);

        }
    };

    private void callapi() {
        String password = activityResetPasswordConfirmBinding.password.getText().toString().trim();
        String confirmPassword = activityResetPasswordConfirmBinding.confirmPassword.getText().toString().trim();
        String verificationCode = activityResetPasswordConfirmBinding.code.getText().toString().trim();

        // Passwords are sent trimmed, matching what the click checks compared.
        ConfirmPasswordModal confirmPasswordModal = new ConfirmPasswordModal(userName, password, confirmPassword, verificationCode);
        String jsonstring = new Gson().toJson(confirmPasswordModal);
        // Posted with the tokenless header. Only success is handled: finish does not land on
        // ResetPassword, which already finished itself, and on failure this screen stays open.
        ApiCalls.getInstance(this).callApiPost("/patient/v1/tokens/confirmForgotPassword", jsonstring, (success, responseData) -> {
            if (success){
                finish();
            }
        }, getHeaderWithoutToken(), true);

    }
    //show message dialog//
    public void showMessage(String message) {
        // Anchored on the window's content view rather than a layout container.
        Snackbar mySnackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        mySnackbar.getView().setBackgroundColor(getResources().getColor(R.color.dark_ofx_red));
        mySnackbar.show();
    }
    //enable disable resetPasswordConfirmBtn//
    public void enableDisableView(View view, boolean enabled) {
        // Same recursive enable routine as the other screens; disabled views are held at 0.5
        // opacity by the zero-length fillAfter animation.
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
