/*
 * Shows the user's current language and country and opens the screens that change them. The layout
 * binding is built lazily on first use. onCreate sets the title and wires both rows to their
 * picker screens. onResume rebuilds both labels every time the screen returns to the foreground,
 * so a choice made in a picker shows as soon as the user comes back.
 */
package com.ralbenor.client.ui.location.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.gyf.immersionbar.ImmersionBar
import com.ralbenor.client.App
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.databinding.ActivityLocationBinding
import com.ralbenor.client.ui.setting.CountryActivity
import com.ralbenor.client.ui.setting.LanguageActivity
import com.ralbenor.client.utils.LanguageUtils
import java.util.Locale

/**
 * describe: 位置管理
 *
 */
class LocationChangeActivity : BaseActivity() {

    /**
     * 封装Binding View
     */
    private val binding: ActivityLocationBinding by lazy {
        ActivityLocationBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * 获取到根布局
     */
    override fun getBindingView() = binding.root

    /**
     * 初始化状态栏设置
     */
    override fun initStatusBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).fitsSystemWindows(true).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title string is read through the application context rather than this activity.
        title = App.application.getString(R.string.location_title)

        // setNoDoubleClick wraps the handler, so a fast repeated tap does not open the picker
        // screen twice.
        binding.llCountry.setNoDoubleClick {
            CountryActivity.launch(this)
        }

        binding.llLanguage.setNoDoubleClick {
            LanguageActivity.launch(this)
        }
    }

    override fun onResume() {
        super.onResume()

        //显示语言名称
        binding.tvLanguageChoose.text =
            LanguageUtils.getDefaultLocale(App.application)?.let {
                // The language name is rendered in its own language, so a French default locale
                // shows "français". If getDefaultLocale returns null, the label is set to null.
                LanguageUtils.getDefaultLocale(App.application)?.getDisplayLanguage(it)
            }

        // A Locale with an empty language treats the getDramaLangStr result as the region code.
        // getDisplayCountry names that region in the default locale's language, so "US" under an
        // English locale reads "United States".
        binding.tvCountryChoose.text = Locale("",
            LanguageUtils.getDramaLangStr(LanguageUtils.getDramaLang())
            ).getDisplayCountry(LanguageUtils.getDefaultLocale(App.application))

    }

    /**
     * 是否需要注册EventBus
     */
    override fun isRegisterEventBus() = true

    companion object{
        /**
         * 启动当前界面
         */
        @JvmStatic
        fun launch(context: Context) {
            // No flags are added, so this uses the normal activity back stack.
            context.startActivity(Intent(context,LocationChangeActivity::class.java))
        }
    }
}
