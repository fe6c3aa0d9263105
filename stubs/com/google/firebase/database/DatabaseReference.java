/*
 * Stand-in for the Firebase Realtime Database client, kept in memory, because that SDK isn't served
 * here. A reference is a path into FirebaseDatabase's tree.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DatabaseReference {

    /** In ASCII order, so push keys compare as strings in the order they were made. */
    private static final String KEY_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static long lastPushTime;
    private static int pushesThisMillisecond;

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

    /** A new child with a unique key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    /**
     * Stores value here (null deletes the node; maps, lists and objects become child nodes) and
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

    /** 8 characters of time in milliseconds, 4 of a counter within that millisecond, 8 random. */
    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now > lastPushTime) {
            lastPushTime = now;
            pushesThisMillisecond = 0;
        } else {
            // Same millisecond, or the clock went back: stay on the last time and count on.
            pushesThisMillisecond++;
        }
        StringBuilder key = new StringBuilder();
        append(key, lastPushTime, 8);
        append(key, pushesThisMillisecond, 4);
        for (int i = 0; i < 8; i++) {
            key.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return key.toString();
    }

    /** Appends value in base 64 over KEY_CHARS, most significant digit first, in digits places. */
    private static void append(StringBuilder key, long value, int digits) {
        char[] chars = new char[digits];
        for (int i = digits - 1; i >= 0; i--) {
            chars[i] = KEY_CHARS.charAt((int) (value % 64));
            value /= 64;
        }
        key.append(chars);
    }
}
