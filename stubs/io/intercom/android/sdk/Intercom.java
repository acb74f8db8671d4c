// Stand-in for the Intercom SDK (io.intercom.android:intercom-sdk, served by no registry here): the support messenger and help
// centre. It keeps the user's registration and the screens asked for, in order (getOpenedScreens: "messenger", "helpCenter").
package io.intercom.android.sdk;

import java.util.ArrayList;
import java.util.List;

public class Intercom {
    private static final Intercom CLIENT = new Intercom();

    private final List<String> openedScreens = new ArrayList<>();
    private boolean userRegistered;

    public static Intercom client() {
        return CLIENT;
    }

    public void registerUnidentifiedUser() {
        userRegistered = true;
    }

    public void displayMessenger() {
        openedScreens.add("messenger");
    }

    public void displayHelpCenter() {
        openedScreens.add("helpCenter");
    }

    public void logout() {
        userRegistered = false;
    }

    /** Hook: whether a user is registered now. */
    public boolean isUserRegistered() {
        return userRegistered;
    }

    /** Hook: the screens opened so far, oldest first. */
    public List<String> getOpenedScreens() {
        return openedScreens;
    }
}
