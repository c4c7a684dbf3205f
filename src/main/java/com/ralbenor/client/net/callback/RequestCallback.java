/*
 * Called with the envelope whether or not the call succeeded, so callers check isSuccessful first.
 */
package com.ralbenor.client.net.callback;

/**
 * Common base of the callbacks, keyed by the whole envelope, so Request&lt;R&gt; takes both
 * ResponseCallback and BasicResponseCallback.
 */
public interface RequestCallback<R> {
    void onResponse(R rsp);
}
