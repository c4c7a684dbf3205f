// Stand-in for Tencent libpag's PAGView (served, but native and unable to load on the JVM): shows
// nothing, and tells its listeners when a play starts and when it ends, is cancelled or repeats.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {
    /** Length of one run of the animation; the file itself is not decoded. */
    static final long RUN_MS = 1000;

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private String path;
    private int repeatCount = 1;
    private int runsLeft;
    private boolean playing;
    private final Runnable runEnd = this::onRunEnd;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getPath() {
        return path;
    }

    public boolean setPath(String path) {
        this.path = path;
        return path != null;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    /** 0 or less repeats until stop(). */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void addListener(PAGViewListener listener) {
        listeners.add(listener);
    }

    public void play() {
        if (playing || path == null) return;
        playing = true;
        runsLeft = repeatCount;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
        postDelayed(runEnd, RUN_MS);
    }

    public void stop() {
        if (!playing) return;
        playing = false;
        removeCallbacks(runEnd);
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(this);
    }

    private void onRunEnd() {
        if (repeatCount <= 0 || --runsLeft > 0) {
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationRepeat(this);
            postDelayed(runEnd, RUN_MS);
            return;
        }
        playing = false;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(this);
    }
}
