/*
 * Binds SignData items into a row of sign-in days. The day label comes from the row's layout
 * position, not the item. Today's row is found by isDay, and its position is kept in adapter
 * state. Every other row is judged as before or after today by comparing its position with that
 * stored value, then given an icon, alpha and enabled state for missed, signed or upcoming.
 */
package com.ralbenor.client.ui.sign.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralbenor.client.App
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.LayoutSignInfoBinding
import com.ralbenor.client.net.entity.SignData

class SignDailyAdapter : BaseSuperAdapter<SignData, SignDailyAdapter.SignDailyViewHolder>() {

    //今天所在的位置
    private var todayPosition = Int.MAX_VALUE

    class SignDailyViewHolder(
        parent: ViewGroup,
        val binding: LayoutSignInfoBinding = LayoutSignInfoBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: SignDailyViewHolder,
        position: Int,
        item: SignData?
    ) {
        /**
         * The label counts from one, so layoutPosition 0 reads as day "1".
         */
        holder.binding.signDayNum
            .text = App.application.getString(R.string.daily_check, "${holder.layoutPosition + 1}")
        /**
         * A null item shows "+null".
         */
        holder.binding.signGoldNum
            .text = "+${item?.amount}"
        if (item != null && item.isDay == 1) {
            // This records today's row for rows bound after it. Until it is bound, todayPosition stays
            // Int.MAX_VALUE and every other row counts as before today.
            todayPosition = holder.layoutPosition
            holder.binding.signItem.alpha = 1f
            holder.binding.signItem.isEnabled = true
            // Today's icon is the signed icon when status is 0, and the gold icon for any other
            // status.
            holder.binding.ivCoin.setImageResource(
                if (item.status == 0) R.drawable.ic_sign_day_ok
                else R.drawable.ic_sign_day_gold
            )
        } else if (holder.layoutPosition < todayPosition) {
            if (item?.status == 2) {
                //漏签
                holder.binding.signItem.alpha = 1f
                holder.binding.signItem.isEnabled = false
                holder.binding.ivCoin.setImageResource(R.drawable.ic_sign_status_lose)
            } else {
                //签了
                holder.binding.signItem.alpha = 0.5f
                holder.binding.signItem.isEnabled = true
                holder.binding.ivCoin.setImageResource(R.drawable.ic_sign_day_ok)
            }
        } else {
            //未签
            holder.binding.signItem.alpha = 1f
            holder.binding.signItem.isEnabled = false
            holder.binding.ivCoin.setImageResource(R.drawable.ic_sign_day_gold)
        }
    }

    /**
     * context and viewType are unused; every day row shares one holder type.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SignDailyViewHolder {
        return SignDailyViewHolder(parent)
    }
}
