/*
 * Checks that ShareDramaAction starts the system chooser. The chooser wraps an ACTION_SEND intent
 * whose text is the drama name, a space, then the episode's share link. The chooser is read from
 * the application's list of started activities, so the test needs no specific host screen.
 */
package com.ralbenor.client.ui.detail

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.ralbenor.client.App
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.net.entity.EpisodeInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ShareDramaActionTest {

    @Test
    fun sharingAnEpisodeOpensTheShareSheetWithTheDramaNameAndLink() {
        // utilcode keeps the application of an earlier test unless told this one
        Utils.init(RuntimeEnvironment.getApplication())
        // An activity is set up and resumed before the action runs, which the share is then able
        // to start from.
        Robolectric.buildActivity(Activity::class.java).setup()
        val episode = EpisodeInfo().apply { shareUrl = "https://example.com/share/4" }
        ShareDramaAction(episode, Drama().apply { name = "Night Train" }).invoke()

        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real send intent as its EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Night Train https://example.com/share/4", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
