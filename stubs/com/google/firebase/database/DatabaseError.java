/*
 * Stand-in for the Firebase Realtime Database client, kept in memory, because that SDK isn't served
 * here. The in-memory tree never cancels a listener, so only callers that report one build this.
 */
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
