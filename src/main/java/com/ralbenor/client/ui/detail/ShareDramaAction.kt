/*
 * Function object that shares the drama's name with the episode's share URL; when the episode is
 * null, invoking it does nothing.
 */
package com.ralbenor.client.ui.detail

import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.net.entity.EpisodeInfo
import com.ralbenor.client.utils.ShareUtil

internal class ShareDramaAction(
    private val info: EpisodeInfo?,
    private val drama: Drama
) : () -> Unit {
    override fun invoke() {
        info?.apply {
            ShareUtil.share(drama.name, this.shareUrl)
        }
    }
}
