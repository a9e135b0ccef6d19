package com.google.firebase.database;

/**
 * Stand-in (see {@link FirebaseDatabase}): gets the children of a path, in key order, as they are
 * added, changed and removed; previousChildName is the key before the child, or null.
 */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot dataSnapshot, String previousChildName);

    void onChildChanged(DataSnapshot dataSnapshot, String previousChildName);

    void onChildRemoved(DataSnapshot dataSnapshot);

    void onChildMoved(DataSnapshot dataSnapshot, String previousChildName);

    void onCancelled(DatabaseError databaseError);
}
