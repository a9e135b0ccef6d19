package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;

/**
 * Stand-in for the Firebase Realtime Database client (firebase-database is not served): one
 * in-process, in-memory JSON tree shared by every screen of the app, with only the members the app
 * calls. Writes change the tree at once; value and child listeners get their events on the main
 * thread, as the real client delivers them. The tree starts from {@code /firebase-database.json}
 * on the class path (the game's {@code questionList}).
 */
public class FirebaseDatabase {
    private static final int VALUE = 0, ADDED = 1, CHANGED = 2, REMOVED = 3;
    private static FirebaseDatabase instance;

    /** The tree: a HashMap per node, a String (or number/boolean) per leaf; empty nodes are dropped. */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            instance.root = copy(new Gson().fromJson(new InputStreamReader(
                    FirebaseDatabase.class.getResourceAsStream("/firebase-database.json"), StandardCharsets.UTF_8), Map.class));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return copy(node);
    }

    synchronized void write(List<String> path, Object value) {
        List<Object> before = new ArrayList<>();
        for (Registration registration : registrations) {
            before.add(read(registration.path));
        }
        root = withValue(root, path, 0, value);
        for (int i = 0; i < before.size(); i++) {
            Registration registration = registrations.get(i);
            Object after = read(registration.path);
            if (registration.value != null && !Objects.equals(before.get(i), after)) {
                post(registration, VALUE, new DataSnapshot(after), null);
            } else if (registration.child != null) {
                postChildEvents(registration, before.get(i), after);
            }
        }
    }

    synchronized void listen(List<String> path, ValueEventListener value, ChildEventListener child) {
        Registration registration = new Registration(path, value, child);
        registrations.add(registration);
        if (value != null) {
            post(registration, VALUE, new DataSnapshot(read(path)), null);
        } else {
            postChildEvents(registration, null, read(path));
        }
    }

    synchronized void unlisten(Object listener) {
        registrations.removeIf(registration -> registration.value == listener || registration.child == listener);
    }

    private synchronized boolean active(Registration registration) {
        return registrations.contains(registration);
    }

    /** Child events from one state of the listened node to the next, in key order. */
    private void postChildEvents(Registration registration, Object before, Object after) {
        Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : new HashMap<>();
        Map<?, ?> now = after instanceof Map ? (Map<?, ?>) after : new HashMap<>();
        TreeSet<String> keys = new TreeSet<>();
        for (Object key : old.keySet()) keys.add((String) key);
        for (Object key : now.keySet()) keys.add((String) key);
        String previous = null;
        for (String key : keys) {
            if (!now.containsKey(key)) {
                post(registration, REMOVED, new DataSnapshot(old.get(key)), null);
                continue;
            }
            if (!old.containsKey(key)) {
                post(registration, ADDED, new DataSnapshot(now.get(key)), previous);
            } else if (!Objects.equals(old.get(key), now.get(key))) {
                post(registration, CHANGED, new DataSnapshot(now.get(key)), previous);
            }
            previous = key;
        }
    }

    private void post(final Registration registration, final int event, final DataSnapshot snapshot, final String previous) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!active(registration)) return;
                if (event == VALUE) registration.value.onDataChange(snapshot);
                else if (event == ADDED) registration.child.onChildAdded(snapshot, previous);
                else if (event == CHANGED) registration.child.onChildChanged(snapshot, previous);
                else registration.child.onChildRemoved(snapshot);
            }
        });
    }

    /** The tree with value put at path (null removes it); nodes on the path are copied, not changed. */
    private static Object withValue(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return copy(value);
        HashMap<String, Object> map = node instanceof Map ? new HashMap<>((Map<String, Object>) node) : new HashMap<>();
        Object child = withValue(map.get(path.get(index)), path, index + 1, value);
        if (child == null) map.remove(path.get(index));
        else map.put(path.get(index), child);
        return map.isEmpty() ? null : map;
    }

    /** A deep copy with every node a HashMap, as the real client hands values out; empty nodes become null. */
    static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = copy(entry.getValue());
            if (child != null) map.put(String.valueOf(entry.getKey()), child);
        }
        return map.isEmpty() ? null : map;
    }

    private static class Registration {
        final List<String> path;
        final ValueEventListener value;
        final ChildEventListener child;

        Registration(List<String> path, ValueEventListener value, ChildEventListener child) {
            this.path = path;
            this.value = value;
            this.child = child;
        }
    }
}
