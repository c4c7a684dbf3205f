/*
 * Gathers app-wide helpers. It reads the installed version and package name from the
 * PackageManager and opens mail and store pages through implicit intents. It also keeps per-user
 * values in MMKV under the current UID. The rating dialog and the upgrade-postponement check both
 * read and write those stored values, so their results depend on earlier saves made for the same
 * user.
 */
package com.ralbenor.client.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.config.MMKVConst
import com.ralbenor.client.widgets.AppAlertDialog

object AppUtils {

    /**
     * Returns an empty string when the lookup of the app's own package throws
     * NameNotFoundException.
     */
    val appVersionName: String
        get() {
            var appVersionName = ""
            try {
                appVersionName = App.application.packageManager
                    .getPackageInfo(App.application.packageName, 0).versionName!!
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return appVersionName
        }

    /**
     * Returns 0 when the lookup of the app's own package fails.
     */
    val appVersionCode: Int
        get() {
            var appVersionCode = 0
            try {
                appVersionCode = App.application.packageManager
                    .getPackageInfo(App.application.packageName, 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return appVersionCode
        }

    val appPackageName: String
        get() = App.application.packageName

    fun openEmail(context: Context, email: String) {
        val data =
            "mailto:" + email + "?cc=" + email + "&subject=" + "" + "&body="
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse(data)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Both dates are formatted with the same yyyy-MM-dd style pattern, so the dialog appears on
     * the first call of each local calendar day. A missing stored value is 0, which formats to the
     * epoch date and so differs from today.
     */
    fun showCommentDialog(context: Context) {
        val lastShowDate = DateUtils.getFormat(App.application.getString(R.string.time_format_yyyy_mm_dd)).format(
            MMKVUtils.getLong(
                AppUser.getUID(),
                MMKVConst.MMKV_LAST_APP_ALERT_DIALOG, 0
            )
        )
        val nowDate =
            DateUtils.getFormat(App.application.getString(R.string.time_format_yyyy_mm_dd)).format(
                System.currentTimeMillis()
            )

        // Show the rating dialog at most once per day
        if (lastShowDate != nowDate) {
            // The timestamp is saved before the dialog is shown, so a dismissed dialog still
            // counts as today's showing.
            MMKVUtils.saveLong(
                AppUser.getUID(),
                MMKVConst.MMKV_LAST_APP_ALERT_DIALOG,
                System.currentTimeMillis()
            )
            val appAlertDialog = AppAlertDialog(context)
            appAlertDialog.setTitleIcon(R.drawable.ic_dialog_comment_title)
            appAlertDialog.setMessage(context.getString(R.string.goto_play_store_comment))
            appAlertDialog.setConfirmTextColor(context.resources.getColor(R.color.brand_color))
            // Passing an empty URL makes gotoAppStore open this app's own store listing.
            appAlertDialog.setConfirmButton(context.getString(R.string.goto_rating)) { v ->
                gotoAppStore(context, "")
            }
            appAlertDialog.show()
        }
    }

    fun gotoAppStore(context: Context, url: String?) {
        if (!TextUtils.isEmpty(url)) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val appPackageName = context.packageName
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }
    }

    /**
     * Upgrade prompt values are stored per user under the current UID. The times default to 0 and
     * the version code defaults to an empty string.
     */
    fun getUpgradeShowTime(context: Context?): Long {
        return MMKVUtils.getLong(AppUser.getUID(), MMKVConst.MMKV_UPGRADE_SHOW_TIME, 0)
    }

    fun setUpgradeShowTime(context: Context, time: Long) {
        MMKVUtils.saveLong(AppUser.getUID(), MMKVConst.MMKV_UPGRADE_SHOW_TIME, time)
    }

    fun getUpgradeDelayTime(context: Context): Long {
        return MMKVUtils.getLong(AppUser.getUID(), MMKVConst.MMKV_UPGRADE_DELAY_TIME, 0)
    }

    fun setUpgradeDelayTime(context: Context, time: Long) {
        MMKVUtils.saveLong(AppUser.getUID(), MMKVConst.MMKV_UPGRADE_DELAY_TIME, time)
    }

    fun getUpgradeVersionCode(context: Context): String {
        return MMKVUtils.getString(AppUser.getUID(), MMKVConst.MMKV_UPGRADE_VERSION_CODE, "")
    }

    fun setUpgradeVersionCode(context: Context, code: String?) {
        MMKVUtils.saveString(AppUser.getUID(), MMKVConst.MMKV_UPGRADE_VERSION_CODE, code)
    }

    /**
     * Returns true while now is before show time plus delay. Example: a show time of 1,000,000 ms
     * and a delay of 86,400,000 ms keep it true until 87,400,000 ms. A verCode that differs from
     * the stored one is saved and resets the delay to 0, leaving only the show time in effect.
     */
    fun checkDelayTime(context: Context, verCode: String?): Boolean {
        // A new version resets the postponement
        if (!TextUtils.equals(
                AppUtils.getUpgradeVersionCode(context),
                verCode
            )
        ) {
            AppUtils.setUpgradeVersionCode(context, verCode)
            AppUtils.setUpgradeDelayTime(context, 0)
        }
        return System.currentTimeMillis() < AppUtils.getUpgradeShowTime(context) + AppUtils.getUpgradeDelayTime(
            context
        )
    }
}
