/*
 * Lists gold transactions. Each row has a date, a title picked from the trade, reward and consume
 * fields, and an amount whose signed number is enlarged and tinted. The adapter keeps its own
 * list: setDataList replaces it and redraws everything, addDataList appends a page and then
 * signals that loading has finished, and getItemCount reports the list size to RecyclerView.
 */
package com.ralbenor.client.ui.record.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseAdapter
import com.ralbenor.client.databinding.ItemGoldRecordBinding
import com.ralbenor.client.net.entity.GoldRecord

class GoldRecordAdapter : BaseAdapter<GoldRecordAdapter.GoldRecordViewHolder>() {

    /**
     * Owned by the adapter and changed only through setDataList and addDataList, so each change is
     * matched by a notification.
     */
    private val mDataList: MutableList<GoldRecord> = mutableListOf()

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): GoldRecordViewHolder {
        val itemView = inflater.inflate(R.layout.item_gold_record, parent, false)
        return GoldRecordViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: GoldRecordViewHolder, position: Int) {
        val goldRecord = mDataList[position]
        holder.binding.tvRecordDate.text = goldRecord.tradeTime

        // tradeStatus 0 is shown with a plus; every other status gets a minus.
        val tradeMark = if (goldRecord.tradeStatus == 0) {
            "+"
        } else {
            "-"
        }

        // tradeType 1 formats the amount with price_value_text; all other types use
        // charge_reward_gold_text.
        val tradeTypeStringRes = if (goldRecord.tradeType == 1) {
            R.string.price_value_text
        } else {
            R.string.charge_reward_gold_text
        }

        // Title rules: tradeType 1 uses charge or consume by tradeStatus, a nonzero rewardType
        // uses rewardTypeDesc, and rewardType 0 uses consume when consumeStatus is nonzero and
        // rewardTypeDesc otherwise.
        if (goldRecord.tradeType == 1) {
            if (goldRecord.tradeStatus == 0) {
                holder.binding.tvRecordTitle.setText(R.string.charge)
            } else {
                holder.binding.tvRecordTitle.setText(R.string.consume)
            }
        } else {
            if (goldRecord.rewardType == 0) {
                if (goldRecord.consumeStatus != 0) {
                    holder.binding.tvRecordTitle.setText(R.string.consume)
                } else {
                    holder.binding.tvRecordTitle.text = goldRecord.rewardTypeDesc
                }
            } else {
                holder.binding.tvRecordTitle.text = goldRecord.rewardTypeDesc
            }
        }

        val recordCountText =
            tradeMark + holder.itemView.context.getString(tradeTypeStringRes, goldRecord.amount)
        val recordCountSpanable = SpannableString(recordCountText)
        // The span end assumes the formatted text starts with the bare amount. For amount 50 with
        // a minus mark, +50 has length 3, so the sign and 50 are scaled 1.8 times. The plus only
        // stands in for the length of one sign character.
        recordCountSpanable.setSpan(
            RelativeSizeSpan(1.8f),
            0,
            "+${goldRecord.amount}".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Uses the same range as the size span, so the sign and the digits are both enlarged and
        // tinted.
        recordCountSpanable.setSpan(
            ForegroundColorSpan(holder.itemView.resources.getColor(R.color.brand_1_color)),
            0,
            "+${goldRecord.amount}".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.binding.tvRecordCount.text = recordCountSpanable
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun setDataList(goldRecords: List<GoldRecord>) {
        mDataList.clear()
        mDataList.addAll(goldRecords)
        // A full refresh, since the list may change both size and content.
        notifyDataSetChanged()
    }

    fun addDataList(data: List<GoldRecord>) {
        if (data.isNotEmpty()) {
            // The old count is the first inserted index: 20 rows plus 10 new ones notify positions
            // 20 to 29.
            val count = itemCount
            mDataList.addAll(data)
            notifyItemRangeInserted(count, data.size)
        }
        // Runs even for an empty page, after any insert notification.
        setLoadFinish()
    }

    /**
     * Binds to the item_gold_record view that onCreateViewHolder has already inflated instead of
     * inflating its own, so the two must use the same layout.
     */
    class GoldRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemGoldRecordBinding = ItemGoldRecordBinding.bind(itemView)
    }
}
