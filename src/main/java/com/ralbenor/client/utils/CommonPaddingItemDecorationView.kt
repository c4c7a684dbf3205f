/*
 * Gives every non-header item offsets such that all columns end up the same width while the set
 * side padding and gaps are kept. Header positions get only side padding. The first grid row gets
 * top padding, the last row gets bottom padding, and rows in between get verticalSpacing above
 * them.
 */
package com.ralbenor.client.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid spacing: left/right/top/bottom padding around the grid, horizontal and vertical gaps between items.
 * The first headerCount items span the row and take only the side padding.
 */
class CommonPaddingItemDecorationView(
    private val left: Int,
    private val right: Int,
    private val top: Int,
    private val bottom: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val spanCount: Int,
    private val headerCount: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        if (position < headerCount) {
            outRect.set(left, 0, right, 0)
            return
        }
        val index = position - headerCount
        val itemCount = (parent.adapter?.itemCount ?: 0) - headerCount
        val column = index % spanCount
        // Each item takes an equal share of the side padding and inner gaps, so all columns are as wide.
        val total = left + right + horizontalSpacing * (spanCount - 1)
        val share = total / spanCount
        // For example, with 3 spans, left and right 12 and spacing 8: total is 40 and share is 13,
        // so the columns get (12,1), (7,6) and (2,11). Each gap between columns is then 1+7=8 and
        // 6+2=8.
        outRect.left = left + column * (horizontalSpacing - share)
        outRect.right = share - outRect.left
        outRect.top = if (index < spanCount) top else verticalSpacing
        // With 7 items and 3 spans, lastRowStart is 6, so only index 6 gets bottom padding.
        val lastRowStart = (itemCount - 1) / spanCount * spanCount
        outRect.bottom = if (index >= lastRowStart) bottom else 0
    }
}
