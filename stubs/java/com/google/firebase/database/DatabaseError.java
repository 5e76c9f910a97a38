// Stand-in for Firebase Realtime Database's DatabaseError (here: the data file could not be
// read). Not the real library.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public Exception toException() {
        return new RuntimeException("Firebase Database error: " + message);
    }
}
