// Stand-in for Google Play services' availability check (com.google.android.gms:play-services-base, not
// served here): services count as available when their package is installed on the device.
package com.google.android.gms.common

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager

object ConnectionResult {
    const val SUCCESS = 0
    const val SERVICE_MISSING = 1
}

class GoogleApiAvailability private constructor() {

    fun isGooglePlayServicesAvailable(context: Context): Int = try {
        context.packageManager.getPackageInfo("com.google.android.gms", 0)
        ConnectionResult.SUCCESS
    } catch (e: PackageManager.NameNotFoundException) {
        ConnectionResult.SERVICE_MISSING
    }

    fun getErrorDialog(activity: Activity, errorCode: Int, requestCode: Int): Dialog? =
        if (errorCode == ConnectionResult.SUCCESS) null
        else AlertDialog.Builder(activity).setMessage("Google Play services are missing.")
            .setPositiveButton(android.R.string.ok, null).create()

    companion object {
        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance() = instance
    }
}
