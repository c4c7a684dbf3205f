/*
 * Hosts the gold records as tabs: RecordTabAdapter supplies the ViewPager's pages, and the
 * TabLayout mirrors those pages.
 */
package com.ralbenor.client.ui.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.databinding.ActivityRecordBinding
import com.ralbenor.client.ui.record.adapter.RecordTabAdapter

class GoldRecordActivity : BaseActivity() {

    private val binding by lazy { ActivityRecordBinding.inflate(LayoutInflater.from(this)) }
    override fun getBindingView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.my_gold_title)
        binding.viewPager.adapter = RecordTabAdapter(this, supportFragmentManager)
        // Called after the adapter is set, so the tabs are built from that adapter's pages and
        // their titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .init()
    }
}
