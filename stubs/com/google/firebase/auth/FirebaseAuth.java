// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, served by no registry here): signs users in on the
// device, with no server. A Google credential signs in the account its ID token names (a JWT's "email" claim, or the token text);
// a provider's web flow (startActivityForSignInWithProvider) signs in the account a test set with setProviderAccount, and is
// cancelled by the user when none is set. setNextSignInFailure makes the next sign-in fail, setNextTokenFailure the next ID token.
package com.google.firebase.auth;

import android.app.Activity;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final Map<String, String> providerAccounts = new HashMap<>();
    private static Exception nextFailure;
    private static Exception nextTokenFailure;

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    // ---- Hooks

    /** The account (an e-mail address) that the web sign-in of providerId (e.g. "apple.com") returns; null: the user cancels. */
    public static synchronized void setProviderAccount(String providerId, String email) {
        providerAccounts.put(providerId, email);
    }

    /** The next sign-in, of any kind, fails with e. */
    public static synchronized void setNextSignInFailure(Exception e) {
        nextFailure = e;
    }

    /** The next ID token a signed-in user asks for fails with e (null: tokens are given again). */
    public static synchronized void setNextTokenFailure(Exception e) {
        nextTokenFailure = e;
    }

    static synchronized Exception takeNextTokenFailure() {
        Exception e = nextTokenFailure;
        nextTokenFailure = null;
        return e;
    }

    // ---- API

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** A sign-in left pending by an earlier activity; the stand-in's web flows finish at once, so there is none. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, FederatedAuthProvider provider) {
        String email;
        synchronized (FirebaseAuth.class) {
            email = providerAccounts.get(provider.getProviderId());
        }
        if (email == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEB_CONTEXT_CANCELED", "The web operation was canceled by the user."));
        }
        return signIn(email);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return signIn(accountOf(credential.idToken));
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signIn(String email) {
        Exception failure;
        synchronized (FirebaseAuth.class) {
            failure = nextFailure;
            nextFailure = null;
        }
        if (failure != null) {
            return Tasks.forException(failure);
        }
        if (email == null || email.isEmpty()) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."));
        }
        FirebaseUser user = new FirebaseUser(email);
        currentUser = user;
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }

    private static String accountOf(String idToken) {
        if (idToken == null) {
            return null;
        }
        String[] parts = idToken.split("\\.");
        if (parts.length == 3) {
            try {
                String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), "UTF-8");
                String email = new JSONObject(payload).optString("email");
                if (!email.isEmpty()) {
                    return email;
                }
            } catch (Exception e) {
                // not a JWT: the token text names the account
            }
        }
        return idToken;
    }
}
