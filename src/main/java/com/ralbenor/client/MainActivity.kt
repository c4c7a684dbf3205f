/*
 * Sets up the home screen's four tabs. Each tab's fragment is built from the tabs list the first
 * time the tab is opened, and tabs are switched by hiding and showing fragments. The third-party
 * sign-in helper passes its result on to LoginModel. After the config request replies, every
 * change of the user LiveData checks again whether a tourist should get today's sign-in prompt,
 * and an MMKV timestamp limits that prompt to once a calendar day. A discover-go-top event from
 * the event bus selects the first tab.
 */
package com.ralbenor.client

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.config.EventConfig
import com.ralbenor.client.config.MMKVConst
import com.ralbenor.client.help.ThirdLogin
import com.ralbenor.client.ui.discover.DiscoverFragment
import com.ralbenor.client.ui.login.LoginModel
import com.ralbenor.client.ui.profile.ProfileFragment
import com.ralbenor.client.ui.record.MoreDramaFragment
import com.ralbenor.client.ui.setting.DailyLoginDialog
import com.ralbenor.client.ui.shorts.ShortsFragment
import com.ralbenor.client.utils.ConfigHelper
import com.ralbenor.client.utils.DateUtils
import com.ralbenor.client.utils.EventMessage
import com.ralbenor.client.utils.MMKVUtils

/**
 * Home screen and launcher: the bottom tabs, the sign-in helper that DailyLoginDialog uses, and the
 * start-up work that belongs to the home screen.
 */
class MainActivity : BaseActivity() {

    /**
     * Null until onCreate assigns it. Its onLoginResult decides when the progress dialog closes.
     */
    var mThirdLogin: ThirdLogin? = null

    /**
     * The index in this list is both the tab position and the fragment tag suffix. For example,
     * position 2 gives the tag "tab2" and a MoreDramaFragment. A lambda runs only when no fragment
     * with that tag exists yet.
     */
    private val tabs: List<Pair<Int, () -> Fragment>> = listOf(
        R.string.mainTab_discover to { DiscoverFragment() },
        R.string.mainTab_shorts to { ShortsFragment() },
        R.string.mainTab_my_list to { MoreDramaFragment() },
        R.string.mainTab_profile to { ProfileFragment() },
    )

    override fun getBindingView(): View = layoutInflater.inflate(R.layout.activity_main, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mThirdLogin = ThirdLogin(this).apply {
            // Null params mean there is nothing to send, so only the progress dialog is closed.
            // Otherwise the dialog stays open until the login LiveData emits.
            onLoginResult = { params ->
                if (params == null) {
                    hideProgressDialog()
                } else {
                    LoginModel.getInstance(this@MainActivity).login(params).observe(this@MainActivity) {
                        hideProgressDialog()
                    }
                }
            }
        }

        // The listener is added after the tabs, so selecting the first tab while adding them opens
        // no fragment. The explicit showTab(0) below does that.
        tabs.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.first)) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // A recreated activity gets its tab fragments back from the fragment manager, so the first
        // tab is not added again.
        if (savedInstanceState == null) showTab(0)

        // The daily prompt shows the Facebook row by the config's switch, so it waits for the reply.
        ConfigHelper.requestConfigInfo { AppUser.getUserLiveData().observe(this) { showDailyLogin() } }
    }

    /**
     * Looked up at first use, inside onCreate, rather than when the activity object is built.
     */
    private val tabLayout by lazy { findViewById<TabLayout>(R.id.tab_layout) }

    override fun isRegisterEventBus(): Boolean = true

    override fun onReceiveEvent(event: EventMessage) {
        // Selecting a tab that is already selected only reaches onTabReselected, which does
        // nothing. The event therefore changes nothing while discover is showing.
        if (event.code == EventConfig.EVENT_DISCOVER_GO_TOP) tabLayout.getTabAt(0)?.select()
    }

    /** Each tab's fragment is made once and kept; the others are hidden. */
    private fun showTab(position: Int) {
        // Every fragment the manager holds is hidden first. The wanted one is then added or shown
        // in the same transaction.
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val tag = "tab$position"
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            transaction.add(R.id.fl_container, tabs[position].second(), tag)
        } else {
            transaction.show(fragment)
        }
        // Committed at once, so a quick second tap finds the fragment by its tag and does not add
        // a duplicate.
        transaction.commitNowAllowingStateLoss()
    }

    /** Tourists are asked to sign in once a day when they reach the home screen. */
    private fun showDailyLogin() {
        // Returning here skips saving the timestamp, so the check runs again on the next user
        // update.
        if (!AppUser.isTourist() || !isStateEnable()) return
        // Stored per UID, so each id has its own day. Reads 0 when nothing is stored.
        val last = MMKVUtils.getLong(AppUser.getUID(), MMKVConst.MMKV_LAST_LOGIN_DIALOG_TIME, 0)
        if (DateUtils.isSameDay(last, System.currentTimeMillis())) return
        // Saved before the dialog shows, so another user update on the same day finds today's time
        // and opens no second dialog.
        MMKVUtils.saveLong(AppUser.getUID(), MMKVConst.MMKV_LAST_LOGIN_DIALOG_TIME, System.currentTimeMillis())
        DailyLoginDialog().show(supportFragmentManager, "DailyLoginDialog")
    }
}
