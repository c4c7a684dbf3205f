// Stand-in for Play services' AdvertisingIdClient (play-services-ads-identifier, not served): the device's
// advertising id is a random UUID made once per process, with ad tracking not limited.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {
    private static Info sInfo;

    /**
     * Never throws, even on the main thread, where Play services' call throws
     * IllegalStateException.
     */
    public static synchronized Info getAdvertisingIdInfo(Context context) {
        if (sInfo == null) sInfo = new Info(UUID.randomUUID().toString(), false);
        return sInfo;
    }

    public static final class Info {
        private final String mId;
        private final boolean mLimitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            mId = id;
            mLimitAdTracking = limitAdTracking;
        }

        public String getId() {
            return mId;
        }

        public boolean isLimitAdTrackingEnabled() {
            return mLimitAdTracking;
        }
    }
}
