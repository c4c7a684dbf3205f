/*
 * Feeds a pager with two GoldRecordFragment pages. The order of the types array sets both each
 * page's fragment and its title, so a new type added there becomes a new page.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
 */
package com.ralbenor.client.ui.record.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ralbenor.client.R
import com.ralbenor.client.ui.record.GoldRecordFragment

/** The two pages of GoldRecordActivity: coin records, then reward-coin records. */
class RecordTabAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val types = intArrayOf(GoldRecordFragment.TYPE_GOLD, GoldRecordFragment.TYPE_REWARD)

    override fun getCount(): Int = types.size

    override fun getItem(position: Int): Fragment = GoldRecordFragment.newInstance(types[position])

    /**
     * Every type other than TYPE_GOLD gets the reward title.
     */
    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (types[position] == GoldRecordFragment.TYPE_GOLD) R.string.gold else R.string.reward_gold)
}
