/*
 * Stand-in for the Firebase Realtime Database client, kept in memory, because that SDK isn't served
 * here. A reference is a path into FirebaseDatabase's tree.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    /** Pushes made so far in this process. */
    private static long pushes;

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** The node at pathString below this one; "a/b" goes two levels down. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) childPath.add(key);
        }
        return new DatabaseReference(database, childPath);
    }

    /** A new child with a unique key that sorts as a string after every key pushed before it. */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    /**
     * Stores value here (null deletes the node; maps and objects become child nodes) and
     * returns a task that is already complete once the tree holds the value.
     */
    public Task<Void> setValue(Object value) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try {
            database.write(path, value);
            source.setResult(null);
        } catch (RuntimeException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /** Sends the current value to listener now, and again after every write that touches it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    /** Stops sending values to listener. */
    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }

    /** "push-" and the push's number, zero-padded so string order is push order. */
    private static synchronized String nextPushKey() {
        return String.format("push-%019d", pushes++);
    }
}
