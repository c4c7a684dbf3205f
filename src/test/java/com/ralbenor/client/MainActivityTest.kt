package com.ralbenor.client

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.google.android.gms.auth.api.signin.SignInHubActivity
import com.google.android.material.tabs.TabLayout
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.OkHttp3
import com.ralbenor.client.net.callback.BasicResponseCallback
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.ui.detail.DetailFragment
import com.ralbenor.client.ui.record.MoreDramaFragment
import com.ralbenor.client.ui.detail.DetailViewPageActivity
import com.ralbenor.client.ui.discover.DiscoverFragment
import com.ralbenor.client.ui.discover.FirstADPopWindow
import com.ralbenor.client.net.entity.FirstAdBO
import com.ralbenor.client.utils.LanguageUtils
import com.ralbenor.client.ui.setting.DailyLoginDialog
import com.ralbenor.client.config.MMKVConst
import com.ralbenor.client.utils.ConfigHelper
import com.ralbenor.client.utils.MMKVUtils
import com.ralbenor.client.ui.StandIn
import com.ralbenor.client.widgets.NoNetworkAlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.TimerTask
import java.util.UUID

/** Starts the app as Android would: App from the manifest, then its launcher activity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    private lateinit var controller: ActivityController<out Activity>
    private val activity get() = controller.get() as MainActivity
    private val discover get() = activity.supportFragmentManager.findFragmentByTag("tab0") as DiscoverFragment

    private fun until(done: () -> Boolean) {
        until(15, done)
        assertTrue("timed out", done())
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch() {
        // Robolectric keeps AppUser's session from earlier test classes: start from a tourist login.
        // utilcode (network checks, top activity) keeps an earlier test's application unless told this one
        Utils.init(RuntimeEnvironment.getApplication())
        val idle = { OkHttp3.getHttpClient().dispatcher().runningCallsCount() == 0 }
        until(idle)
        AppUser.setUser(null)
        until { AppUser.isLogin() && idle() }
        // A first start today: no prompt shown yet, and no config from an earlier start.
        MMKVUtils.remove(AppUser.getUID(), MMKVConst.MMKV_LAST_LOGIN_DIALOG_TIME)
        ConfigHelper::class.java.getDeclaredField("mConfigInfoBean").apply { isAccessible = true }.set(null, null)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent.setClassName(app, name)).setup()
    }

    private fun launchFeed() {
        launch()
        // The banner and the server's four display tags
        until { AppUser.isLogin() && (discover.mAdapterHelper?.beforeAdapterList?.size ?: 0) == 5 }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The drama list inside the home section titled [title]. */
    private fun section(title: String): RecyclerView {
        val list = discover.binding.recyclerView
        var row: View? = null
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(title) }
            if (row != null) break
        }
        row!!
        return row.findViewById(R.id.horizontal_list) ?: row.findViewById(R.id.recycler_view)
    }

    private fun dramas(list: RecyclerView) =
        (list.adapter as com.chad.library.adapter4.BaseQuickAdapter<*, *>).items.map { (it as Drama).id }

    @Test
    fun launcherShowsTheDiscoverFeedFromTheServerAfterATouristLogin() {
        launchFeed()
        assertTrue(AppUser.isTourist())
        val shown = texts(discover.binding.recyclerView)
        assertTrue(shown.contains("Popular"))

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun tappingADramaOpensThePlayerOnIt() {
        launchFeed()
        val popular = section("Popular")
        popular.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailViewPageActivity::class.java.name, started.component!!.className)
        assertEquals(dramas(popular)[0], started.getStringExtra(DetailViewPageActivity.EXTRA_DRAMA_ID))
    }

    @Test
    fun changeBatchShowsOtherDramas() {
        launchFeed()
        val popular = section("Popular")
        val before = dramas(popular)
        (popular.parent as View).findViewById<View>(R.id.iv_refresh).performClick()
        until { dramas(popular) != before }
        assertNotEquals(before, dramas(popular))
    }

    @Test
    fun subscribingToAnUpcomingDramaReachesTheServer() {
        launchFeed()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        val upcoming = section("Coming Soon")
        val drama = (upcoming.adapter as com.chad.library.adapter4.BaseQuickAdapter<*, *>).items[0] as Drama
        assertEquals(0, drama.subStatus)
        upcoming.getChildAt(0).performClick()
        until { drama.subStatus == 1 }
    }

    @Test
    fun leavingThePlayerShowsTheContinueWatchingBar() {
        launchFeed()
        section("Popular").getChildAt(0).performClick()
        val player = Robolectric.buildActivity(DetailViewPageActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        var detail: Drama? = null
        until {
            detail = player.get().supportFragmentManager.fragments.filterIsInstance<DetailFragment>().firstOrNull()?.mDramaDetail
            detail != null
        }
        player.pause().stop().destroy()
        assertEquals(View.VISIBLE, discover.binding.bottomPlay.llAll.visibility)
        assertEquals(detail!!.name, discover.binding.bottomPlay.tvTitle.text.toString())
    }

    @Test
    fun deletingAFavouriteInMyListsEditModeRemovesItOnTheServer() {
        launchFeed()
        var added = false
        ApiManager.addFavorite("1", object : BasicResponseCallback() {
            override fun onResponse(rsp: BasicResponse) {
                added = rsp.isSuccessful
            }
        })
        until { added }
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        val myList = activity.supportFragmentManager.findFragmentByTag("tab2") as MoreDramaFragment
        until { dramas(myList.binding.recyclerView).contains("1") }
        // Outside edit mode "Done" is hidden, not lying over the pencil, and the Add tile has no selection mark.
        assertEquals(View.GONE, myList.binding.tvFinish.visibility)
        val add = myList.binding.recyclerView.row(myList.binding.recyclerView.adapter!!.itemCount - 1)
        assertEquals(View.GONE, add.findViewById<View>(R.id.iv_select).visibility)
        myList.binding.ivEdit.performClick()
        val row = dramas(myList.binding.recyclerView).indexOf("1")
        until { myList.binding.recyclerView.findViewHolderForAdapterPosition(row) != null }
        myList.binding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        myList.binding.tvFinish.performClick()
        var favourites: List<String>? = null
        until {
            ApiManager.getAllFavorite(object : ResponseCallback<List<Drama>>() {
                override fun onResponse(rsp: DataResponse<List<Drama>>) {
                    favourites = rsp.data?.map { it.id }
                }
            })
            favourites != null && !favourites!!.contains("1")
        }
    }

    @Test
    fun offlineTheNoNetworkDialogShows() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        launch()
        until { ShadowDialog.getShownDialogs().any { it is NoNetworkAlertDialog } }
    }

    @Test
    fun aCountryWithoutDramasEndsDiscoversLoadingOnItsEmptyView() {
        LanguageUtils.setDefaultCountry("fr")
        try {
            launch()
            until { texts(discover.binding.emptyView) == listOf(activity.getString(R.string.empty_view_text)) }
        } finally {
            LanguageUtils.setDefaultCountry("")
        }
        // Its view built again, Discover still hears events; once it is gone, its hint timer is stopped.
        val fragment = discover
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertTrue(EventBus.getDefault().isRegistered(fragment))
        controller.pause().stop().destroy()
        assertThrows(IllegalStateException::class.java) { fragment.timer.schedule(object : TimerTask() { override fun run() {} }, 0) }
    }

    @Test
    fun aFirstAdWithoutAHighlightedPartShowsItsWholeText() {
        launch()
        FirstADPopWindow(activity).show(FirstAdBO().apply { picture = ""; description = listOf("Watch today") })
        val shown = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals("Watch today", shown.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun goingToTheBackgroundUploadsTheForegroundSeconds() {
        launchFeed()
        val before = events().split("onlineTime/report").size
        // The process owner is one per JVM and counts the activities of earlier test classes too, so
        // the process is sent to the background through its lifecycle directly.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        until { events().split("onlineTime/report").size > before }
    }

    private fun events(): String = StandIn.post("__events", "").toString()

    /** The daily sign-in prompt that the launcher shows a tourist, once it is up. */
    private fun dailyPrompt(): DailyLoginDialog {
        until { activity.supportFragmentManager.findFragmentByTag("DailyLoginDialog")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("DailyLoginDialog") as DailyLoginDialog
    }

    @Test
    fun theFirstPromptShowsFacebookAsTheServersSwitchSays() {
        launch()
        assertEquals(View.VISIBLE, dailyPrompt().requireView().findViewById<View>(R.id.ll_login_facebook).visibility)
    }

    @Test
    fun googleSignInFromTheDailyPromptEndsWithTheServersUser() {
        launch()
        dailyPrompt().requireView().findViewById<View>(R.id.ll_login_google).performClick()

        // The account chooser, where the person types the account's email.
        val request = shadowOf(activity).nextStartedActivityForResult
        val chooser = Robolectric.buildActivity(SignInHubActivity::class.java, request.intent).setup().get()
        val email = "${UUID.randomUUID()}@example.com"
        val content = chooser.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (content.getChildAt(0) as EditText).setText(email)
        button(content, "Next")!!.performClick()
        shadowOf(activity).receiveResult(request.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)

        until { AppUser.getUser()?.email == email }
        assertFalse(AppUser.isTourist())
    }
}
