/*
 * Shows the current user's bound email and phone, and redraws whenever the user LiveData emits a
 * non-null User. An empty field shows the unbound text in a secondary colour, and a filled one
 * shows its value in the primary colour. Only the unbound phone row gets a click action, which
 * opens the bind screen with type 2.
 */
package com.ralbenor.client.ui.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.data.entity.User
import com.ralbenor.client.databinding.ActivityAccountInfoBinding
import com.ralbenor.client.utils.RouterUtils

class AccountInfoActivity : BaseActivity() {
    private val binding by lazy { ActivityAccountInfoBinding.inflate(LayoutInflater.from(this)) }

    override fun getBindingView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.account_info_text))
        // Observed with this activity as owner, so updates stop when it is destroyed. A null user
        // is skipped and the last drawn values stay.
        AppUser.getUserLiveData().observe(this) {
            if (it != null) {
                initUserInfo(it)
            }
        }
    }

    private fun initUserInfo(user: User) {
        //邮箱
        if (TextUtils.isEmpty(user.email)) {
            binding.tvEmailInfo.text = getString(R.string.unbind)
            binding.tvEmailInfo.setTextColor(resources.getColor(R.color.text_secondary1_color))
        } else {
            binding.tvEmailInfo.text = user.email
            binding.tvEmailInfo.setTextColor(resources.getColor(R.color.text_primary_color))
            // The email row is never given a listener in this class, so it stays without a click
            // action in both branches.
            binding.llEmailInfo.setOnClickListener(null)
        }
        //手机
        if (TextUtils.isEmpty(user.phoneNumber)) {
            binding.tvPhoneInfo.text = getString(R.string.unbind)
            binding.tvPhoneInfo.setTextColor(resources.getColor(R.color.text_secondary1_color))
            binding.llPhoneInfo.setOnClickListener {
                // Type 2 makes BindAccountActivity use its phone texts, because it treats any
                // value other than 1 as phone.
                RouterUtils.gotoBindAccount(it.context, 2)
            }
        } else {
            binding.tvPhoneInfo.text = user.phoneNumber
            binding.tvPhoneInfo.setTextColor(resources.getColor(R.color.text_primary_color))
            // Removes the listener that an earlier emission set while the phone was still unbound,
            // since the same views are redrawn on every emission.
            binding.llPhoneInfo.setOnClickListener(null)
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .init()
    }
}
