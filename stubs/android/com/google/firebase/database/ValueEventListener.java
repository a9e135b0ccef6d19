package com.google.firebase.database;

/** Stand-in (see {@link FirebaseDatabase}): gets the value of a path now and after each change. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
