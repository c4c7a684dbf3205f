/*
 * Binds each VIP product into a list row showing its name, a price, and a selected state taken
 * from the item's hasSelect flag. The constructor's type picks the mode. Type 1 shows the discount
 * label and adds a per-period suffix to the price. Any other type hides the label and shows the
 * bare amount. onCreateViewHolder builds a holder that inflates its own binding, and the base
 * adapter passes the item for each position to onBindViewHolder.
 */
package com.ralbenor.client.ui.member

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.ralbenor.client.App
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemMemberBinding
import com.ralbenor.client.net.entity.VipProduct

class MemberListAdapter(val type: Int = 1) :
    BaseSuperAdapter<VipProduct, MemberListAdapter.MemberListViewHolder>() {


    override fun onBindViewHolder(
        holder: MemberListViewHolder,
        position: Int,
        item: VipProduct?
    ) {
        holder.binding.tvDiscount.isVisible = type == 1
        holder.binding.tvTitle.text = item?.productName

        if (type == 1) {
            // For example, amount 9.99 with vipType MONTH gives "9.99/" followed by the month
            // string. An unknown vipType leaves just "9.99/", and a null item gives "null/".
            var price = "${item?.amount}" + "/"
            price += when (item?.vipType) {
                "WEEK" -> App.application.getString(R.string.week)
                "MONTH" -> App.application.getString(R.string.month)
                "YEAR" -> App.application.getString(R.string.year)
                else -> ""
            }

            val priceSpan = SpannableString(price)
            // A slash is always present because it is appended above, so the span starts there.
            // The slash and any period suffix render at 12 dip, while the amount keeps the view's
            // own size.
            priceSpan.setSpan(
                AbsoluteSizeSpan(12, true),
                price.indexOf("/"),
                price.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            holder.binding.tvPrice.text = priceSpan
        } else {
            val priceSpan = SpannableString("${item?.amount}")
            holder.binding.tvPrice.text = priceSpan
        }

        // The row container, title and price all follow hasSelect, so a null item or a null flag
        // renders unselected.
        holder.binding.llAll.isSelected = item?.hasSelect ?: false
        holder.binding.tvTitle.isSelected = item?.hasSelect ?: false
        holder.binding.tvPrice.isSelected = item?.hasSelect ?: false
    }

    class MemberListViewHolder(
        parent: ViewGroup, val binding: ItemMemberBinding = ItemMemberBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MemberListViewHolder {
        return MemberListViewHolder(parent)
    }

}
