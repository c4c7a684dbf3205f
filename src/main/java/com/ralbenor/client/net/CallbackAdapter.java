/*
 * Retrofit call-adapter factory behind every service method that returns Request. Invoking the
 * Request enqueues the underlying call. Its result, or an error envelope built by error, goes
 * through deliver, which starts a re-login on code 401 and posts the envelope to the callback on
 * the main looper.
 */
package com.ralbenor.client.net;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.ralbenor.client.AppUser;
import com.ralbenor.client.net.callback.RequestCallback;
import com.ralbenor.client.net.response.BasicResponse;
import com.ralbenor.client.net.response.DataResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Makes the services return Request. Every outcome reaches the callback on the main thread as an
 * envelope: the server's reply, or for a reply without a body an envelope with the HTTP code, or
 * for no reply at all one with code -1. A reply with code 401 (token unknown or expired) also starts
 * a new tourist login.
 */
public final class CallbackAdapter extends CallAdapter.Factory {
    private static final int CODE_RELOGIN = 401;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static CallbackAdapter create() {
        return new CallbackAdapter();
    }

    @Override
    public @Nullable CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try its other factories for any other return type.
        if (getRawType(returnType) != Request.class) return null;
        // The type argument decides what the converter parses; for example,
        // Request<DataResponse<X>> parses a DataResponse<X>.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // Remembered so that error envelopes match the declared type, BasicResponse or otherwise
        // DataResponse, which keeps the callback's cast valid.
        final boolean basic = getRawType(responseType) == BasicResponse.class;
        return new CallAdapter<Object, Request<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Request<Object> adapt(Call<Object> call) {
                return callback -> call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> c, Response<Object> response) {
                        Object body = response.body();
                        // For replies outside 2xx, body() is null, so a 404, for example, arrives
                        // as an envelope with code 404 and the HTTP status message.
                        deliver(callback, body != null ? body : error(basic, response.code(), response.message()));
                    }

                    @Override
                    public void onFailure(Call<Object> c, Throwable t) {
                        deliver(callback, error(basic, BasicResponse.CODE_FAIL, t.getMessage()));
                    }
                });
            }
        };
    }

    private static BasicResponse error(boolean basic, int code, String msg) {
        BasicResponse rsp = basic ? new BasicResponse() : new DataResponse<>();
        rsp.code = code;
        rsp.msg = msg;
        return rsp;
    }

    private static void deliver(@Nullable RequestCallback<Object> callback, Object rsp) {
        // Runs before the post and even when there is no callback, so a 401 always starts the
        // re-login.
        if (((BasicResponse) rsp).code == CODE_RELOGIN) AppUser.loginTimeoutRefresh();
        // Posting moves delivery onto the main thread, whichever thread Retrofit answered on.
        if (callback != null) MAIN.post(() -> callback.onResponse(rsp));
    }
}
