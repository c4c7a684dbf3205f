// Stand-in for the AUI video-list kit's VideoInfo: one page of the list.
package com.alivc.player.videolist.auivideolistcommon.bean;

public class VideoInfo {
    public String id;
    public String dramaId;
    public String episode;
    public String episodeId;
    public String videoId;
    public String coverUrl;
}
