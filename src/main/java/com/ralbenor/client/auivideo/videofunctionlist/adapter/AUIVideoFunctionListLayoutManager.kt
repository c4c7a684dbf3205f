/*
 * Adds nothing to the library layout manager; the feed gets its own type with the same
 * constructor.
 */
package com.ralbenor.client.auivideo.videofunctionlist.adapter

import android.content.Context
import com.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListLayoutManager

class AUIVideoFunctionListLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    AUIVideoListLayoutManager(context, orientation, reverseLayout)
