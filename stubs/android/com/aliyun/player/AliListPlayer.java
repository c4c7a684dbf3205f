// Stand-in for the Aliyun player SDK's AliListPlayer: the stand-in AliPlayer with the config and
// preload settings the app makes. Nothing is preloaded, as the stand-in has no media to fetch.
package com.aliyun.player;

import android.content.Context;

import com.aliyun.player.nativeclass.PlayerConfig;

public class AliListPlayer extends AliPlayer {
    AliListPlayer(Context context) {
        super(context);
    }

    /** A copy: edits take effect through setConfig. */
    public PlayerConfig getConfig() {
        return config.copy();
    }

    public void setConfig(PlayerConfig config) {
        this.config = config.copy();
    }

    public void setPreloadCount(int count, int countAfter) {
    }

    public void setPreloadScene(IListPlayer.SceneType scene) {
    }

    public void enablePreloadStrategy(IListPlayer.StrategyType type, boolean enable) {
    }

    public void setPreloadStrategy(IListPlayer.StrategyType type, String params) {
    }
}
