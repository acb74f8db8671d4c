// Stand-in for Play Core in-app review (com.google.android.play:core 1.x, served by no registry here): thrown by getResult of a failed task.
package com.google.android.play.core.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
