package com.google.firebase.database;

/**
 * Stand-in (see {@link FirebaseDatabase}): the in-memory tree never fails or refuses a read, so no
 * listener is ever cancelled with one of these.
 */
public class DatabaseError {
    private DatabaseError() {
    }
}
