/*
 * Bottom sheet with Facebook and Google sign-in rows and a terms and privacy notice. Each row
 * shows the host's progress dialog, hands off to the ThirdLogin instance owned by the host
 * MainActivity, and then dismisses the sheet. The Facebook row is visible only when the remote
 * config switch is exactly true. The notice text gets two clickable, coloured ranges, located by
 * the 《 and 》 marks in the login_protocol_text string.
 */
package com.ralbenor.client.ui.setting

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralbenor.client.MainActivity
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.base.BaseBottomDialog
import com.ralbenor.client.base.BaseCommonExt
import com.ralbenor.client.databinding.DialogDailyLoginBinding
import com.ralbenor.client.help.ThirdLogin
import com.ralbenor.client.utils.ConfigHelper
import com.ralbenor.client.utils.UrlClickSpan

class DailyLoginDialog : BaseBottomDialog<DialogDailyLoginBinding>() {

    /**
     * Set from the host in onViewCreated. It is null when the host is not MainActivity, and the
     * safe calls then skip starting the login.
     */
    private var mThirdLogin: ThirdLogin? = null

    override fun bindLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDailyLoginBinding {
        return DialogDailyLoginBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mThirdLogin = (activity as? MainActivity)?.mThirdLogin
        // Runs the block with BaseCommonExt as receiver, so its setNoDoubleClick resolves on the
        // two row views.
        with(BaseCommonExt) {
            binding.llLoginFacebook.setNoDoubleClick {
                (activity as? BaseActivity)?.showProgressDialog()
                mThirdLogin?.startFacebookLogin(activity)
                dismiss()
            }
            binding.llLoginGoogle.setNoDoubleClick {
                (activity as? BaseActivity)?.showProgressDialog()
                mThirdLogin?.startGoogleLogin(activity)
                dismiss()
            }
        }

        // A null configInfo or a null switch fails the == true test, so the Facebook row is hidden
        // by default.
        if (ConfigHelper.configInfo?.fbLoginSwitch == true) {
            binding.llLoginFacebook.visibility = View.VISIBLE
        } else {
            binding.llLoginFacebook.visibility = View.GONE
        }

        val protocolText = getString(R.string.login_protocol_text)
        // The first bracket pair marks the terms link. Because setSpan's end is exclusive,
        // firstEndIndex + 1 is passed so the closing mark is included. For example, 《Terms》
        // starting at index 3 has 》 at 9 and is spanned from 3 up to 10.
        val firstStartIndex = protocolText.indexOf('《')
        val firstEndIndex = protocolText.indexOf('》')

        val span = SpannableString(protocolText)
        val termsSpan = UrlClickSpan("https://www.shortdrama.example/Terms-az.html")
        span.setSpan(termsSpan, firstStartIndex, (firstEndIndex + 1), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFFFF")),
            firstStartIndex,
            (firstEndIndex + 1),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // lastIndexOf picks the final pair for the privacy link. If the text holds only one pair,
        // both links cover the same range.
        val lastStartIndex = protocolText.lastIndexOf('《')
        val lastEndIndex = protocolText.lastIndexOf('》')
        val privacySpan = UrlClickSpan("https://www.shortdrama.example/Privacy-az.html")
        span.setSpan(privacySpan, lastStartIndex, lastEndIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFFFF")),
            lastStartIndex,
            lastEndIndex + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvProtocol.text = span
        // LinkMovementMethod lets the TextView send taps on its text to clickable spans set on it.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    }
}
