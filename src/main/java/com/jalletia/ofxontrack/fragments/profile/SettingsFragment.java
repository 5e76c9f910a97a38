/*
 * Shows the profile settings screen inside a HomeScreen host. It inflates the bound layout, starts
 * a progress-tracking request whose parsed result is cached on the activity, wires the menu rows
 * and fills the version label. The unpair row is enabled only when the activity already holds a
 * progress-tracking result with a device id. Normal logout asks for confirmation, then deletes the
 * session token through ApiCalls and restarts at MainActivity. In demo mode the same button offers
 * to leave demo mode instead, and the change-password row only shows a toast.
 */
package com.jalletia.ofxontrack.fragments.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jalletia.ofxontrack.MainActivity;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.databinding.FragmentSettingsBinding;
import com.jalletia.ofxontrack.ui.activity.ChangePasswordScreen;
import com.jalletia.ofxontrack.ui.activity.HomeScreen;
import com.jalletia.ofxontrack.ui.activity.WebViewScreen;
import com.jalletia.ofxontrack.utils.AppPrefes;
import com.jalletia.ofxontrack.utils.api.ApiCalls;
import com.jalletia.ofxontrack.utils.interfaces.ClosefragmentInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import modal.response.ProgressTrackingResponseModal;

public class SettingsFragment extends Fragment {
    FragmentSettingsBinding fragmentSettingsBinding;
    View view;
    private final String TAG = "OFX_SETTINGS";
    ApiCalls apiCalls;
    ProgressTrackingResponseModal progressTrackingResponseModal;
    private AppPrefes appPrefes;
    private boolean isDemoMode;
    private HomeScreen activity;

    /**
     * Leaves closefragmentInterface null, so the back button relies on the one-argument
     * constructor to have a listener to call.
     */
    public SettingsFragment() {
    }

    ClosefragmentInterface closefragmentInterface;

    public SettingsFragment(ClosefragmentInterface closefragmentInterface) {
        this.closefragmentInterface = closefragmentInterface;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentSettingsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        view = fragmentSettingsBinding.getRoot();
        // The cast requires a HomeScreen host. The activity field and ApiCalls are set here,
        // before the request, init and setVersionInfo, all of which use them.
        activity = (HomeScreen) getActivity();
        apiCalls = ApiCalls.getInstance(activity);
        progressTrackingApiCall();
        init();
        setVersionInfo();
        return view;
    }

    /**
     * Requests today's progress tracking, with the day formatted as yyyy-MM-dd under Locale.US so
     * the query uses ASCII digits. On success the parsed response is kept in a field and also
     * stored on the activity, where init and other screens read it. On failure nothing changes.
     */
    public void progressTrackingApiCall() {
        Date d = new Date();
        SimpleDateFormat sdf_input = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String date = sdf_input.format(d);
        apiCalls.callApiGet("/patient/v1/treatment/progressTracking?today=" + date, (success, body) -> {
            if (success) {
                progressTrackingResponseModal = new Gson().fromJson(body, ProgressTrackingResponseModal.class);
                activity.setProgressTrackingResponseModal(progressTrackingResponseModal);
            }
        }, activity.getHeaderwithToken(), true);
    }

    private void init() {
        //disable unpair tv unless a device is paired
        if (activity.getProgressTrackingResponseModal() != null){
            enableDisableView(fragmentSettingsBinding.unpairTv, activity.getProgressTrackingResponseModal().getIotDeviceId()!=null);
        }
        else {
            enableDisableView(fragmentSettingsBinding.unpairTv, false);

        }


        appPrefes = new AppPrefes(activity);
        // Clears the row's selected state while the legal-notes screen starts, then restores it
        // 100 ms later through a main-looper Handler.
        fragmentSettingsBinding.licenceTv.setOnClickListener(view -> {
            view.setSelected(false);
            Intent intent = new Intent(getActivity(), WebViewScreen.class);
            intent.putExtra("SCREE_TO_SHOW", "legal_notes");
            startActivity(intent);
            new Handler(Looper.getMainLooper()).postDelayed(() -> view.setSelected(true), 100);
        });

        fragmentSettingsBinding.backButton.setOnClickListener(view ->closefragmentInterface.close());
        fragmentSettingsBinding.logoutBtn.setOnClickListener(view-> showLogoutDialog());
        fragmentSettingsBinding.unpairTv.setOnClickListener(view -> showUnpairDialog(activity, getString(R.string.unpair_dialog_text)));

        fragmentSettingsBinding.changePasswordTv.setOnClickListener(view -> {
            view.setSelected(false);
            startActivity(new Intent(getActivity(), ChangePasswordScreen.class));
            new Handler(Looper.getMainLooper()).postDelayed(() -> view.setSelected(true), 100);
        });

        // Must run after the listeners above. In demo mode it replaces the logout and
        // change-password listeners, so running it earlier would let the defaults overwrite them.
        checkAndSetDemoMode();
    }

    /**
     * Fills the version label from the installed package's versionName through the version_string
     * format. If the lookup throws NameNotFoundException, the stack trace is printed and the label
     * keeps its layout text.
     */
    private void setVersionInfo() {
        PackageInfo pInfo = null;
        try {
            pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            fragmentSettingsBinding.versionTv.setText(String.format(getString(R.string.version_string), pInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the session token on the server. Only on success does it clear the login flags and
     * wipe this activity's private preferences file from getPreferences. It then starts
     * MainActivity with CounterTime 2 and finishes the current activity, so back navigation does
     * not return here.
     */
    void logoutApi() {
        apiCalls.callApiDelete("/patient/v1/tokens", "", (success, body) -> {
            if (success) {
                appPrefes.saveBoolData("loginFlag", false);
                appPrefes.saveBoolData("UpdateHomehelper", false);
                SharedPreferences.Editor editor = getActivity().getPreferences(Context.MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("CounterTime", 2);
                activity.startActivity(intent);
                activity.finish(); // Destroys the activity
            }
        }, activity.getHeaderwithToken(), true);
    }

    /**
     * Validate if the process is running in demo mode and replace the change password and logout actions.
     */
    void checkAndSetDemoMode() {
        // Covers a call made before init has created the preferences wrapper.
        if (appPrefes == null) {
            appPrefes = new AppPrefes(activity);
        }
        isDemoMode = appPrefes.getBoolData("demoFlag");
        if (isDemoMode) {
            fragmentSettingsBinding.logoutBtn.setText(R.string.exit_demo_mode);


            // Replaces the normal logout listener. Choosing Yes clears demoFlag and starts
            // MainActivity, while No just closes the dialog.
            fragmentSettingsBinding.logoutBtn.setOnClickListener(view -> new MaterialAlertDialogBuilder(requireContext())
                    .setMessage("Do you want to exit demo mode?")
                    .setPositiveButton("Yes", (dialog, which) -> {
                        appPrefes.saveBoolData("demoFlag", false);
                        startActivity(new Intent(activity, MainActivity.class));

                    })
                    .setNegativeButton("No", (dialog, which) -> {
                    })
                    .show());

            fragmentSettingsBinding.changePasswordTv.setOnClickListener(view -> Toast.makeText(activity, getString(R.string.cant_change_demo_pwd), Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Shows a long Snackbar on the activity's content root, with its background set to the given
     * color value.
     */
    public void showMessage(String message, int color) {
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(color);
        snackbar.show();
    }

    public void showLogoutDialog() {
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.logout)
                .setMessage(R.string.logout_confirm)
                .setPositiveButton(R.string.log_out, (dialog, which) -> logoutApi())
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                }).show();
    }

    /**
     * Reuses the logout dialog layout, replacing its header, body text and confirm-button label
     * with the unpair strings. Being non-cancelable, it closes only through its two buttons.
     */
    public void showUnpairDialog(Activity activity, String text){
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.logout_dialog);
        TextView textView = dialog.findViewById(R.id.text_dialog);
        textView.setText(text);
        TextView headerView = dialog.findViewById(R.id.header_tv);
        headerView.setText(R.string.unpair_dialog_header);
        TextView noBtn = dialog.findViewById(R.id.cancel_dialog);
        noBtn.setOnClickListener(view -> dialog.dismiss());
        Button yesBtn = dialog.findViewById(R.id.btn_Logout);
        yesBtn.setText(R.string.unpair_settings);
        yesBtn.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }


    /**
     * Sets the enabled state on the view and, recursively, on every descendant. It then applies a
     * zero-length alpha animation kept after it ends, which fixes the drawn opacity at 1 when
     * enabled and at the end value 0.5 when disabled. The animation only changes drawing, so the
     * view's own alpha property is untouched.
     */
    public void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            for (int idx = 0; idx < group.getChildCount(); idx++) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
        AlphaAnimation alpha;
        if(enabled){
            alpha = new AlphaAnimation(1F, 1F);
        }
        else{
            alpha = new AlphaAnimation(0.1F, 0.5F);

        }

        alpha.setDuration(0); // Make animation instant
        alpha.setFillAfter(true); // Tell it to persist after the animation ends
        view.startAnimation(alpha);
    }

}
