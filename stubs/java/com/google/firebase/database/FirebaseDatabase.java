// Stand-in for Firebase Realtime Database: serves a JSON tree read from a local file instead of
// Google's servers. The file is the system property "ofx.firebase.database" (default
// stubs/data/firebase-database.json, relative to the working directory). Not the real library.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseDatabase {
    public static final String PATH_PROPERTY = "ofx.firebase.database";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    /** Reads the whole tree afresh, so each new listener sees the file as it is now. */
    JsonElement readTree() throws IOException {
        File file = new File(System.getProperty(PATH_PROPERTY, "stubs/data/firebase-database.json"));
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new IOException("Invalid JSON in " + file + ": " + e.getMessage(), e);
        }
    }
}
