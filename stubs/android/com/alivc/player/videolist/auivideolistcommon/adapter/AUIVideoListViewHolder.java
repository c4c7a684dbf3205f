// Stand-in for the AUI video-list kit's AUIVideoListViewHolder: one page, its video and its player.
package com.alivc.player.videolist.auivideolistcommon.adapter;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo;
import com.aliyun.player.AliPlayer;

public abstract class AUIVideoListViewHolder extends RecyclerView.ViewHolder {
    protected VideoInfo mCurrentVideoInfo;
    protected View mPlayIcon;
    protected View mCoverView;
    protected SeekBar mSeekBar;

    public AUIVideoListViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** The player of this page; the list wires its events to the view's hooks. */
    public abstract AliPlayer getPlayer();

    public void onBind(VideoInfo videoInfo) {
        mCurrentVideoInfo = videoInfo;
        showCover(true);
    }

    public void showCover(boolean isShow) {
        if (mCoverView != null) mCoverView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public VideoInfo getmCurrentVideoInfo() {
        return mCurrentVideoInfo;
    }

    public void showPlayIcon(boolean isShow) {
        if (mPlayIcon != null) mPlayIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public SeekBar getSeekBar() {
        return mSeekBar;
    }
}
