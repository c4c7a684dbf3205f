/*
 * Gives the view an outline that spans its full current width and height, with every corner
 * rounded by the same radius in pixels.
 */
package com.ralbenor.client.ui.detail

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Rounds a video view's corners by radius px. */
class TextureVideoViewOutlineProvider(private val radius: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
}
