/*
 * Lets the user change their password from three fields: old, new and confirm. A text watcher
 * keeps the save button disabled until every field holds at least 2 trimmed characters. A click
 * then checks the fields in a fixed order and shows only the first failure in a red snackbar. When
 * all checks pass, it PUTs the three trimmed values as JSON and, on success, swaps the form for a
 * thank-you view. The back view simply finishes the activity.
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
import com.jalletia.ofxontrack.databinding.ActivityChangePasswordScreenBinding;
import com.jalletia.ofxontrack.utils.api.ApiCalls;

import java.util.Objects;

import modal.request.ChangePasswordModal;

public class ChangePasswordScreen extends BaseActivity {
    ActivityChangePasswordScreenBinding activityChangePasswordScreenBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before action() runs, because every listener it attaches reads
        // views through this field.
        activityChangePasswordScreenBinding = DataBindingUtil.setContentView(ChangePasswordScreen.this, R.layout.activity_change_password_screen);
        // action() hides the action bar; requireNonNull throws if the theme provides none.
        action();

        // Runs after the watchers are attached. The fields start empty and no text change has
        // fired yet, so without this call the button would start enabled.
        enableDisableView(activityChangePasswordScreenBinding.saveConfirmBtn, false);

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

            // The threshold is more than 1, so 2 characters enable the button. It is looser than
            // the click checks, which need 8 for the new and confirm fields. For example, old "ab"
            // with new and confirm "abc" enables the button, but a click then shows the
            // new-password length message.
            boolean allFieldsFilled = activityChangePasswordScreenBinding.newPassword.getText().toString().trim().length() > 1
                    && activityChangePasswordScreenBinding.oldPassword.getText().toString().trim().length() > 1
                    && activityChangePasswordScreenBinding.confirmPassword.getText().toString().trim().length() > 1;


            enableDisableView(activityChangePasswordScreenBinding.saveConfirmBtn, allFieldsFilled);


        }
    };

    /***
     * Sets up the input listeners and the button actions
     */
    private void action() {
        Objects.requireNonNull(getSupportActionBar()).hide();

        // All three fields share one watcher, so editing any of them re-evaluates the whole set.
        activityChangePasswordScreenBinding.oldPassword.addTextChangedListener(textWatcher);
        activityChangePasswordScreenBinding.newPassword.addTextChangedListener(textWatcher);
        activityChangePasswordScreenBinding.confirmPassword.addTextChangedListener(textWatcher);


        activityChangePasswordScreenBinding.saveConfirmBtn.setOnClickListener(view -> {

            // The checks run in this order: old length, new length, confirm length, then match.
            // Only the first failure is reported, so a short old password hides every other
            // problem.
            if (activityChangePasswordScreenBinding.oldPassword.getText().toString().trim().length() > 1) {
                if (activityChangePasswordScreenBinding.newPassword.getText().toString().trim().length() > 7) {
                    if (activityChangePasswordScreenBinding.confirmPassword.getText().toString().trim().length() > 7) {
                        // Both values are compared after trimming. So "password1 " matches
                        // "password1", and the trimmed value is also what gets sent.
                        if (activityChangePasswordScreenBinding.newPassword.getText().toString().trim()
                                .equals(activityChangePasswordScreenBinding.confirmPassword.getText().toString().trim()))
                            callapi();
                        else
                            showMessage("Your password and confirmation password do not match.");
                    } else {
                        showMessage("Confirm Password must contain at least 8 characters.");
                    }


                } else {
                    showMessage("New Password must contain at least 8 characters");
                }
            }

            else {
                // Appears only when the old field has 0 or 1 trimmed characters, which matches the
                // "> 1" test above.
                showMessage("Old Password must contain at least 2 characters.");
            }
        });


        activityChangePasswordScreenBinding.back.setOnClickListener(view -> finish());
    }

    /***
     * This method perform call api for change password
     */
    private void callapi() {
        String oldPassword = activityChangePasswordScreenBinding.oldPassword.getText().toString().trim();
        String newPassword = activityChangePasswordScreenBinding.newPassword.getText().toString().trim();
        String confirmPassword = activityChangePasswordScreenBinding.confirmPassword.getText().toString().trim();

        // The confirm value is sent along with the old and new ones, even though the match was
        // already checked on the device.
        ChangePasswordModal changePasswordModal = new ChangePasswordModal(oldPassword, newPassword,confirmPassword);
        String json = new Gson().toJson(changePasswordModal);
        ApiCalls.getInstance(ChangePasswordScreen.this)
                .callApiPut("/patient/v1/tokens/changePassword", json, (success, response) -> {
                    // On failure the callback does nothing here, so the form stays visible and
                    // unchanged.
                    if (success) {
                        activityChangePasswordScreenBinding.mid.setVisibility(View.GONE);
                        activityChangePasswordScreenBinding.forgetPass.setVisibility(View.GONE);
                        activityChangePasswordScreenBinding.thankyou.setVisibility(View.VISIBLE);
                    }
                }, getHeaderwithToken(), true);
    }

    public void showMessage(String message) {
        // Anchors to the window's content root, so the message shows at the bottom of whatever
        // layout is current.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.dark_ofx_red));
        snackbar.show();
    }


    /**
     * Recurses through ViewGroups, so a composite button and all its children get the same enabled
     * state.
     */
    public void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); idx++) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }

        AlphaAnimation alpha = null;
        if (enabled) {
            alpha = new AlphaAnimation(1F, 1F);
        } else {
            // With zero duration and fillAfter, the end alpha of 0.5 is applied at once and kept.
            // Enabling applies 1 to 1, which restores full opacity.
            alpha = new AlphaAnimation(0.1F, 0.5F);
        }
        alpha.setDuration(0); // Make animation instant
        alpha.setFillAfter(true); // Tell it to persist after the animation ends
        view.startAnimation(alpha);

    }
}
