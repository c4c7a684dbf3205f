// Stand-in for the Aliyun player SDK's AliPlayer, which is not served. It renders no video but keeps a
// player's states and clock: prepare asks the stand-in server (string network_host) for the video's
// duration with the play auth, then start, pause, stop, seek, speed, loop and mute act on that clock,
// and prepared, position, loading, completion and errors go to the listeners on the main thread.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.VidAuth;

public class AliPlayer implements IPlayer {
    /** How often, in playback milliseconds at 1x, the position is reported. */
    private static final long REPORT_INTERVAL = 500;
    public static final int ERROR_NO_SOURCE = 4001;
    public static final int ERROR_NETWORK = 4002;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    PlayerConfig config = new PlayerConfig();
    private VidAuth source;
    private int state = idle;
    private int generation;
    private long duration;
    private long position;
    private long anchor;
    private float speed = 1f;
    private boolean loop;
    private boolean mute;
    private boolean rendered;

    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnStateChangedListener onStateChangedListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnCompletionListener onCompletionListener;
    private OnLoadingStatusListener onLoadingStatusListener;

    AliPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setDataSource(VidAuth source) {
        this.source = source;
        setState(initalized);
    }

    public void prepare() {
        halt();
        position = 0;
        duration = 0;
        rendered = false;
        final int id = ++generation;
        if (source == null || source.getVid() == null || source.getPlayAuth() == null) {
            fail(new ErrorInfo(ERROR_NO_SOURCE, "no data source"));
            return;
        }
        if (onLoadingStatusListener != null) onLoadingStatusListener.onLoadingBegin();
        final VidAuth vidAuth = source;
        final PlayerConfig cfg = config.copy();
        new Thread(() -> {
            Object result;
            try {
                result = AliPlayerGlobalSettings.duration(context, vidAuth, cfg);
            } catch (Exception e) {
                result = new ErrorInfo(ERROR_NETWORK, String.valueOf(e.getMessage()));
            }
            final Object answer = result;
            handler.post(() -> {
                if (id != generation) return;
                if (onLoadingStatusListener != null) onLoadingStatusListener.onLoadingEnd();
                if (answer instanceof ErrorInfo) {
                    fail((ErrorInfo) answer);
                    return;
                }
                duration = (Long) answer;
                setState(prepared);
                if (onPreparedListener != null) onPreparedListener.onPrepared();
            });
        }).start();
    }

    public void start() {
        if (state == completion && position >= duration) position = 0;
        if (state != prepared && state != paused && state != completion) return;
        anchor = SystemClock.uptimeMillis();
        setState(started);
        // Fires on the first start after prepare though nothing is drawn, while the SDK fires
        // onRenderingStart once the first video frame renders.
        if (!rendered) {
            rendered = true;
            if (onRenderingStartListener != null) onRenderingStartListener.onRenderingStart();
        }
        tick();
    }

    public void pause() {
        if (state != started) return;
        position = now();
        handler.removeCallbacks(tick);
        setState(paused);
    }

    public void stop() {
        if (state == idle || state == stopped) return;
        halt();
        position = 0;
        setState(stopped);
    }

    public void release() {
        halt();
        source = null;
        onPreparedListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onStateChangedListener = null;
        onRenderingStartListener = null;
        onCompletionListener = null;
        onLoadingStatusListener = null;
        state = idle;
    }

    /**
     * Moves the clock at once and reports the new position, while the SDK seeks asynchronously and
     * signals an OnSeekCompleteListener, which this stub offers no setter for.
     */
    public void seekTo(long ms) {
        if (state < prepared || state == stopped || state == error) return;
        position = Math.max(0, Math.min(ms, duration));
        anchor = SystemClock.uptimeMillis();
        report();
    }

    public void setSpeed(float speed) {
        position = now();
        anchor = SystemClock.uptimeMillis();
        this.speed = speed;
        if (state == started) {
            handler.removeCallbacks(tick);
            tick();
        }
    }

    public float getSpeed() {
        return speed;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public long getDuration() {
        return duration;
    }

    /** Renders no video: surface and scale mode are accepted and ignored. */
    public void setSurface(Surface surface) {
    }

    public void surfaceChanged() {
    }

    public void setScaleMode(ScaleMode mode) {
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnStateChangedListener(OnStateChangedListener l) {
        onStateChangedListener = l;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        onRenderingStartListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        onLoadingStatusListener = l;
    }

    private long now() {
        if (state != started) return position;
        long played = (long) ((SystemClock.uptimeMillis() - anchor) * speed);
        return Math.min(duration, position + played);
    }

    private void tick() {
        position = now();
        anchor = SystemClock.uptimeMillis();
        if (position >= duration) {
            // Wraps to 0 silently, while the SDK reports InfoCode.LoopingStart each time a loop
            // begins.
            if (loop) {
                position = 0;
            } else {
                handler.removeCallbacks(tick);
                setState(completion);
                report();
                if (onCompletionListener != null) onCompletionListener.onCompletion();
                return;
            }
        }
        report();
        long left = (long) Math.ceil((duration - position) / speed);
        handler.postDelayed(tick, Math.max(1, Math.min(REPORT_INTERVAL, left)));
    }

    private void report() {
        if (onInfoListener == null) return;
        onInfoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
        // The buffered position is made up as position plus mMaxBufferDuration, capped at the
        // duration, rather than measured from downloaded data.
        onInfoListener.onInfo(new InfoBean(InfoCode.BufferedPosition,
                Math.min(duration, position + config.mMaxBufferDuration)));
    }

    private void halt() {
        generation++;
        handler.removeCallbacks(tick);
    }

    private void fail(ErrorInfo info) {
        setState(error);
        if (onErrorListener != null) onErrorListener.onError(info);
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        if (onStateChangedListener != null) onStateChangedListener.onStateChanged(newState);
    }
}
