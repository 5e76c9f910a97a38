package com.jalletia.ofxontrack.utils;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalletia.ofxontrack.R;

/**
 * Shows a message dialog with one OK button and reports how it was closed.
 */
public class Popup {

    /**
     * Receives true when OK is pressed, false when the dialog is cancelled with Back.
     */
    public interface PopupCallback {
        void onPopupResult(boolean confirmed);
    }

    public Popup() {
    }

    public void showPopupNormal(AppCompatActivity activity, String message, PopupCallback callback) {
        showPopupNormal(activity, null, message, callback, R.layout.dialog_error_popup);
    }

    public void showPopupNormal(AppCompatActivity activity, String message, PopupCallback callback, int layoutRes) {
        showPopupNormal(activity, null, message, callback, layoutRes);
    }

    /**
     * The layout must hold the TextViews popup_title and popup_message and the view popup_ok. A
     * null or empty title hides popup_title.
     */
    public void showPopupNormal(AppCompatActivity activity, String title, String message, PopupCallback callback, int layoutRes) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutRes);

        TextView titleView = dialog.findViewById(R.id.popup_title);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        TextView messageView = dialog.findViewById(R.id.popup_message);
        messageView.setText(message);

        dialog.findViewById(R.id.popup_ok).setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onPopupResult(true);
            }
        });
        dialog.setOnCancelListener(d -> {
            if (callback != null) {
                callback.onPopupResult(false);
            }
        });
        dialog.show();
    }
}
