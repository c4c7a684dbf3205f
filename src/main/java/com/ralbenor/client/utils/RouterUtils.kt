package com.ralbenor.client.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralbenor.client.Constants
import com.ralbenor.client.ui.detail.DetailViewPageActivity
import com.ralbenor.client.ui.setting.AccountInfoActivity
import com.ralbenor.client.ui.setting.BindAccountActivity
import com.ralbenor.client.ui.sign.SignActivity

/** Opens the screens that several places start; outside an Activity the start gets a new task. */
object RouterUtils {

    fun gotoAccountInfo(context: Context) = start(context, Intent(context, AccountInfoActivity::class.java))

    /** type 1 binds an email, any other value a phone. */
    fun gotoBindAccount(context: Context, type: Int) =
        start(context, Intent(context, BindAccountActivity::class.java).putExtra(Constants.EXTRA_ACCOUNT_TYPE, type))

    fun gotoSign(context: Context) = start(context, Intent(context, SignActivity::class.java))

    fun gotoDramaDetail(context: Context, id: String, episodeId: Int) = DetailViewPageActivity.launch(context, id, episodeId)

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
