// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, served by no registry here): the device's
// registration token, made once per install (a test may set it with setToken).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Hook: the token this device gets. */
    public static synchronized void setToken(String value) {
        token = value;
    }

    public Task<String> getToken() {
        synchronized (FirebaseMessaging.class) {
            if (token == null) {
                token = "fcm-" + UUID.randomUUID();
            }
            return Tasks.forResult(token);
        }
    }
}
