// Stand-in for Firebase Realtime Database's DataSnapshot: one JSON node, mapped onto a class by
// field name with Gson. Not the real library.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    /** Null for a missing node; otherwise the node's keys set the fields of the same names. */
    public <T> T getValue(Class<T> valueType) {
        if (node == null || node.isJsonNull()) {
            return null;
        }
        return new Gson().fromJson(node, valueType);
    }
}
