// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, served by no registry here): a generic OAuth provider
// (e.g. "apple.com"). Scopes and custom parameters shape the provider's web page, which the stand-in does not show.
package com.google.firebase.auth;

import java.util.List;

public class OAuthProvider extends FederatedAuthProvider {

    private OAuthProvider(String providerId) {
        super(providerId);
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public static class Builder {
        private final String providerId;

        private Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder setScopes(List<String> scopes) {
            return this;
        }

        public Builder addCustomParameter(String key, String value) {
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId);
        }
    }
}
