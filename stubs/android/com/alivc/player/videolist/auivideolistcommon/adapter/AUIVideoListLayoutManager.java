// Stand-in for the AUI video-list kit's AUIVideoListLayoutManager: a linear layout that lays out
// preloadItemCount pages beyond the screen and tells the list when a layout completes.
package com.alivc.player.videolist.auivideolistcommon.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AUIVideoListLayoutManager extends LinearLayoutManager {
    private int mPreloadItemCount;
    private Runnable mOnLayoutCompleted;

    public AUIVideoListLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setPreloadItemCount(int count) {
        mPreloadItemCount = count;
    }

    public void setOnLayoutCompleted(Runnable onLayoutCompleted) {
        mOnLayoutCompleted = onLayoutCompleted;
    }

    @Override
    protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extra) {
        int space = mPreloadItemCount * (getOrientation() == VERTICAL ? getHeight() : getWidth());
        extra[0] = space;
        extra[1] = space;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (mOnLayoutCompleted != null) mOnLayoutCompleted.run();
    }
}
