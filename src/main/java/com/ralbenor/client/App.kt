/*
 * Sets up process-wide state before any screen runs and measures how long the app stays in the
 * foreground. attachBaseContext runs first: it initializes MMKV, wraps the context for language
 * and stores the instance in the companion's application field. onCreate then registers the app as
 * a process lifecycle observer and sets the default font. It then starts the database, MMKV,
 * language, user and Facebook SDK setup. The companion properties cache MMKV-backed values in
 * nullable fields, reading storage once on first get and writing through on every set. startTime
 * links ON_START to ON_STOP so each foreground span is uploaded in seconds.
 */
package com.ralbenor.client

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.facebook.FacebookSdk
import com.getkeepsafe.relinker.ReLinker
import com.ralbenor.client.config.MMKVConst
import com.ralbenor.client.data.DBManager
import com.ralbenor.client.help.FontHelp
import com.ralbenor.client.help.SdkInit
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.utils.EventUploadUtils
import com.ralbenor.client.utils.LanguageUtils
import com.ralbenor.client.utils.MMKVUtils
import com.ralbenor.client.widgets.ProgressRefreshHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV

class App : Application(), LifecycleEventObserver {
    companion object {
        /**
         * Assigned in attachBaseContext, so reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: App
        private var mADId: String? = null
        private var sAdvertiserId: String? = null
        /**
         * Null means storage has not been read yet; a stored false is cached as false and not read
         * again.
         */
        private var sFirstInstall: Boolean? = null
        private var startTime: Long = 0

        /**
         * Runs once when the class is initialized, so SmartRefreshLayouts created afterwards get a
         * ProgressRefreshHeader as their default header.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context,
                                                                layout ->
                ProgressRefreshHeader(context)
            }
        }

        /**
         * With no user the getter returns false and the setter does nothing; otherwise the setter
         * updates the local flag and sends it through ApiManager with no callback.
         */
        var isAutoUnlock: Boolean
            get() {
                val user = AppUser.getUser()
                return user != null && user.isUnlock
            }
            set(unlock) {
                val user = AppUser.getUser() ?: return
                user.isUnlock = unlock
                ApiManager.setAutoUnlock(unlock, null)
            }

        var isFirstInstall: Boolean
            get() {
                if (sFirstInstall == null) {
                    sFirstInstall = MMKVUtils.getBoolean(
                        MMKVConst.MMKV_IS_FIRST_INSTALL,
                        MMKVConst.MMKV_IS_FIRST_INSTALL,
                        true
                    )
                }
                return sFirstInstall!!
            }
            set(isFirstInstall) {
                sFirstInstall = isFirstInstall
                MMKVUtils.saveBoolean(
                    MMKVConst.MMKV_IS_FIRST_INSTALL,
                    MMKVConst.MMKV_IS_FIRST_INSTALL,
                    isFirstInstall
                )
            }

        var advertiserId: String
            get() {
                // Defaults to an empty string, which is then cached, so later storage changes made
                // elsewhere are not seen until set is called here.
                if (sAdvertiserId == null) {
                    sAdvertiserId = MMKVUtils.getString(
                        MMKVConst.MMKV_ADVERTISER_ID,
                        MMKVConst.MMKV_ADVERTISER_ID,
                        ""
                    )
                }
                return sAdvertiserId ?: ""
            }
            set(advertiserId) {
                sAdvertiserId = advertiserId
                MMKVUtils.saveString(
                    MMKVConst.MMKV_ADVERTISER_ID,
                    MMKVConst.MMKV_ADVERTISER_ID,
                    advertiserId
                )
            }

        /**
         * Lets Java callers call App.getGoogleADId() directly instead of going through the
         * companion.
         */
        @JvmStatic
        var googleADId: String
            get() {
                if (mADId == null) {
                    mADId = MMKVUtils.getString(
                        MMKVConst.MMKV_GOOGLE_AD_ID,
                        MMKVConst.MMKV_GOOGLE_AD_ID,
                        ""
                    )
                }
                return mADId ?: ""
            }
            set(googleADId) {
                mADId = googleADId
                MMKVUtils.saveString(
                    MMKVConst.MMKV_GOOGLE_AD_ID,
                    MMKVConst.MMKV_GOOGLE_AD_ID,
                    googleADId
                )
            }
    }

    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Asks SdkInit for an id only when none is cached or stored.
        if (googleADId.isEmpty()) SdkInit.upDateADId()
        // Pick the default font by language
        if (!listOf("en", "id", "in").contains(LanguageUtils.getLanguageCode()))
            FontHelp.setDefaultFont(this)
        else FontHelp.changeDefaultFont(this)

        // Startup timing starts here, so the font and ad id steps above are not included in the
        // logged millis.
        val time = System.currentTimeMillis()
        DBManager.start(this)
        //初始化MMKV
        createMMKV(this)
        LanguageUtils.start(this)
        // When no advertiser id is stored, AppUser.start waits for SdkInit's callback; otherwise
        // it runs at once.
        if (advertiserId.isNullOrEmpty()) {
            SdkInit.updateAdvertiserId(this) {
                AppUser.start()
            }
        } else {
            AppUser.start()
        }

        FacebookSdk.apply {
            setAutoInitEnabled(true)
            fullyInitialize()
        }

        Log.d("Ralbenor", "Launch millis = ${System.currentTimeMillis() - time}")
    }

    /**
     * Runs before onCreate, so MMKV is initialized here before the language wrapping.
     */
    override fun attachBaseContext(base: Context) {
        //初始化MMKV
        createMMKV(base)
        val languageContext = LanguageUtils.attachBaseContext(base)
        super.attachBaseContext(languageContext)
        // Set after super so the stored instance already has its base context attached.
        application = this
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setResourceConfiguration()
    }

    /**
     * Resets fontScale to 1.0 after each configuration change, so the system font-size setting
     * does not scale text; any exception is printed and ignored.
     */
    private fun setResourceConfiguration() {
        try {
            val newConfig = resources.configuration
            newConfig.fontScale = 1.0f
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * MMKV's native library is loaded through ReLinker.
     */
    private fun createMMKV(context: Context) {
        MMKV.initialize(context) { libName: String? ->
            ReLinker.loadLibrary(
                context,
                libName
            )
        }
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP after the
     * last one stops, so one span covers the whole foreground stay; e.g. start at 10000 ms and
     * stop at 75500 ms uploads 65, since integer division drops the remainder.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> startTime = System.currentTimeMillis()
            Lifecycle.Event.ON_STOP -> {
                val onlineTime = (System.currentTimeMillis() - startTime) / 1000L
                EventUploadUtils.upLoadOnlineTime(onlineTime)
            }
            else -> {}
        }
    }
}
