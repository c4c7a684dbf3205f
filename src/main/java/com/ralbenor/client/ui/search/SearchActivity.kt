/*
 * Drives the search screen through two states that showResults switches between: searchGroup, with
 * the hot list and the history chips, or the result list. Every way of searching (a history chip,
 * the search icons or the keyboard action) ends in search(). search() stores the keyword in MMKV
 * history, then observes that keyword's LiveData from SearchViewModel with the shared
 * resultObserver. Clearing the box returns to the first state. The hot list loads once in
 * onCreate, and both drama lists open the same detail screen.
 */
package com.ralbenor.client.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.ralbenor.client.Constants
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.config.MMKVConst
import com.ralbenor.client.databinding.ActivitySearchBinding
import com.ralbenor.client.net.entity.DramaListBO
import com.ralbenor.client.ui.detail.DetailViewPageActivity
import com.ralbenor.client.utils.EventUploadUtils
import com.ralbenor.client.utils.MMKVUtils

/**
 * Search by title: the hot list and the local history until a search is made, then its results.
 */
class SearchActivity : BaseActivity() {

    private val binding by lazy { ActivitySearchBinding.inflate(LayoutInflater.from(this)) }
    private val viewModel by lazy { ViewModelProvider(this).get(SearchViewModel::class.java) }
    private val historyAdapter by lazy { SearchHistoryAdapter() }
    /**
     * The hot list and the result list use the same adapter class, and the flag turns rank badges
     * on for the hot list only.
     */
    private val hotAdapter by lazy { SearchHotAdapter(true) }
    private val resultAdapter by lazy { SearchHotAdapter(false) }

    /**
     * A single observer is reused for every search; an empty result shows llEmpty in place of the
     * blank list.
     */
    private val resultObserver = Observer<List<DramaListBO>> {
        resultAdapter.submitList(it)
        binding.llEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        private const val EXTRA_HINT = "EXTRA_HINT"
        /**
         * saveHistory keeps only this many newest keywords.
         */
        private const val MAX_HISTORY = 10

        fun launch(context: Context, hint: String) {
            context.startActivity(Intent(context, SearchActivity::class.java).putExtra(EXTRA_HINT, hint))
        }
    }

    override fun getBindingView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.search_title)
        EventUploadUtils.afUpload(this, Constants.APPSFLYER_POINT_4, emptyMap())
        binding.etSearch.hint = intent.getStringExtra(EXTRA_HINT)

        binding.recyclerViewHistory.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        binding.recyclerViewHistory.adapter = historyAdapter
        // History is read from MMKV only here; after that, saveHistory and the clear button push
        // changes to the adapter directly.
        historyAdapter.submitList(loadHistory())
        historyAdapter.setOnItemClickListener { adapter, _, position ->
            binding.etSearch.setText(adapter.items[position])
            search()
        }

        binding.recyclerViewHot.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewHot.adapter = hotAdapter
        viewModel.searchRank().observe(this) { hotAdapter.submitList(it) }

        binding.recyclerViewSearch.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewSearch.adapter = resultAdapter
        hotAdapter.setOnItemClickListener { adapter, _, position -> openDrama(adapter.items[position]) }
        resultAdapter.setOnItemClickListener { adapter, _, position -> openDrama(adapter.items[position]) }

        binding.ivRemove.setNoDoubleClick {
            // Removes the stored list, then empties the shown chips so both stay in step.
            MMKVUtils.remove(MMKVConst.MMKV_SEARCH_HISTORY, MMKVConst.MMKV_SEARCH_HISTORY)
            historyAdapter.submitList(null)
        }
        binding.ivDel.setNoDoubleClick { binding.etSearch.setText("") }
        binding.ivSearch.setNoDoubleClick { search() }
        binding.tvSearch.setNoDoubleClick { search() }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            // Returns true only for the search action, so other keyboard actions keep their
            // default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.etSearch.doAfterTextChanged {
            // Spaces alone still show the clear icon, but a blank box switches back to hot and
            // history.
            binding.ivDel.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (it.isNullOrBlank()) showResults(false)
        }
        binding.ivDel.visibility = View.GONE
        // Starting state: an empty box, so no clear icon, and the hot list and history visible.
        showResults(false)
    }

    private fun search() {
        val keyword = binding.etSearch.text.toString().trim()
        // Blank or all-space input does nothing, so it never reaches history or the server.
        if (keyword.isEmpty()) return
        saveHistory(keyword)
        // Old results are cleared before the list is shown, so a previous search's rows never
        // appear under the new keyword.
        resultAdapter.submitList(null)
        showResults(true)
        viewModel.searchResult(keyword).observe(this, resultObserver)
    }

    private fun showResults(show: Boolean) {
        binding.searchGroup.visibility = if (show) View.GONE else View.VISIBLE
        binding.recyclerViewSearch.visibility = if (show) View.VISIBLE else View.GONE
        // Every switch hides the empty view; only resultObserver shows it again.
        binding.llEmpty.visibility = View.GONE
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadHistory(): List<String> =
        MMKVUtils.getObject(MMKVConst.MMKV_SEARCH_HISTORY, MMKVConst.MMKV_SEARCH_HISTORY) as? ArrayList<String> ?: arrayListOf()

    /** Newest first, without repeats. */
    private fun saveHistory(keyword: String) {
        // Dropping the keyword and then inserting it at the front moves a repeat to the top: [a,
        // b, c] searched with b gives [b, a, c].
        val list = ArrayList(loadHistory().filter { it != keyword })
        list.add(0, keyword)
        // With ten stored entries, a new keyword makes eleven, and the oldest one is dropped.
        val kept = ArrayList(list.take(MAX_HISTORY))
        MMKVUtils.saveObject(MMKVConst.MMKV_SEARCH_HISTORY, MMKVConst.MMKV_SEARCH_HISTORY, kept)
        historyAdapter.submitList(kept)
    }

    private fun openDrama(item: DramaListBO) {
        DetailViewPageActivity.launch(this, item.dramaId, item.episodeNo.toInt())
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).init()
    }
}
