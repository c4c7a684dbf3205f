/*
 * Call type returned by the service interfaces; callers start it with enqueue and read the
 * envelope of type R in the callback.
 */
package com.ralbenor.client.net;

import androidx.annotation.Nullable;

import com.ralbenor.client.net.callback.RequestCallback;

/**
 * Call type of the services: R is the whole envelope. enqueue runs the call in the background and
 * hands every outcome, failures included, to the callback on the main thread; with a null callback
 * the call still runs and its result is dropped.
 */
public interface Request<R> {
    void enqueue(@Nullable RequestCallback<R> callback);
}
