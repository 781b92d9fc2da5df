/*
 * Stand-in for Play Core's tasks.OnSuccessListener (not served here).
 */
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
