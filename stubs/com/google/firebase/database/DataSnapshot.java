/*
 * Stand-in for the Firebase Realtime Database client, kept in memory, because that SDK isn't served
 * here. A snapshot is an unchanging copy of one node, taken when it was delivered.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    /** The last segment of the node's path; null at the root. */
    public String getKey() {
        return key;
    }

    /** The children in key order; none when the node is a leaf or absent. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /**
     * The node as valueType: a map fills the fields of the same names (other keys are ignored), a
     * leaf gives String, Long, Boolean and the like. null when the node is absent.
     */
    public <T> T getValue(Class<T> valueType) {
        return FirebaseDatabase.GSON.fromJson(value, valueType);
    }
}
