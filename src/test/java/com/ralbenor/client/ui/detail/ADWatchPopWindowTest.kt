/*
 * Robolectric test of ADWatchPopWindow's ad-unlock path on drama 4. DetailModel loads the drama's
 * episodes, and the pop window is shown for index 2 with a listener that forwards adUnlock to the
 * model. The test clicks watch, closes the dialog that follows and waits for the episode to be
 * marked paid. It then asks the model for the unlock quota and expects one unlock to have been
 * spent.
 */
package com.ralbenor.client.ui.detail

import com.ralbenor.client.until
import com.ralbenor.client.button
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.net.entity.EpisodeInfo
import com.ralbenor.client.ui.dialog.UnlockADDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ADWatchPopWindowTest {



    @Test
    fun adWatchedToTheEndUnlocksTheEpisodeOnTheServerAndSpendsTheQuota() {
        // The start-up tourist login must land first, so the model's calls carry a token.
        until { AppUser.isLogin() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The ad-only drama of the stand-in server, and its first locked episode.
        val model = ViewModelProvider(activity)[DetailModel::class.java]
        model.getDramaDetail("4")
        // getEpisodeInfo returns null until the reply to getDramaDetail has arrived.
        until { model.getEpisodeInfo(2) != null }
        val episode = model.getEpisodeInfo(2)!!
        // What DetailFragment does with an ad unlock.
        val host = object : UnlockADDialog.OnUnlockADListener {
            override fun showGoldStore(data: EpisodeInfo?) {}
            override fun adUnlock(data: EpisodeInfo?) = model.adUnlock(data!!)
            override fun showChargeListDialog(data: EpisodeInfo?) {}
            override fun onPopDismiss(episodeInfo: EpisodeInfo?) {}
            override fun onViewDismissAD() {}
        }
        val pop = ADWatchPopWindow(activity)
        pop.setListener(host)
        pop.setData(episode)
        pop.show("")
        val watch = pop.contentView.findViewById<TextView>(R.id.tv_watch)
        val waiting = watch.text.toString()
        // until also moves the looper clock, so a label change driven by a delayed task can happen
        // during this wait.
        until { watch.text.toString() != waiting }

        watch.performClick()
        // Runs the click's main-thread work, so the dialog it opens exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The latest dialog's window is searched for a button reading exactly "Close"; the !!
        // fails the test if there is none.
        button(ShadowDialog.getLatestDialog().window!!.decorView, "Close")!!.performClick()
        // This reads the same object that was passed to setData, so the unlock must update that
        // object in place.
        until { episode.paid == "Y" }
        assertEquals("Y", episode.paid)

        model.requestAdUnlockData(episode)
        until { model.unlockCountLiveData.value != null }
        val left = model.unlockCountLiveData.value!!
        // For example, with totalMax 5, one watched ad must leave totalRemain at 4.
        assertEquals(left.totalMax - 1, left.totalRemain)
    }
}
