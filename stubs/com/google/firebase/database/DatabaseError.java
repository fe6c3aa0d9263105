/*
 * Stand-in for the Firebase Realtime Database client, kept in memory, because that SDK isn't served
 * here. The in-memory tree never cancels a listener, so nothing builds this; it is only the type of
 * ValueEventListener.onCancelled's argument.
 */
package com.google.firebase.database;

public class DatabaseError {
}
