// Stand-in for the AUI video-list kit's AUIVideoListDiffCallback: pages are the same video when their
// ids and video ids match.
package com.alivc.player.videolist.auivideolistcommon.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo;

import java.util.Objects;

public class AUIVideoListDiffCallback extends DiffUtil.ItemCallback<VideoInfo> {
    @Override
    public boolean areItemsTheSame(@NonNull VideoInfo a, @NonNull VideoInfo b) {
        return Objects.equals(a.id, b.id) && Objects.equals(a.videoId, b.videoId);
    }

    @Override
    public boolean areContentsTheSame(@NonNull VideoInfo a, @NonNull VideoInfo b) {
        return a == b;
    }
}
