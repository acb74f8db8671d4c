// Stand-in for Play Core in-app review (com.google.android.play:core 1.x, served by no registry here): Play Core's own task.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract ResultT getResult();

    public abstract Exception getException();

    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);
}
