// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, served by no registry here): the signed-in user.
// Its ID token is the account's e-mail address (the backend stand-in keys SNS accounts by the token); FirebaseAuth.setNextTokenFailure
// makes the next token fail.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        Exception failure = FirebaseAuth.takeNextTokenFailure();
        return failure != null ? Tasks.forException(failure) : Tasks.forResult(new GetTokenResult(email));
    }
}
