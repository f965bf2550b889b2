// Stands in for com.google.android.play.core.tasks.Task (Play Core is not served by any registry). The
// stand-in's tasks are finished when they are made.
package com.google.android.play.core.tasks;

public class Task<T> {

    private final T result;

    /** A task that has already succeeded with result. */
    public Task(T result) {
        this.result = result;
    }

    /** The task has succeeded, so the listener gets the result now. */
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }
}
