// Stand-in for Google Play services tasks: a result that completes once, via setResult or setException.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /**
     * Calls the listener at once on the calling thread, whereas Play services posts it to the main
     * thread.
     */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public void setResult(T value) {
        result = value;
        finish();
    }

    public void setException(Exception e) {
        exception = e;
        finish();
    }

    private void finish() {
        complete = true;
        List<OnCompleteListener<T>> kept = new ArrayList<>(listeners);
        listeners.clear();
        for (OnCompleteListener<T> listener : kept) {
            listener.onComplete(this);
        }
    }
}
