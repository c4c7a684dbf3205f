/*
 * Lists languages through ChangeLanguageAdapter on the same layout CountryActivity uses. The empty
 * view is hidden because nothing is fetched here. The activity registers itself as the adapter's
 * listener, and each changeLanguage callback passes the chosen Locale straight to
 * LanguageUtils.applyLanguage with this activity as context.
 */
package com.ralbenor.client.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.databinding.ActivityLanguageBinding
import com.ralbenor.client.utils.LanguageUtils
import java.util.Locale

class LanguageActivity : BaseActivity(), ChangeLanguageAdapter.OnChangeLanguageListener {

    private val binding by lazy { ActivityLanguageBinding.inflate(LayoutInflater.from(this)) }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, LanguageActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getBindingView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.language_setting_title)
        binding.emptyView.visibility = View.GONE
        // Held only as a local; the RecyclerView keeps the reference after onCreate returns.
        val adapter = ChangeLanguageAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        adapter.setChangeLanguageListener(this)
    }
    override fun initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).init()
    }

    /**
     * Called by the adapter once setChangeLanguageListener has registered this activity. How the
     * new locale takes effect is left to LanguageUtils.
     */
    override fun changeLanguage(locale: Locale) {
        LanguageUtils.applyLanguage(this, locale)
    }
}
