/*
 * Stand-in for the Firebase Realtime Database client, kept in memory, because that SDK isn't served
 * here. One process-wide tree of nested maps whose children are in string order of their keys;
 * listeners hear about every write at, below or above their node, on the main looper.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    static final Gson GSON = new Gson();

    private static FirebaseDatabase instance;

    /** null, a leaf (a JsonPrimitive) or a TreeMap of child key to node. Guarded by "this". */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * The tree lives as long as the process whatever the flag says, so this does nothing. Unlike
     * the real client it never throws, because Robolectric creates a new Application, which calls
     * this again, for every test in the same JVM.
     */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    /** Replaces the node at path (null deletes it) and tells every listener whose node it touches. */
    synchronized void write(List<String> path, Object value) {
        root = put(root, path, 0, toNode(GSON.toJsonTree(value)));
        for (Registration registration : registrations) {
            if (isPrefix(path, registration.path) || isPrefix(registration.path, path)) {
                deliver(registration);
            }
        }
    }

    synchronized void listen(List<String> path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        registrations.add(registration);
        deliver(registration);
    }

    synchronized void unlisten(ValueEventListener listener) {
        registrations.removeIf(registration -> registration.listener == listener);
    }

    /** Takes the snapshot now and posts it, so the listener sees the tree as it was after this write. */
    private void deliver(Registration registration) {
        Object node = root;
        for (String key : registration.path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        String key = registration.path.isEmpty() ? null
                : registration.path.get(registration.path.size() - 1);
        DataSnapshot snapshot = new DataSnapshot(key, toJson(node));
        new Handler(Looper.getMainLooper()).post(() -> registration.listener.onDataChange(snapshot));
    }

    /** Returns node with value set at path[depth..]; maps left empty are removed, as in Firebase. */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) return value;
        TreeMap<String, Object> map = node instanceof TreeMap
                ? (TreeMap<String, Object>) node : new TreeMap<>();
        String key = path.get(depth);
        Object child = put(map.get(key), path, depth + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    /** Gson's tree of the written value as nodes: objects become maps, nulls vanish. */
    private static Object toNode(JsonElement json) {
        if (json.isJsonNull()) return null;
        if (json.isJsonPrimitive()) return json;
        TreeMap<String, Object> map = new TreeMap<>();
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            Object child = toNode(entry.getValue());
            if (child != null) map.put(entry.getKey(), child);
        }
        return map.isEmpty() ? null : map;
    }

    /** A fresh copy of node for a snapshot; objects keep the key order of the map. */
    private static JsonElement toJson(Object node) {
        if (node == null) return JsonNull.INSTANCE;
        if (!(node instanceof Map)) return (JsonElement) node;
        JsonObject object = new JsonObject();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            object.add((String) entry.getKey(), toJson(entry.getValue()));
        }
        return object;
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    private static class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
