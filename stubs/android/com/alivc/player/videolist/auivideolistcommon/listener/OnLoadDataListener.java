// Stand-in for the AUI video-list kit's OnLoadDataListener: asks the host for data.
package com.alivc.player.videolist.auivideolistcommon.listener;

public interface OnLoadDataListener {
    void onRefresh();

    void onLoadMore();
}
