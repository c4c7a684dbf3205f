// Stand-in for the AUI video-list kit's AUIVideoListAdapter: the pages, diffed with the given callback.
package com.alivc.player.videolist.auivideolistcommon.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class AUIVideoListAdapter extends RecyclerView.Adapter<AUIVideoListViewHolder> {
    private final DiffUtil.ItemCallback<VideoInfo> mDiffCallback;
    private List<VideoInfo> mItems = new ArrayList<>();

    public AUIVideoListAdapter(DiffUtil.ItemCallback<VideoInfo> diffCallback) {
        mDiffCallback = diffCallback;
    }

    public void submitList(List<VideoInfo> list) {
        final List<VideoInfo> old = mItems;
        final List<VideoInfo> next = new ArrayList<>(list);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return next.size();
            }

            @Override
            public boolean areItemsTheSame(int o, int n) {
                return mDiffCallback.areItemsTheSame(old.get(o), next.get(n));
            }

            @Override
            public boolean areContentsTheSame(int o, int n) {
                return mDiffCallback.areContentsTheSame(old.get(o), next.get(n));
            }
        });
        mItems = next;
        result.dispatchUpdatesTo(this);
    }

    public VideoInfo getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AUIVideoListViewHolder holder, int position) {
        holder.onBind(mItems.get(position));
    }
}
