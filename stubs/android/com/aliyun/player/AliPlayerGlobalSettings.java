// Stand-in for the Aliyun player SDK's AliPlayerGlobalSettings. Holds the cache settings; with the
// local cache on, each video's play info (its duration) looked up on the stand-in server is kept here
// until clearCaches. The lookup: POST <network_host>vod/playInfo {"videoId","playAuth"}, answered
// {"code":200,"rows":{"duration":<ms>}}, or another code and "msg" when the play auth is refused.
package com.aliyun.player;

import android.content.Context;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.VidAuth;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AliPlayerGlobalSettings {
    private static final Map<String, Long> cache = new ConcurrentHashMap<>();
    private static boolean cacheEnabled;

    public static void enableLocalCache(boolean enable, int maxBufferMemoryKB, String localCacheDir) {
        // maxBufferMemoryKB and localCacheDir are ignored: only durations are kept, in memory,
        // while the SDK caches media files under localCacheDir.
        cacheEnabled = enable;
        if (!enable) cache.clear();
    }

    /**
     * Ignored: the in-memory cache here is never expired or trimmed, unlike the SDK's file cache
     * cleanup.
     */
    public static void setCacheFileClearConfig(long expireMin, long maxCapacityMB, long freeStorageMB) {
    }

    /**
     * Ignored: lookups go through the system resolver, not the SDK's HTTP DNS.
     */
    public static void enableHttpDns(boolean enable) {
    }

    public static void clearCaches() {
        cache.clear();
    }

    /** The video's duration in ms, or an ErrorInfo when the server refuses the play auth. */
    static Object duration(Context context, VidAuth source, PlayerConfig config) throws Exception {
        String key = source.getVid() + "\n" + source.getPlayAuth();
        Long cached = cache.get(key);
        if (cached != null) return cached;
        int id = context.getResources().getIdentifier("network_host", "string", context.getPackageName());
        URL url = new URL(new URL(context.getString(id)), "vod/playInfo");
        JSONObject body = new JSONObject().put("videoId", source.getVid()).put("playAuth", source.getPlayAuth());
        IOException failure = null;
        for (int attempt = 0; attempt <= Math.max(0, config.mNetworkRetryCount); attempt++) {
            try {
                JSONObject rsp = post(url, body.toString(), config.mNetworkTimeout);
                int code = rsp.optInt("code");
                JSONObject rows = rsp.optJSONObject("rows");
                if (code != 200 || rows == null) return new ErrorInfo(code, rsp.optString("msg"));
                long duration = rows.getLong("duration");
                if (cacheEnabled) cache.put(key, duration);
                return duration;
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }

    private static JSONObject post(URL url, String body, int timeout) throws Exception {
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try {
            c.setConnectTimeout(timeout);
            c.setReadTimeout(timeout);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            byte[] bytes = in == null ? new byte[0] : in.readAllBytes();
            return new JSONObject(bytes.length == 0 ? "{}" : new String(bytes, StandardCharsets.UTF_8));
        } finally {
            c.disconnect();
        }
    }
}
