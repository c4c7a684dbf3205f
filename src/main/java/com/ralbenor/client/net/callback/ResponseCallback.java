/*
 * Callback for calls whose envelope carries a payload of type T, read as rsp.data.
 */
package com.ralbenor.client.net.callback;

import com.ralbenor.client.net.response.DataResponse;

public abstract class ResponseCallback<T> implements RequestCallback<DataResponse<T>> {
    @Override
    public abstract void onResponse(DataResponse<T> rsp);
}
