// Stands in for com.google.android.play.core.tasks.OnSuccessListener (Play Core is not served by any registry).
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {

    void onSuccess(T result);
}
