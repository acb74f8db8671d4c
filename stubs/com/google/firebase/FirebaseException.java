// Stand-in for Firebase's common exception (com.google.firebase:firebase-common, served by no registry here).
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String detailMessage) {
        super(detailMessage);
    }
}
