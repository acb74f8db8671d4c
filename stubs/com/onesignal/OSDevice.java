// Stand-in for the OneSignal SDK (com.onesignal:OneSignal; the app only reads the player id): this device's OneSignal ids.
package com.onesignal;

import java.util.UUID;

public class OSDevice {
    private final String userId = UUID.randomUUID().toString();

    /** The OneSignal player id. */
    public String getUserId() {
        return userId;
    }
}
