/*
 * Stand-in for the Firebase Realtime Database client, kept in memory, because that SDK isn't served
 * here. Callbacks arrive on the main looper.
 */
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {

    /** The node's value when the listener was added, then after every write that touches it. */
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
