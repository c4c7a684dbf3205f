/*
 * Shows a list of languages fetched through ChangeCountryViewModel, reusing the language layout
 * with an empty view tied to the RecyclerView. onCreate sets up the list and registers an observer
 * on countryListData before initData calls requestCountryList. Each result that arrives then sets
 * the drama language through LanguageUtils, refills ChangeCountryAdapter and shows or hides the
 * empty view. The binding, adapter and view model are lazy and are built on first use.
 */
package com.ralbenor.client.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.gyf.immersionbar.ImmersionBar
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.databinding.ActivityLanguageBinding
import com.ralbenor.client.utils.LanguageUtils

class CountryActivity : BaseActivity() {

    private val binding by lazy { ActivityLanguageBinding.inflate(LayoutInflater.from(this@CountryActivity)) }

    private val mAdapter by lazy { ChangeCountryAdapter(this@CountryActivity) }

    /**
     * Comes from a ViewModelProvider scoped to this activity, so after a configuration change the
     * new activity gets the same view model and countryListData.
     */
    private val changeCountryViewModel by lazy {
        ViewModelProvider(this).get(ChangeCountryViewModel::class.java)
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, CountryActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getBindingView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.language_setting_title)
        binding.emptyView.setRecyclerView(binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )

        // The observer is bound to this activity's lifecycle, so it runs for each posted value
        // only while the activity is at least started.
        changeCountryViewModel.countryListData.observe(this) { countries ->
            LanguageUtils.setDramaLang(countries.defaultLanguage ?: "")
            // A null languageTypes leaves the adapter's current items as they are, while the size
            // check below counts it as 0 and shows the empty view. An empty list clears the
            // adapter and also shows the empty view.
            countries.languageTypes?.let {
                mAdapter.setList(it)
            }

            if ((countries.languageTypes?.size ?: 0) > 0) {
                binding.emptyView.hide()
            } else {
                binding.emptyView.showEmptyView()
            }
        }
        // 请求数据
        initData()
    }

    fun initData() {
        // With no connection the error view is shown and the progress dialog hidden, and the
        // request below is still issued either way.
        if (!NetworkUtils.isConnected()) {
            binding.emptyView.showErrorView()
            hideProgressDialog()
        }
        changeCountryViewModel.requestCountryList()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        hideProgressDialog()
        binding.emptyView.hide()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).init()
    }
}
