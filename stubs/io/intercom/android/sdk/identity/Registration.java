// Stand-in for the Intercom SDK's Registration (io.intercom.android:intercom-sdk, served by no registry here): who signs in to
// the support messenger.
package io.intercom.android.sdk.identity;

public class Registration {
    private String userId;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}
