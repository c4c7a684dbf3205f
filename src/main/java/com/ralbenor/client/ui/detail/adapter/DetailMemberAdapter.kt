/*
 * Shows the VIP products a user can buy, one row per VipProduct. Each row shows the product name,
 * a subtitle picked by vipType and the amount as price.
 */
package com.ralbenor.client.ui.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralbenor.client.App
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemDetailMemberBinding
import com.ralbenor.client.net.entity.VipProduct

class DetailMemberAdapter : BaseSuperAdapter<VipProduct, DetailMemberAdapter.DetailMemberViewHolder>() {

    override fun onBindViewHolder(holder: DetailMemberViewHolder, position: Int, item: VipProduct?) {
        holder.binding.tvTitle.text = item?.productName
        // WEEK, YEAR and MONTH all get the member_buy_ad text. A null item or any other vipType
        // leaves the subtitle untouched.
        when (item?.vipType) {
            "WEEK" -> {
                holder.binding.tvSubtitle.text = App.application.getString(R.string.member_buy_ad)
            }
            "YEAR", "MONTH" -> {
                holder.binding.tvSubtitle.text = App.application.getString(R.string.member_buy_ad)
            }
        }
        // toString on a nullable value yields "null", so a missing item or amount shows the text
        // "null" rather than failing.
        holder.binding.tvPrice.text = item?.amount.toString()
    }


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DetailMemberViewHolder {
        return DetailMemberViewHolder(parent)
    }

    /**
     * The holder inflates its own layout from the parent's context without attaching it, as
     * RecyclerView requires.
     */
    class DetailMemberViewHolder(
        parent: ViewGroup,
        val binding: ItemDetailMemberBinding = ItemDetailMemberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
