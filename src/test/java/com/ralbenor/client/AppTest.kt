package com.ralbenor.client

import android.app.Application
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** On a plain Application, so that no start-up work of App writes the values under test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppTest {

    /** As in a new process: App's cached values dropped and MMKV opened again on the same files. */
    private fun restart() {
        listOf("sFirstInstall", "mADId").forEach {
            App::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        MMKV.initialize(RuntimeEnvironment.getApplication()) {}
    }

    @Test
    fun firstInstallFlagAndAdIdSurviveARestart() {
        restart()
        assertTrue(App.isFirstInstall)
        assertEquals("", App.googleADId)
        App.isFirstInstall = false
        App.googleADId = "ad-1"
        restart()
        assertFalse(App.isFirstInstall)
        assertEquals("ad-1", App.googleADId)
    }
}
