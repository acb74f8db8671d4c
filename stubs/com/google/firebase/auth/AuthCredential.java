// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, served by no registry here): a credential from an
// identity provider (its ID token).
package com.google.firebase.auth;

public abstract class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
