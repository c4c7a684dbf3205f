/*
 * Binds ADRule items into ad-reward rows for a RecyclerView. Each row shows the reward text with
 * its leading part enlarged, and a button whose text, icon, enabled flag and alpha depend on
 * lookStatus.
 */
package com.ralbenor.client.ui.sign.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralbenor.client.App
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.LayoutAdRuleBinding
import com.ralbenor.client.net.entity.ADRule

class SignAdAdapter : BaseSuperAdapter<ADRule, SignAdAdapter.SignViewHolder>() {

    /**
     * The binding defaults to a fresh inflation against parent with attachToParent false, since
     * RecyclerView attaches the row itself.
     */
    class SignViewHolder(
        parent: ViewGroup,
        val binding: LayoutAdRuleBinding = LayoutAdRuleBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: SignViewHolder, position: Int, item: ADRule?) {
        /**
         * With a null item the reward renders as the text "null".
         */
        val signGoldNumText = SpannableString(
            App.application.getString(
                R.string.ad_rule_amount_text,
                "${item?.reward}"
            )
        )
        /**
         * The span covers as many leading characters as "+" plus the reward has, e.g. reward 50
         * gives "+50", so the first 3 characters are drawn at 1.2 times size.
         */
        signGoldNumText.setSpan(
            RelativeSizeSpan(1.2f), 0, "+${item?.reward}".length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        holder.binding.tvAdAmount.text = signGoldNumText
        /**
         * Status 0 shows the sum of reward and additional, e.g. 50 and 10 give "+60". Status 1
         * shows the get text. Status 2 is dimmed to half alpha. Any other status, or a null item,
         * leaves the button as it was last bound.
         */
        if (item != null && item.lookStatus == 0) {
            holder.binding.btnAdComplete.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_ad_rule_ok, 0, 0, 0
            )
            holder.binding.btnAdComplete.text = "+" + (item.reward + item.additional)
            holder.binding.btnAdComplete.isEnabled = true
            holder.binding.btnAdComplete.alpha = 1f
        } else if (item != null && item.lookStatus == 1) {
            holder.binding.btnAdComplete.setText(R.string.ad_rule_get_text)
            holder.binding.btnAdComplete.isEnabled = true
            holder.binding.btnAdComplete.alpha = 1f
        } else if (item != null && item.lookStatus == 2) {
            holder.binding.btnAdComplete.setText(R.string.ad_rule_get_text)
            // Only text and alpha change here; isEnabled keeps whatever the recycled holder last
            // had.
            holder.binding.btnAdComplete.alpha = 0.5f
        }
    }

    /**
     * context and viewType are ignored; all rows use the same holder type.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SignViewHolder {
        return SignViewHolder(parent)
    }
}
