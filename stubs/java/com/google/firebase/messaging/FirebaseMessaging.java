// Stand-in for Firebase Cloud Messaging: hands out a push token made once per app install (a
// random id kept in the app's SharedPreferences) instead of asking Google's servers. A new token
// is also given to the app's messaging service as an intent (see FirebaseMessagingService).
// Not the real library.
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {
    private static final String PREFS = "com.google.firebase.messaging";
    private static final String TOKEN_KEY = "token";
    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    /** Like the real one, needs FirebaseApp.initializeApp first. */
    public static FirebaseMessaging getInstance() {
        Context context = FirebaseApp.applicationContext();
        if (context == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized");
        }
        return new FirebaseMessaging(context);
    }

    /** The task is already complete; its listeners run on the main thread. */
    public Task<String> getToken() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(TOKEN_KEY, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(TOKEN_KEY, token).apply();
            deliverNewToken(token);
        }
        return Tasks.forResult(token);
    }

    private void deliverNewToken(String token) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
            Intent newToken = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                    .setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name))
                    .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token);
            try {
                context.startService(newToken);
            } catch (RuntimeException ignored) {
                // e.g. not allowed from the background; the token is still handed out.
            }
        }
    }
}
