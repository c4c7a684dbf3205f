// Stand-in for the Aliyun player SDK's PlayAuthInfo: holds one play auth.
package com.aliyun.player.source;

public class PlayAuthInfo {
    private String playAuth;

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }
}
