/*
 * Binds purchasable gold packages to RecyclerView rows. setDataList replaces the whole list and
 * refreshes every row. onBindViewHolder picks one of three badge styles per row, then fills gold,
 * bonus and price texts from the ChargeItem. The row at position 0 is styled as a special offer
 * when it is a discount item. Items with hasTopTip equal to 1 show their own tip text, and the
 * rest show a bonus-percentage badge.
 */
package com.ralbenor.client.ui.charge

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.App
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseAdapter
import com.ralbenor.client.databinding.ItemChargeGoodBinding
import com.ralbenor.client.net.entity.ChargeItem
import com.ralbenor.client.utils.PriceStringUtils

class ChargeAdapter : BaseAdapter<RecyclerView.ViewHolder>() {
    private val mDataList = mutableListOf<ChargeItem>()

    fun setDataList(dataList: List<ChargeItem>) {
        // Copies the items into the adapter's own list, so later changes to the caller's list
        // reach the rows only through another setDataList call.
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    fun getItemData(position: Int): ChargeItem {
        return mDataList[position]
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_charge_good, parent, false)
        return ChargeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChargeViewHolder) {
            val item = mDataList[position]
            val context = holder.itemView.context
            // A percentage counts only when it is neither empty nor the literal "0". For example,
            // "15" shows the badge and "0" hides it.
            val recommend = !TextUtils.isEmpty(item.rewardPercentage) && !TextUtils.equals(
                "0", item.rewardPercentage
            )
            if (holder.layoutPosition == 0 && mDataList[position].isDiscount() == 1){
                holder.binding.tvGoodRecomText.setBackgroundResource(R.drawable.bg_special_price)
                holder.binding.tvGoodRecomText.text = App.application.getString(R.string.special_offer)
                holder.binding.tvGoodRecomText.setTextColor(Color.parseColor("#FFFFFF"))
                holder.binding.tvGoodRecomText.visibility = View.VISIBLE
                holder.binding.ivSpecial.visibility = View.VISIBLE
                holder.binding.llAll.isSelected = true
            } else {
                if (item.hasTopTip != 1){
                    holder.binding.tvGoodRecomText.setBackgroundResource(R.drawable.bg_unlock_recom_text)
                    // INVISIBLE rather than GONE keeps the badge's space, so rows with and without
                    // a bonus line up. The text is still set, e.g. "15" becomes the extra_percent
                    // string followed by "%".
                    holder.binding.tvGoodRecomText.visibility =
                        if (recommend) View.VISIBLE else View.INVISIBLE
                    holder.binding.tvGoodRecomText.setTextColor(Color.parseColor("#663C00"))
                    holder.binding.tvGoodRecomText.text = App.application.getString(R.string.extra_percent, item.rewardPercentage.toString()) + "%"
                } else{
                    holder.binding.tvGoodRecomText.visibility =  View.VISIBLE
                    holder.binding.tvGoodRecomText.setBackgroundResource(R.drawable.bg_special_price)
                    holder.binding.tvGoodRecomText.text = item.topTipStr.toString()
                    holder.binding.tvGoodRecomText.setTextColor(Color.parseColor("#FFFFFF"))
                }
                // Both non-special branches reset the special icon and the selection, because a
                // recycled holder may still carry the state set for the first row.
                holder.binding.ivSpecial.visibility = View.GONE
                holder.binding.llAll.isSelected = false
            }
            holder.binding.tvSkuInfo.text =
                context.getString(R.string.price_value_text, item.gold)


            // Cleared when there is no reward, so a recycled row does not keep an earlier item's
            // bonus text.
            if (item.reward != 0) holder.binding.tvSkuExtraInfo.text =
                "+" + context.getString(R.string.charge_reward_gold_text, item.reward)
            else holder.binding.tvSkuExtraInfo.text = ""
            holder.binding.tvSkuPrice.text =
                item.symbol + " " + PriceStringUtils.formatPriceString(item.amount.toString())
        }
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int = mDataList.size

    private inner class HeadFooterViewHolder(itemView: View?) : RecyclerView.ViewHolder(
        itemView!!
    )

    class ChargeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder and reused on every bind.
         */
        val binding = ItemChargeGoodBinding.bind(itemView)
    }
}
