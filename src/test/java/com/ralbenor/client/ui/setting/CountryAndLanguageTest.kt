/*
 * Drives the country and language settings screens under Robolectric and checks that each choice
 * is stored and restarts the app into a MainActivity that shows content for that choice.
 * StandIn.newUser() runs before each test. After each test, the default locale captured when the
 * test instance was made is restored and the stored language is removed. Both tests read the
 * restart intent that Robolectric recorded and build MainActivity from it, so the restarted screen
 * sees the same extras and flags.
 */
package com.ralbenor.client.ui.setting

import com.ralbenor.client.row
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralbenor.client.MainActivity
import com.ralbenor.client.R
import com.ralbenor.client.net.entity.DisplayTag
import com.ralbenor.client.ui.discover.DiscoverFragment
import com.ralbenor.client.ui.StandIn
import com.ralbenor.client.utils.LanguageUtils
import com.ralbenor.client.utils.MMKVUtils
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CountryAndLanguageTest {

    /**
     * Read when JUnit creates the test instance, before the test body changes the default, so
     * restoreLocale can put back the system's locale.
     */
    private val locale = Locale.getDefault()

    @Before
    fun signIn() {
        StandIn.newUser()
    }

    /** Choosing a language sets the JVM's default locale and stores the pick; later tests get the system's back. */
    @After
    fun restoreLocale() {
        Locale.setDefault(locale)
        MMKVUtils.remove("MMKV_LANGUAGE", "MMKV_LANGUAGE")
    }

    /**
     * Waits until the adapter holds more than position rows before clicking. For position 1 that
     * means at least two rows. Clicking earlier would look up a row that is not bound yet.
     */
    private fun tapRow(activity: Activity, position: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        StandIn.waitFor { (list.adapter?.itemCount ?: 0) > position }
        list.row(position).performClick()
    }

    @Test
    fun choosingACountryRestartsOnAFeedOfThatCountrysDramas() {
        val activity = Robolectric.buildActivity(CountryActivity::class.java).setup().get()
        // Relies on the list order: row 1 is expected to be the country whose drama language is
        // "es".
        tapRow(activity, 1)
        assertEquals("es", LanguageUtils.getDramaLang())
        // Robolectric records started activities instead of launching them, so the restart is read
        // back as an intent and checked by class name.
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.ralbenor.client.MainActivity", restart.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        // The Discover page is looked up under the tag "tab0"; the cast fails if another fragment
        // holds that tag.
        val discover = main.supportFragmentManager.findFragmentByTag("tab0") as DiscoverFragment
        // Collects drama names from every adapter of the discover helper, keeping only DisplayTag
        // items. The set stays empty until the feed arrives, hence the wait below.
        val dramas = {
            discover.mAdapterHelper?.beforeAdapterList.orEmpty().flatMap { (it as BaseQuickAdapter<*, *>).items }
                .filterIsInstance<DisplayTag>().flatMap { it.dramaVos }.map { it.name }.toSet()
        }
        StandIn.waitFor { dramas().isNotEmpty() }
        assertEquals(setOf("Café de Medianoche", "La Herencia"), dramas())
    }

    @Test
    fun pickingALanguageRestartsOnMainActivityWithItsTabsInThatLanguage() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        tapRow(activity, 2)
        // Compared through Locale rather than the literal "id" because older JDKs normalize that
        // code to the legacy "in".
        assertEquals(Locale("id").language, LanguageUtils.getLanguageCode())
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.ralbenor.client.MainActivity", restart.component?.className)

        val tabs = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get().findViewById<TabLayout>(R.id.tab_layout)
        // Reads the tab labels in order, so both the labels and their sequence must match the
        // chosen language.
        assertEquals(listOf("Jelajahi", "Klip", "Daftarku", "Profil"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
