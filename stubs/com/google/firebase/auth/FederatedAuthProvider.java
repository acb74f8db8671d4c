// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, served by no registry here): a provider signed in to
// through its web flow.
package com.google.firebase.auth;

public abstract class FederatedAuthProvider {
    private final String providerId;

    FederatedAuthProvider(String providerId) {
        this.providerId = providerId;
    }

    public String getProviderId() {
        return providerId;
    }
}
