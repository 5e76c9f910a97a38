// Stand-in for Firebase Realtime Database's DatabaseReference: a path into the JSON tree served
// by FirebaseDatabase. Listeners get the node's snapshot on the main thread unless removed before
// it arrives. Not the real library.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatabaseReference {
    private static final List<ValueEventListener> attached = new ArrayList<>();
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    /** Accepts a single key or a slash-separated path such as "a/b". */
    public DatabaseReference child(String pathString) {
        List<String> parts = new ArrayList<>(Arrays.asList(path));
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return new DatabaseReference(database, parts.toArray(new String[0]));
    }

    /**
     * Reads the tree now and posts the node's snapshot (or, if the file cannot be read, a
     * DatabaseError) to the listener on the main thread.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        attached.add(listener);
        try {
            JsonElement node = database.readTree();
            for (String key : path) {
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            }
            final DataSnapshot snapshot = new DataSnapshot(node);
            main.post(() -> {
                if (attached.contains(listener)) {
                    listener.onDataChange(snapshot);
                }
            });
        } catch (IOException e) {
            final DatabaseError error = new DatabaseError(e.toString());
            main.post(() -> listener.onCancelled(error));
        }
        return listener;
    }

    /** A listener removed before its snapshot is posted never hears of it. */
    public void removeEventListener(ValueEventListener listener) {
        attached.remove(listener);
    }
}
