/*
 * Filters incoming broadcasts to the SMS Retriever action, reads the Status from the extras and
 * forwards the SMS text to the registered listener. Text is passed on only when the status code is
 * SUCCESS and both the listener and the message are non-null. Broadcasts with another action, no
 * extras or another status are ignored.
 */
package com.jalletia.ofxontrack.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS Retriever broadcast and hands a successfully retrieved SMS text to its listener.
 */
public class AppSMSBroadcastReceiver extends BroadcastReceiver {

    public interface OnSmsReceiveListener {
        void onReceive(String message);
    }

    /**
     * Null until setOnSmsReceiveListener is called; each call replaces the previous listener.
     */
    private OnSmsReceiveListener onSmsReceiveListener;

    public void setOnSmsReceiveListener(OnSmsReceiveListener onSmsReceiveListener) {
        this.onSmsReceiveListener = onSmsReceiveListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // A missing status or any code other than SUCCESS ends handling with nothing delivered.
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
            // A message that arrives before a listener is set is dropped.
            if (onSmsReceiveListener != null && message != null) {
                onSmsReceiveListener.onReceive(message);
            }
        }
    }
}
