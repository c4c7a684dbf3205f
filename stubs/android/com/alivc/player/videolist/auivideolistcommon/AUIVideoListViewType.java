// Stand-in for the AUI video-list kit (Aliyun AUI-Kit source module, not served): the list kinds.
package com.alivc.player.videolist.auivideolistcommon;

public enum AUIVideoListViewType { FUNCTION_LIST, EPISODE }
