package com.google.firebase.database;

/**
 * Stand-in (see {@link FirebaseDatabase}): the value of one path at the time of an event.
 */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** A HashMap for a node, a String (or number/boolean) for a leaf, null for nothing. */
    public Object getValue() {
        return FirebaseDatabase.copy(value);
    }
}
