/*
 * Picks Indonesian on LanguageActivity and checks that the choice outlives a restart. The screen
 * must start MainActivity. A newly built activity's resources must use "id". So must a fresh App
 * attached to the running app's base context, as on a new process.
 */
package com.ralbenor.client.utils

import android.content.Context
import android.content.ContextWrapper
import com.ralbenor.client.App
import com.ralbenor.client.ui.setting.LanguageActivity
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
    fun languageChosenOnTheLanguageScreenIsTheLocaleAppAndActivitiesAttachAfterTheRestart() {
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        screen.changeLanguage(Locale("id"))
        assertEquals("com.ralbenor.client.MainActivity", shadowOf(screen).nextStartedActivity.component?.className)

        val next = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        assertEquals("id", next.resources.configuration.locales[0].language)

        val app = RuntimeEnvironment.getApplication() as App
        val nextApp = App()
        // attachBaseContext is protected in ContextWrapper, so reflection calls it to run the
        // attach step a newly started App goes through.
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(nextApp, app.baseContext)
        // Keeps App.application on the running application for later code, whatever attaching
        // nextApp set it to.
        App.application = app
        assertEquals("id", nextApp.resources.configuration.locales[0].language)
    }
}
