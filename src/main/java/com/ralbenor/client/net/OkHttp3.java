/*
 * Builds the single OkHttpClient used for API calls and stamps every request with the session
 * token and client facts through one interceptor. getHttpClient creates the client on its first
 * call and returns that same instance on every later call.
 */
package com.ralbenor.client.net;

import com.ralbenor.client.App;
import com.ralbenor.client.AppUser;
import com.ralbenor.client.Constants;
import com.ralbenor.client.utils.AppUtils;
import com.ralbenor.client.utils.LanguageUtils;

import okhttp3.OkHttpClient;

/**
 * The one client of the API. Every request carries the user's token and the same client facts
 * the H5 pages are given (device, language, version, device id, package), and the content country
 * (drama language) whose dramas the server lists.
 */
public final class OkHttp3 {
    private static OkHttpClient sClient;

    /**
     * Synchronized so that two threads calling at the same moment cannot each build a client.
     */
    public static synchronized OkHttpClient getHttpClient() {
        if (sClient == null) {
            // The interceptor reads every value again for each request, so a new token or language
            // takes effect without rebuilding the client; header() replaces any header of the same
            // name that a call already set.
            sClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("authorization", AppUser.getToken())
                            .header("device", Constants.getDICT().get("android"))
                            .header("language", LanguageUtils.INSTANCE.getLanguageDic())
                            .header("dramaLang", LanguageUtils.INSTANCE.getDramaLang())
                            .header("version", AppUtils.INSTANCE.getAppVersionName())
                            .header("deviceId", App.getGoogleADId())
                            .header("pcgName", AppUtils.INSTANCE.getAppPackageName())
                            .build()))
                    .build();
        }
        return sClient;
    }
}
