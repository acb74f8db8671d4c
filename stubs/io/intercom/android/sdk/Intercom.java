// Stand-in for the Intercom SDK (io.intercom.android:intercom-sdk, served by no registry here): the support messenger and help
// centre. It keeps the user's registration (getRegisteredUserId: the signed-in user's id) and the screens asked for, in order
// (getOpenedScreens: "messenger", "helpCenter").
package io.intercom.android.sdk;

import io.intercom.android.sdk.identity.Registration;

import java.util.ArrayList;
import java.util.List;

public class Intercom {
    private static final Intercom CLIENT = new Intercom();

    private final List<String> openedScreens = new ArrayList<>();
    private boolean userRegistered;
    private String registeredUserId;

    public static Intercom client() {
        return CLIENT;
    }

    public void registerUnidentifiedUser() {
        userRegistered = true;
        registeredUserId = null;
    }

    public void registerIdentifiedUser(Registration registration) {
        userRegistered = true;
        registeredUserId = registration.getUserId();
    }

    public void displayMessenger() {
        openedScreens.add("messenger");
    }

    public void displayHelpCenter() {
        openedScreens.add("helpCenter");
    }

    public void logout() {
        userRegistered = false;
        registeredUserId = null;
    }

    /** Hook: whether a user is registered now. */
    public boolean isUserRegistered() {
        return userRegistered;
    }

    /** Hook: the id of the signed-in user registered now; null for none or an unidentified one. */
    public String getRegisteredUserId() {
        return registeredUserId;
    }

    /** Hook: the screens opened so far, oldest first. */
    public List<String> getOpenedScreens() {
        return openedScreens;
    }
}
