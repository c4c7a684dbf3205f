/*
 * Lets the user bind an account by entering it, asking for a verification code and confirming that
 * code. The bind type from the intent only picks the title and hint texts. Both types go through
 * the same sendSmsCode and bindMobile calls. Text watchers keep mSmsPhone and mCode in step with
 * the inputs and enable the buttons. A 60-second CountDownTimer blocks resending, and a successful
 * bind refreshes AppUser before the screen closes.
 */
package com.ralbenor.client.ui.setting

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.ralbenor.client.AppUser
import com.ralbenor.client.Constants
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.data.entity.User
import com.ralbenor.client.databinding.ActivityBindBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.BasicResponseCallback
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.utils.ToastUtils
import com.ralbenor.client.widgets.DebouncedOnClickListener

class BindAccountActivity : BaseActivity() {
    private val binding by lazy { ActivityBindBinding.inflate(LayoutInflater.from(this)) }
    /**
     * Non-null while a countdown runs. sendSMSCode treats it as the resend lock, and onFinish and
     * onDestroy clear it.
     */
    private var mCountDown: CountDownTimer? = null

    /**
     * 1 selects the email texts, and any other value selects the phone texts.
     */
    private var mBindType = 1
    private var mSmsPhone = ""
    private var mCode = ""

    override fun getBindingView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("")
        // Stays 1, the email texts, when the extra is missing.
        mBindType = intent.getIntExtra(Constants.EXTRA_ACCOUNT_TYPE, mBindType)
        if (mBindType == 1) {
            binding.tvBindVerifyTitle.setText(R.string.bind_account_welcome_email_text)
            binding.etAccountInput.setHint(R.string.bind_account_email_hint_text)
        } else {
            binding.tvBindVerifyTitle.setText(R.string.bind_account_welcome_phone_text)
            binding.etAccountInput.setHint(R.string.bind_account_phone_hint_text)
        }
        binding.tvGetCode.setOnClickListener(DebouncedOnClickListener {
            sendSMSCode()
        })

        binding.btnConfirm.setOnClickListener(DebouncedOnClickListener {
            confirmPhone()
        })
        AppUser.getUserLiveData().observe(this) {
            if (it != null) {
                initUserInfo(it)
            }
        }

        binding.etAccountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Read from the field rather than from s. checkBtn then re-checks both buttons.
                mSmsPhone = binding.etAccountInput.text.toString()
                checkBtn()
            }
        })
        binding.etVerifyCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mCode = binding.etVerifyCodeInput.text.toString()
                checkBtn()
            }
        })
    }

    /**
     * Get-code needs a non-empty account, and confirm needs both account and code. For example, a
     * filled account with an empty code enables only get-code.
     */
    private fun checkBtn() {
        if (mSmsPhone.isNullOrEmpty()) {
            binding.tvGetCode.isEnabled = false
        } else {
            binding.tvGetCode.isEnabled = true
        }

        if (mSmsPhone.isNullOrEmpty() || mCode.isNullOrEmpty()) {
            binding.btnConfirm.isEnabled = false
        } else {
            binding.btnConfirm.isEnabled = true
        }
    }

    private fun sendSMSCode() {
        // A tap during a countdown does nothing, even if checkBtn has enabled the button again.
        if (mCountDown != null) {
            return
        }
        if (TextUtils.isEmpty(binding.etAccountInput.text)) {
            ToastUtils.show(this, R.string.bind_account_phone_hint_text)
            return
        }
        // Stores the field's current text, so the code request and the later bindMobile call use
        // the same account.
        mSmsPhone = binding.etAccountInput.text.toString()
        showProgressDialog()
        ApiManager.sendSmsCode(mSmsPhone, object : BasicResponseCallback() {
            override fun onResponse(rsp: BasicResponse) {
                // Skips all UI work once the activity is finishing, including hiding the progress
                // dialog.
                if (isFinishing) {
                    return
                }
                hideProgressDialog()
                if (rsp.isSuccessful()) {
                    // The countdown starts only after the server confirms the send, so a failed
                    // request leaves resending open at once.
                    startCountdown()
                } else {
                    ToastUtils.show(
                        this@BindAccountActivity,
                        if (!TextUtils.isEmpty(rsp.msg)) rsp.msg else getString(R.string.verify_code_send_failed)
                    )
                }
            }
        })
    }

    private fun startCountdown() {
        // Ticks every 1000 ms over 60000 ms, and start() returns the timer, so that timer is
        // stored as the lock.
        mCountDown = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, truncated. For example, 59400 ms shows 59S.
                binding.tvGetCode.text = (millisUntilFinished / 1000).toString() + "S"
            }

            override fun onFinish() {
                // Clearing the lock lets sendSMSCode run again.
                mCountDown = null
                binding.tvGetCode.setText(R.string.bind_account_get_code_text)
            }
        }.start()
    }

    private fun confirmPhone() {
        if (TextUtils.isEmpty(binding.etAccountInput.text)) {
            ToastUtils.show(this, R.string.bind_account_phone_hint_text)
            return
        }
        if (TextUtils.isEmpty(binding.etVerifyCodeInput.text)) {
            ToastUtils.show(this, R.string.bind_account_code_hint_text)
            return
        }
        // The account sent is mSmsPhone, which the watcher keeps in step, while the code is read
        // fresh from the field.
        val code = binding.etVerifyCodeInput.text.toString()
        showProgressDialog()
        ApiManager.bindMobile(mSmsPhone, code, object : BasicResponseCallback() {
            override fun onResponse(rsp: BasicResponse) {
                if (isFinishing) {
                    return
                }
                hideProgressDialog()
                if (rsp.isSuccessful()) {
                    // The user info is refreshed only on success. On failure the screen stays open
                    // and shows the server message, or a fallback text when that message is empty.
                    AppUser.refreshUserInfo()
                    finish()
                } else {
                    ToastUtils.show(
                        this@BindAccountActivity,
                        if (!TextUtils.isEmpty(rsp.msg)) rsp.msg else getString(R.string.bind_failed)
                    )
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from writing to the binding after the activity is gone.
        if (mCountDown != null) {
            mCountDown?.cancel()
            mCountDown = null
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .init()
    }

    private fun initUserInfo(user: User) {

    }
}
