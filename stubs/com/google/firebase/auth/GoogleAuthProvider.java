// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, served by no registry here): builds a credential from a
// Google account's ID token.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        return new AuthCredential(idToken) {
        };
    }
}
