package com.ralbenor.client.utils

import com.ralbenor.client.ui.setting.LanguageActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageUtilsTest {

    @Test
    fun languageChosenOnTheLanguageScreenIsTheLocaleActivitiesAttachAfterTheRestart() {
        MMKV.initialize(RuntimeEnvironment.getApplication()) {}
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        screen.changeLanguage(Locale("id"))
        assertEquals("com.ralbenor.client.MainActivity", shadowOf(screen).nextStartedActivity.component?.className)

        val next = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        assertEquals("id", next.resources.configuration.locales[0].language)
    }
}
