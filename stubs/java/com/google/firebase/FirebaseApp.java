// Stand-in for Firebase core (FirebaseApp): keeps the application context for the other
// Firebase stand-ins. Not the real library.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** Each call records the given context's application context (a new app in each test run). */
    public static FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    /** The context given to initializeApp, or null before it (used by the other stand-ins). */
    public static Context applicationContext() {
        return instance == null ? null : instance.context;
    }
}
