/** Stand-in for a Firebase Auth user; never created, since nobody signs in. */
package com.google.firebase.auth;

public class FirebaseUser {
}
