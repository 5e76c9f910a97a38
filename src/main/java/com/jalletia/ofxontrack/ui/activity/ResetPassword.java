/*
 * Lets a user request a password reset by email. init wires the back and reset buttons and keeps
 * the reset button disabled until the email field holds at least three trimmed characters. A click
 * then checks the address against the platform email pattern before callApi posts it. Depending on
 * the server's isSignedInUser flag, the flow either moves to ResetPasswordConfirm with the email
 * or shows a blocking dialog whose Okay button closes this screen.
 */
package com.jalletia.ofxontrack.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.common.BaseActivity;
import com.jalletia.ofxontrack.databinding.ActivityResetPasswordBinding;
import com.jalletia.ofxontrack.utils.api.ApiCalls;

import java.util.Objects;

import modal.request.ResetPasswordModal;
import modal.response.ResetPasswordResponse;

public class ResetPassword extends BaseActivity {
    ActivityResetPasswordBinding activityResetPasswordBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before init, since every listener it installs reads views
        // through it.
        activityResetPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        init();
    }

    private void init() {
        //for hiding actionbar//
        Objects.requireNonNull(getSupportActionBar()).hide();
        activityResetPasswordBinding.backToMain.setOnClickListener(view -> finish());
        //for on click functionality
        activityResetPasswordBinding.resetBtn.setOnClickListener(view -> {
            // The watcher only gates on length, so this pattern check is what rejects input such
            // as "abc": that text enables the button but fails here and shows a Snackbar.
            if (isEmailValid(activityResetPasswordBinding.email.getText().toString().trim())) {
                callApi();
            } else {
                showMessage("Invalid Email");
            }
        });

        // Starts disabled because the watcher fires only on text changes, never for the initially
        // empty field.
        enableDisableView(activityResetPasswordBinding.resetBtn, false);
        activityResetPasswordBinding.email.addTextChangedListener(textWatcher);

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
            // Enabled once the trimmed email has more than two characters: "ab" leaves the button
            // disabled and "abc" enables it.
            enableDisableView(activityResetPasswordBinding.resetBtn,activityResetPasswordBinding.email.getText().toString().trim().length() > 2);
        }
    };
    private void callApi() {

        // The trimmed email is serialized with Gson and posted with the tokenless header.
        ResetPasswordModal resetPasswordModal = new ResetPasswordModal(activityResetPasswordBinding.email.getText().toString().trim());
        String jsonstring = new Gson().toJson(resetPasswordModal);
        ApiCalls.getInstance(this).callApiPost("/patient/v1/tokens/forgotPassword", jsonstring, (success, responseData) -> {
            if (success) {
               // A true isSignedInUser sends the user on to enter the verification code. The email
               // goes under the key "userNmae", which ResetPasswordConfirm reads back, and this
               // screen finishes so Back skips it.
               if (new Gson().fromJson(responseData, ResetPasswordResponse.class).getIsSignedInUser()) {
                    Intent intent = new Intent(this, ResetPasswordConfirm.class);
                    intent.putExtra("userNmae", activityResetPasswordBinding.email.getText().toString().trim());
                    startActivity(intent);
                    finish();
                } else
                    showMsg("We have reset your password and sent it to your email address.");
            }
        }, getHeaderWithoutToken(), true);

    }

    /**
     * Reuses the logout_dialog layout as a plain notice, with the header hidden, the cancel link
     * invisible and the confirm button relabelled Okay. The dialog is not cancelable, so Okay is
     * the only visible way to close it, and it also finishes this activity.
     */
    public void showMsg(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.logout_dialog);
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(message);
        TextView headerView = dialog.findViewById(R.id.header_tv);
        headerView.setVisibility(View.GONE);
        TextView dialogButton = dialog.findViewById(R.id.cancel_dialog);
        dialogButton.setVisibility(View.INVISIBLE);
        dialogButton.setOnClickListener(view -> dialog.dismiss());
        Button okayButton = dialog.findViewById(R.id.btn_Logout);

        okayButton.setText("Okay");

        okayButton.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }
    //function to validate email string//
    boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    //enable disable resetPasswordBtn//
    public void enableDisableView(View view, boolean enabled) {
        // Recurses into ViewGroup children so every nested view gets the same enabled state.
        view.setEnabled(enabled);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); idx++) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
        AlphaAnimation animation;
        // A zero-length animation with fillAfter holds its end alpha, so disabled views stay drawn
        // at 0.5 opacity and enabled ones at 1.
        if (enabled) {
            animation = new AlphaAnimation(1f, 1f);
        } else {
            animation = new AlphaAnimation(0.1f, 0.5f);
        }
        animation.setDuration(0);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
    public void showMessage(String message) {
        // Anchored on the screen's root container and shown long with the app's dark red
        // background.
        Snackbar mySnackbar = Snackbar.make(activityResetPasswordBinding.resetPwdContainer, message, Snackbar.LENGTH_LONG);
        mySnackbar.getView().setBackgroundColor(getResources().getColor(R.color.dark_ofx_red));
        mySnackbar.show();
    }
}
