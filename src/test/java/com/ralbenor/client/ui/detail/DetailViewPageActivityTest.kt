/*
 * Drives DetailViewPageActivity through Robolectric against the server reached via StandIn. It
 * checks episode unlocking, the episode picker, favouriting, moving on to the next drama and the
 * leave screen that back opens. signIn gives every test a new user, and open() must come after it
 * because the MMKV flags are keyed by that user's uid. open() returns the DetailFragment only once
 * its drama detail has arrived. Tests then act on views and check the fragment's fields against
 * the server's own answers, read through episode() and balance(). Network replies land on the main
 * looper, so every wait idles it.
 */
package com.ralbenor.client.ui.detail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonObject
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.config.MMKVConst
import com.ralbenor.client.ui.StandIn
import com.ralbenor.client.utils.MMKVUtils
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** The player screen's unlock, episode-pick and favourite jobs against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DetailViewPageActivityTest {

    /**
     * Filled by signIn before each test and sent by the helpers that query the server directly, so
     * they see the same account as the screen.
     */
    private var token = ""

    /**
     * Polls for up to 20 seconds. Each round idles the main looper so posted replies and UI
     * updates run, then sleeps 20 ms so network threads can make progress. When the deadline
     * passes it does not return quietly: the final assert fails the test.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One last idle runs anything queued during the final sleep, so a condition that just
        // turned true is not reported as a timeout.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(condition())
    }

    /**
     * A fresh tourist from the server (20 reward coins), with the first-charge offer over, set once
     * the session restored at start has had its reply.
     */
    @Before
    fun signIn() {
        // utilcode helpers must be pointed at this test's application, or they keep the one from
        // an earlier test.
        Utils.init(App.application)
        token = StandIn.newUser().token
        // Keyed by AppUser.getUID(), so it can only be written after newUser has given the session
        // its user.
        MMKVUtils.saveLong(AppUser.getUID(), "MMKV_FIRST_CHARGE_TIME", 1L)
        MMKVUtils.saveBoolean(MMKVConst.MMKV_HAS_SHOW_GUIDE, MMKVConst.MMKV_HAS_SHOW_GUIDE, true)
    }

    /**
     * The episode goes in as a 1-based number in a string extra. The fragment's mSelectedPosition
     * is 0-based, so episode 3 shows up as position 2.
     */
    private fun open(dramaId: String, episodeNo: Int): DetailFragment {
        val intent = Intent(App.application, DetailViewPageActivity::class.java)
            .putExtra(DetailViewPageActivity.EXTRA_DRAMA_ID, dramaId)
            .putExtra(DetailViewPageActivity.EXTRA_EPISODE_ID, episodeNo.toString())
        val activity = Robolectric.buildActivity(DetailViewPageActivity::class.java, intent).setup().get()
        // A non-null mDramaDetail means the drama detail reply has been applied. Callers can then
        // rely on the episode list being present.
        waitUntil { activity.supportFragmentManager.fragments.any { it is DetailFragment && it.mDramaDetail != null } }
        return activity.supportFragmentManager.fragments.first { it is DetailFragment } as DetailFragment
    }

    /**
     * no is 1-based, so episode 3 reads episodeList[2]. The !! makes an empty server reply fail
     * the test at once.
     */
    private fun episode(dramaId: String, no: Int): JsonObject = StandIn.post("drama/detail", token, mapOf("dramaId" to dramaId))!!
        .asJsonObject.getAsJsonArray("episodeList")[no - 1].asJsonObject

    /**
     * Gold and reward coins are added because either kind can pay for an unlock. The fresh user's
     * total starts at 20.
     */
    private fun balance(): Int = StandIn.post("userInfo", token)!!.asJsonObject.let {
        it.get("goldAmount").asInt + it.get("rewardAmount").asInt
    }

    /** Reaching a locked episode with enough coins unlocks it and spends its price, whether auto-unlock is [on] or not. */
    private fun enoughCoinsUnlockTheLockedEpisode(on: Boolean) {
        // isAutoUnlock is a static flag on App, so each test that depends on it sets it itself.
        App.isAutoUnlock = on
        val before = balance()
        val fragment = open("3", 3)
        waitUntil { fragment.binding.detailSeekbar.max == 60_000 }
        // Position 2 means the player stayed on episode 3 rather than falling back to an earlier
        // one.
        assertEquals(2, fragment.mSelectedPosition)
        assertEquals("Y", episode("3", 3).get("paid").asString)
        // With the fresh user's 20 coins, the balance ends at 5, so this episode's price is 15.
        assertEquals(before - 15, balance())
    }

    @Test
    fun autoUnlockWithEnoughCoinsUnlocksTheLockedEpisodeAndSpendsItsPrice() = enoughCoinsUnlockTheLockedEpisode(true)

    @Test
    fun withAutoUnlockOffEnoughCoinsStillUnlockTheEpisodeAndSpendItsPrice() = enoughCoinsUnlockTheLockedEpisode(false)

    @Test
    fun aPaidPackInThePlayersGoldStoreUnlocksTheEpisodeAndClosesTheStore() {
        // Episode 3 of drama 2 costs more than the 20 coins held, so opening it brings up the
        // unlock dialog instead of unlocking.
        App.isAutoUnlock = true
        val fragment = open("2", 3)
        waitUntil { fragment.parentFragmentManager.findFragmentByTag("mUnlockDialog") != null }
        (fragment.parentFragmentManager.findFragmentByTag("mUnlockDialog") as DialogFragment).requireView()
            .findViewById<View>(R.id.gold_store).performClick()
        // The store dialog lives in the fragment's child manager, while the unlock dialog is in
        // the parent's. The wait lasts until all three packs are bound.
        waitUntil { fragment.childFragmentManager.findFragmentByTag("mChargeDialog")?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 3 }
        val store = fragment.childFragmentManager.findFragmentByTag("mChargeDialog") as DialogFragment
        val packs = store.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A RecyclerView creates no view holders until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition returns null.
        packs.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        packs.layout(0, 0, 480, 4000)

        // Approved before the tap so that the purchase flow the tap starts completes with this
        // order id.
        BillingClient.approveNextFlow("GPA." + UUID.randomUUID())
        packs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Both must hold: the store has been removed, and the seekbar has a length, which means
        // the episode has loaded.
        waitUntil { !store.isAdded && fragment.binding.detailSeekbar.max > 0 }
        assertEquals(2, fragment.mSelectedPosition)
        assertEquals("Y", episode("2", 3).get("paid").asString)
    }

    @Test
    fun tooFewCoinsShowTheUnlockDialogAndUnlockNothing() {
        App.isAutoUnlock = true
        val fragment = open("2", 3)
        waitUntil { fragment.parentFragmentManager.findFragmentByTag("mUnlockDialog") != null }
        // The server still marks the episode unpaid, and the balance below shows that no coins
        // were taken.
        assertEquals("N", episode("2", 3).get("paid").asString)
        assertEquals(20, balance())
    }

    @Test
    fun anEpisodePastALockedOneIsRefused() {
        val fragment = open("2", 1)
        // Tapping the episode label opens the episode picker, tagged mEpisodesDialog, in the
        // parent manager.
        fragment.binding.toolLayout.tvDramaEpisode.performClick()
        waitUntil { fragment.parentFragmentManager.findFragmentByTag("mEpisodesDialog") != null }
        val dialog = fragment.parentFragmentManager.findFragmentByTag("mEpisodesDialog") as androidx.fragment.app.DialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        // Adapter position 3 is episode 4, which sits past the locked episode 3.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(App.application.getString(R.string.please_unlock_prev_episode_text), ShadowToast.getTextOfLatestToast())
        // The selection stays at position 0, episode 1, because the pick was refused.
        assertEquals(0, fragment.mSelectedPosition)
    }

    @Test
    fun favouritingShowsInTheServersList() {
        val fragment = open("1", 1)
        fragment.binding.toolLayout.tvDramaFavorite.performClick()
        // isFavorite flips only after the app handles the reply. The server's list is then read
        // directly to confirm that the favourite was stored there.
        waitUntil { fragment.isFavorite }
        val ids = StandIn.post("collect/myCollect", token)!!.asJsonArray.map { it.asJsonObject.get("id").asString }
        assertTrue(ids.contains("1"))
        assertFalse(fragment.binding.toolLayout.tvDramaFavorite.text.isEmpty())
    }

    @Test
    fun theNextDramaIsAddedAsAPageThatTheEndOfTheLastEpisodeMovesTo() {
        val first = open("3", 1)
        val activity = first.requireActivity() as DetailViewPageActivity
        // Asks for the drama after drama 3 and waits until it has been appended as a second page.
        activity.getNextDrama(3)
        waitUntil { activity.mFragmentList.size == 2 }
        // lastDramaFinish is what the end of the last episode triggers. lastSelect 1 means the
        // pager moved to the new page.
        activity.lastDramaFinish()
        val next = activity.mFragmentList[1] as DetailFragment
        waitUntil { next.mDramaDetail != null }
        assertEquals(1, activity.lastSelect)
        // The page left behind is rebuilt, and its old fragment is let go.
        waitUntil { !first.isAdded && activity.mFragmentList[0].isAdded }
    }

    /** The player's back on a drama that isn't in My List, and the leave screen it opens. */
    private fun leave(dramaId: String) = open(dramaId, 1).binding.ivBack.performClick().let {
        // The back tap starts DetailLeaveActivity. Its intent is taken from the application and
        // built into a controller, so tests can drive its lifecycle.
        Robolectric.buildActivity(DetailLeaveActivity::class.java, shadowOf(App.application).nextStartedActivity).setup()
    }

    @Test
    fun backOffersRecommendationsAndTappingOneOpensIt() {
        val leave = leave("1").get()
        val title = leave.findViewById<TextView>(R.id.tv_drama_title)
        waitUntil { title.text.isNotEmpty() }
        val banner = leave.findViewById<Banner<*, *>>(R.id.banner)
        (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(banner.viewPager2.currentItem)!!.itemView.performClick()
        // The recommendation list is fetched from the server to find which dramaId belongs to the
        // title shown. The started player must carry that id.
        val shown = StandIn.post("drama/recommend", token, mapOf("dramaId" to "1"))!!.asJsonObject.getAsJsonArray("list")
            .map { it.asJsonObject }.first { it.get("dramaName").asString == title.text.toString() }
        val next = shadowOf(App.application).nextStartedActivity
        assertEquals(DetailViewPageActivity::class.java.name, next.component!!.className)
        assertEquals(shown.get("dramaId").asString, next.getStringExtra(DetailViewPageActivity.EXTRA_DRAMA_ID))
        assertTrue(leave.isFinishing)
    }

    @Test
    fun dontShowAgainStopsTheNextLeavePrompt() {
        val leave = leave("1")
        leave.get().findViewById<CheckBox>(R.id.dialog_checkbox).performClick()
        leave.get().findViewById<View>(R.id.iv_close).performClick()
        // The leave screen is destroyed before the next player opens, so the choice it saved is
        // the only thing carried over.
        leave.pause().stop().destroy()
        val player = open("2", 1)
        player.binding.ivBack.performClick()
        // No leave screen is started this time, and the player simply finishes.
        assertNull(shadowOf(App.application).nextStartedActivity)
        assertTrue(player.requireActivity().isFinishing)
    }
}
