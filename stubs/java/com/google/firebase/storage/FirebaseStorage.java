// Stand-in for Firebase Cloud Storage: serves files from a local folder instead of Google's
// servers. The folder is the system property "ofx.firebase.storage" (default stubs/storage,
// relative to the working directory). Not the real library.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    public static final String ROOT_PROPERTY = "ofx.firebase.storage";
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    File root() {
        return new File(System.getProperty(ROOT_PROPERTY, "stubs/storage"));
    }
}
