// Stand-in for the Aliyun player SDK's PlayerConfig; the stand-in player uses the network fields.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mEnableLocalCache = true;
    public int mMaxBufferDuration = 50000;
    public int mHighBufferDuration = 3000;
    public int mStartBufferDuration = 500;
    public int mEnableHttpDns = -1;
    public int mNetworkRetryCount = 2;
    public int mNetworkTimeout = 15000;

    public PlayerConfig copy() {
        PlayerConfig c = new PlayerConfig();
        c.mEnableLocalCache = mEnableLocalCache;
        c.mMaxBufferDuration = mMaxBufferDuration;
        c.mHighBufferDuration = mHighBufferDuration;
        c.mStartBufferDuration = mStartBufferDuration;
        c.mEnableHttpDns = mEnableHttpDns;
        c.mNetworkRetryCount = mNetworkRetryCount;
        c.mNetworkTimeout = mNetworkTimeout;
        return c;
    }
}
