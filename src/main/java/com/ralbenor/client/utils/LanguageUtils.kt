/*
 * Keeps two MMKV settings and applies them. The stored language tag reaches each new context
 * through attachBaseContext and the application's resources through applyLanguage. The drama
 * language is read by getDramaLang, with the server default as fallback. applyLanguage and
 * applyCountry both end by relaunching MainActivity in a fresh task. start must be called with the
 * Application before applyCountry can restart.
 */
package com.ralbenor.client.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import java.util.Locale

/**
 * The app locale (MMKV_LANGUAGE, a language tag; empty follows the system) and the content country or
 * drama language (MMKV_COUNTRY: the user's pick, else the server's default for this session).
 */
object LanguageUtils {
    private const val KEY_LANGUAGE = "MMKV_LANGUAGE"
    private const val KEY_COUNTRY = "MMKV_COUNTRY"
    /**
     * Set by start; until then applyCountry does nothing.
     */
    private var app: Application? = null
    /**
     * Held in memory only, so it is empty again after the process restarts, until setDramaLang
     * runs.
     */
    private var serverDramaLang = ""

    private fun savedLocale(): Locale? =
        MMKVUtils.getString(KEY_LANGUAGE, KEY_LANGUAGE, "").takeIf { it.isNotEmpty() }?.let { Locale.forLanguageTag(it) }

    private fun withLocale(context: Context, locale: Locale): Configuration =
        Configuration(context.resources.configuration).apply { setLocale(locale) }

    fun attachBaseContext(context: Context): Context {
        // Without a stored locale, the context is returned unchanged.
        val locale = savedLocale() ?: return context
        // This also changes the default locale for the whole process, including formatting.
        Locale.setDefault(locale)
        return context.createConfigurationContext(withLocale(context, locale))
    }

    fun start(app: Application) {
        this.app = app
    }

    /**
     * With nothing stored, this is the default locale's language, such as "en".
     */
    fun getLanguageCode(): String = (savedLocale() ?: Locale.getDefault()).language

    fun getDefaultLocale(context: Context): Locale? = savedLocale() ?: context.resources.configuration.locales[0]

    /** Stores the locale, applies it to the application's resources and restarts on the main screen. */
    fun applyLanguage(activity: Activity, locale: Locale) {
        // Saved first, so the restarted screens pick the locale up in attachBaseContext.
        MMKVUtils.saveString(KEY_LANGUAGE, KEY_LANGUAGE, locale.toLanguageTag())
        Locale.setDefault(locale)
        val appContext = activity.applicationContext
        @Suppress("DEPRECATION")
        appContext.resources.updateConfiguration(withLocale(appContext, locale), appContext.resources.displayMetrics)
        restart(activity)
    }

    /** Language value sent to web pages, e.g. "en" or "zh-TW". */
    fun getLanguageDic(): String {
        val locale = savedLocale() ?: Locale.getDefault()
        return if (locale.country.isEmpty()) locale.language else locale.language + "-" + locale.country
    }

    /**
     * The user's stored choice wins; the server value is used only when nothing is stored.
     */
    fun getDramaLang(): String = MMKVUtils.getString(KEY_COUNTRY, KEY_COUNTRY, "").ifEmpty { serverDramaLang }

    fun setDramaLang(lang: String) {
        serverDramaLang = lang
    }

    fun setDefaultCountry(lang: String) {
        // Saved in MMKV, so it lasts across restarts, unlike setDramaLang.
        MMKVUtils.saveString(KEY_COUNTRY, KEY_COUNTRY, lang)
    }

    /** Region code of a drama-language value, e.g. "en_US" or "en-US" gives "US". */
    fun getDramaLangStr(lang: String): String =
        lang.substringAfterLast('_').substringAfterLast('-').uppercase(Locale.ROOT)

    /** Restarts on the main screen so that its lists load for the stored country. */
    fun applyCountry() {
        app?.let { restart(it) }
    }

    private fun restart(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets an Application context start the activity; CLEAR_TASK drops
        // the old back stack so every screen is rebuilt with the new setting.
        context.startActivity(
            Intent().setClassName(context, "com.ralbenor.client.MainActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
