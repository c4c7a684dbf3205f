// Stand-in for the Aliyun player SDK's IPlayer (com.aliyun.player), which is not served: the states,
// listener types and scale modes the app and the AUI list stand-in use.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

public interface IPlayer {
    int idle = 0;
    int initalized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    enum ScaleMode { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_TO_FILL }

    interface OnPreparedListener { void onPrepared(); }

    interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    interface OnInfoListener { void onInfo(InfoBean infoBean); }

    interface OnStateChangedListener { void onStateChanged(int newState); }

    interface OnRenderingStartListener { void onRenderingStart(); }

    interface OnCompletionListener { void onCompletion(); }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingEnd();
    }
}
