/*
 * Callback for calls whose reply has only the code and msg envelope.
 */
package com.ralbenor.client.net.callback;

import com.ralbenor.client.net.response.BasicResponse;

public abstract class BasicResponseCallback implements RequestCallback<BasicResponse> {
    @Override
    public abstract void onResponse(BasicResponse rsp);
}
