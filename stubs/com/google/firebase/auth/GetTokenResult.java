// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, served by no registry here): an ID token.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
