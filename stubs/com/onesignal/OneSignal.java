// Stand-in for the OneSignal SDK (com.onesignal:OneSignal; the served SDK needs an app id, Firebase Messaging and its server to
// start): the device as OneSignal knows it, its player id made once per install, and the app's user id it sends pushes to.
package com.onesignal;

public class OneSignal {
    private static OSDevice userDevice;
    private static String externalUserId;

    public static synchronized OSDevice getUserDevice() {
        if (userDevice == null) {
            userDevice = new OSDevice();
        }
        return userDevice;
    }

    public static synchronized void setExternalUserId(String userId) {
        externalUserId = userId;
    }

    /** Hook: the user id the app gave for this device; null until it gives one. */
    public static synchronized String getExternalUserId() {
        return externalUserId;
    }
}
