/*
 * Holds one Firebase config object in a static field that any code can set and read, with no
 * behaviour beyond the default application startup.
 */
package com.jalletia.ofxontrack;

import android.app.Application;

import modal.FirebaseConfigModal;

public class App extends Application {

    static FirebaseConfigModal firebaseConfigModal;

    public static FirebaseConfigModal getFirebaseConfigModal() {
        return firebaseConfigModal;
    }

    public static void setFirebaseConfigModal(FirebaseConfigModal firebaseConfigModal) {
        App.firebaseConfigModal = firebaseConfigModal;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
