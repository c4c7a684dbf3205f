/*
 * Settings screen: onCreate fills the auto-unlock switch, version label and cache size, then wires
 * each row to an action. Logout (after a confirmation dialog) and account deletion (after a
 * successful delUser request) end the same way: AppUser.logout, finish, then
 * LanguageUtils.applyCountry. The cache label is measured once on create and set to a fixed zero
 * label after clearing. On every resume, a view counter that has reached 10 is reset and a comment
 * dialog is shown.
 */
package com.ralbenor.client.ui.setting

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import com.aliyun.player.AliPlayerGlobalSettings
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.CleanUtils
import com.gyf.immersionbar.ImmersionBar
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.Constants
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.databinding.ActivitySettingBinding
import com.ralbenor.client.help.ThirdLogin
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.BasicResponseCallback
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.ui.web.WebActivity
import com.ralbenor.client.utils.AppUtils
import com.ralbenor.client.utils.CacheUtil
import com.ralbenor.client.utils.LanguageUtils
import com.ralbenor.client.utils.RouterUtils
import com.ralbenor.client.utils.ToastUtils
import com.ralbenor.client.widgets.AppAlertDialog
import java.math.BigDecimal
import java.math.RoundingMode

class SettingActivity : BaseActivity() {

    /**
     * Inflated on first access with no parent, so getBindingView and onCreate work on the same
     * instance.
     */
    private val binding: ActivitySettingBinding by lazy { ActivitySettingBinding.inflate(LayoutInflater.from(this), null, false) }

    override fun getBindingView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.setting)

        // The saved state is applied before the listener is registered, so the listener is not yet
        // attached for this initial assignment.
        binding.sbUnlock.setChecked(App.isAutoUnlock)
        binding.sbUnlock.setOnCheckedChangeListener { _, isChecked -> App.isAutoUnlock = isChecked }

        binding.tvVersion.text = getString(R.string.version_show, packageManager.getPackageInfo(packageName, 0).versionName)

        // Passing false selects the measured size instead of the fixed "0.0M" label.
        binding.tvCache.text = cacheSizeText(false)
        binding.tvCache.setOnClickListener {
            // Cache files are deleted first; clearCacheSetting then clears the player and external
            // caches and resets the label.
            CacheUtil.deleteAllCacheFiles(it.context)
            clearCacheSetting()
        }

        binding.itemDeleteAccount.setOnClickListener { showDeleteAccountDialog() }
        binding.logout.setOnClickListener { logoutSecondConfirm() }
        binding.itemInfo.setOnClickListener { RouterUtils.gotoAccountInfo(it.context) }
        binding.itemUserProtocol.setOnClickListener { WebActivity.launch(it.context, "https://www.app-site.example/Terms-az.html") }
        binding.itemUserPrivacy.setOnClickListener { WebActivity.launch(it.context, "https://www.app-site.example/Privacy-az.html") }

        // Logout and account deletion are only offered to registered (non-guest) users
        AppUser.getUserLiveData().observe(this) {
            binding.logout.visibility = if (it == null || it.isTourist) View.GONE else View.VISIBLE
            binding.itemDeleteAccount.visibility = if (it == null || it.isTourist) View.GONE else View.VISIBLE
        }
    }

    private fun logoutSecondConfirm() {
        val appDialog = AppAlertDialog(this)
        appDialog.setTitle(App.application.getString(R.string.logout_confirm_title))
        val spannable = SpannableStringBuilder(App.application.getString(R.string.logout_confirm_main_1) + "\n" + App.application.getString(R.string.logout_confirm_main_2))
        // The span runs from the first occurrence of the second message line to the end, so only
        // the text after the newline is recolored.
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#ADADAD")), spannable.indexOf(App.application.getString(R.string.logout_confirm_main_2)), spannable.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        appDialog.setMessage(spannable)
        appDialog.setCancelButton(App.application.getString(R.string.reconsider)) {
        }
        // Order on confirm: third-party session logout, local user cleared, screen finished, then
        // country settings reapplied.
        appDialog.setConfirmButton(App.application.getString(R.string.decide_exit)) {
            ThirdLogin(this).logout()
            AppUser.logout()
            finish()
            LanguageUtils.applyCountry()
        }
        appDialog.setConfirmTextColor(Color.parseColor("#663C00"))
        appDialog.setCancelTextColor(Color.parseColor("#DDDDDD"))
        appDialog.show()
    }

    /**
     * The byte count is converted to MB and rounded half-up to one decimal, e.g. 3,407,872 bytes
     * gives 3.25, which becomes "3.3M". Converting through toString rounds the printed decimal
     * value rather than the binary double. With the default isClear = true the size is still
     * measured but "0.0M" is returned.
     */
    private fun cacheSizeText(isClear: Boolean = true): String {
        var cacheSize = CacheDiskStaticUtils.getCacheSize().toDouble()
        cacheSize = (cacheSize / 1024.0 / 1024.0)
        val sizeInMb = BigDecimal(cacheSize.toString())
        return if (isClear) "0.0M" else sizeInMb.setScale(1, RoundingMode.HALF_UP).toPlainString() + "M"
    }

    private fun clearCacheSetting() {
        AliPlayerGlobalSettings.clearCaches()
        CleanUtils.cleanExternalCache()
        // Uses the default argument, so the label shows "0.0M" without measuring again.
        binding.tvCache.text = cacheSizeText()
    }

    /**
     * Confirming sends a delUser request behind a progress dialog, which is hidden on every
     * response. On success the local user is cleared and the screen closes as in logout; otherwise
     * the server message is shown in a toast.
     */
    private fun showDeleteAccountDialog() {
        val appDialog = AppAlertDialog(this)
        appDialog.setTitleIcon(R.drawable.ic_dialog_delete_waring)
        appDialog.setTitle(getString(R.string.delete_account_title_text))
        appDialog.setMessage(getString(R.string.delete_account_content_text))
        appDialog.setCheckboxText(App.application.getString(R.string.read_and_agree))
        appDialog.setCancelButton(getString(R.string.dialog_cancel), null)
        appDialog.setConfirmButton(getString(R.string.dialog_confirm_delete)) {
            showProgressDialog()
            ApiManager.delUser(object : BasicResponseCallback() {
                override fun onResponse(rsp: BasicResponse) {
                    hideProgressDialog()
                    if (rsp.isSuccessful) {
                        AppUser.logout()
                        finish()
                        LanguageUtils.applyCountry()
                    } else {
                        ToastUtils.show(this@SettingActivity, rsp.msg)
                    }
                }
            })
        }
        appDialog.show()
    }

    override fun onResume() {
        super.onResume()
        // The counter is cleared before the dialog is shown, so the dialog appears again only
        // after the count climbs back to 10.
        if (Constants.VIEW_COUNT >= 10) {
            Constants.clearCount()
            AppUtils.showCommentDialog(this@SettingActivity)
        }
    }

    override fun initStatusBar() {
        // fitsSystemWindows(true) keeps the content from being drawn under the status bar.
        ImmersionBar.with(this).fitsSystemWindows(true).init()
    }
}
