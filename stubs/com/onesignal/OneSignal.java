// Stand-in for the OneSignal SDK (com.onesignal:OneSignal; the served SDK needs an app id, Firebase Messaging and its server to
// start, and the app only reads the player id): the device as OneSignal knows it; its player id is made once per install.
package com.onesignal;

public class OneSignal {
    private static OSDevice userDevice;

    public static synchronized OSDevice getUserDevice() {
        if (userDevice == null) {
            userDevice = new OSDevice();
        }
        return userDevice;
    }
}
