/*
 * Binds each feedback row and nests a picture grid inside it. onCreateViewHolder gives each holder
 * its own GridLayoutManager and ImgAdapter once, and they are reused on every later bind.
 * onBindViewHolder maps the numeric problemType to a label from a string array, fills the text
 * fields and hands the picture list to the nested adapter. It then shows or hides the answer block
 * depending on whether answer text exists.
 */
package com.ralbenor.client.ui.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemFeedbackHistoryImgBinding
import com.ralbenor.client.databinding.ItemFeedbackListBinding
import com.ralbenor.client.net.entity.FeedbackItemBO
import com.ralbenor.client.utils.ImageLoader

/**
 * One sent feedback: its type, time, text and pictures, and the answer once there is one.
 */
class FeedbackHistoryAdapter : BaseSuperAdapter<FeedbackItemBO, FeedbackHistoryAdapter.FeedbackViewHolder>() {

    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int, item: FeedbackItemBO?) {
        val binding = holder.binding
        val types = binding.root.resources.getStringArray(R.array.feedback_types)
        // problemType is 1-based into feedback_types, so 1 picks index 0. A null type counts as 0,
        // which gives index -1. Any index outside the array falls back to the last label: with
        // four labels, 2 shows the second and both 0 and 7 show the fourth.
        binding.tvType.text = types.getOrNull((item?.problemType ?: 0) - 1) ?: types.last()
        binding.tvTime.text = item?.createTime
        binding.tvMain.text = item?.content
        (binding.recyclerView.adapter as ImgAdapter).submitList(item?.imgList)
        binding.recyclerView.visibility = if (item?.imgList.isNullOrEmpty()) View.GONE else View.VISIBLE
        // An answer counts only when its text is non-empty; an answerTime without answer text
        // still hides the divider and the answer block.
        val answered = !item?.answer.isNullOrEmpty()
        binding.vLine.visibility = if (answered) View.VISIBLE else View.GONE
        binding.llAnswer.visibility = if (answered) View.VISIBLE else View.GONE
        binding.tvAnswer.text = item?.answerTime
        binding.tvAnswerMain.text = item?.answer
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): FeedbackViewHolder {
        return FeedbackViewHolder(parent).apply {
            // The column count is the same MAX_PICTURE that limits picking, so all the pictures of
            // one feedback fit on a single row.
            binding.recyclerView.layoutManager = GridLayoutManager(context, FeedbackPictureAdapter.MAX_PICTURE)
            binding.recyclerView.adapter = ImgAdapter()
        }
    }

    class FeedbackViewHolder(
        parent: ViewGroup,
        val binding: ItemFeedbackListBinding = ItemFeedbackListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    class ImgAdapter : BaseSuperAdapter<String, ImgViewHolder>() {
        override fun onBindViewHolder(holder: ImgViewHolder, position: Int, item: String?) {
            // A null entry is passed on as an empty string, so the loader never receives null.
            ImageLoader.loadRoundImage(holder.binding.ivCover, item ?: "", 6)
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = ImgViewHolder(parent)
    }

    class ImgViewHolder(
        parent: ViewGroup,
        val binding: ItemFeedbackHistoryImgBinding = ItemFeedbackHistoryImgBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
