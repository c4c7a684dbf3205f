/*
 * Drives ProfileFragment and the screens it opens: redeem codes, gold records, settings, logout,
 * phone binding, the gold store and the member page. Each test makes its user through StandIn,
 * then hosts the fragment with openProfile. Screens that follow are built from the intent just
 * started via next(). Every screen built is recorded in opened and torn down after the test, last
 * first. tap advances the clock before clicking and idles afterwards, so each tap counts and its
 * effects run.
 */
package com.ralbenor.client.ui.profile

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.BillingClient
import com.facebook.internal.FacebookInitProvider
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.net.OkHttp3
import com.ralbenor.client.ui.StandIn
import com.ralbenor.client.ui.charge.ChargeActivity
import com.ralbenor.client.ui.login.NumberCodeCommonView
import com.ralbenor.client.ui.member.MemberActivity
import com.ralbenor.client.ui.record.GoldRecordActivity
import com.ralbenor.client.ui.setting.AccountInfoActivity
import com.ralbenor.client.ui.setting.BindAccountActivity
import com.ralbenor.client.ui.setting.SettingActivity
import com.ralbenor.client.widgets.SwitchButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Returns as soon as cond holds after an idle. After 15 seconds it fails the test with the
     * given label.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
        fail("timed out: $what")
    }

    private fun tap(view: View) {
        // The clock moves on one second before each click. A rule that drops taps arriving soon
        // after an earlier one then lets every tap through.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Screens a test opened, closed after it: the session and the billing helper outlive the test and would still call them. */
    private val opened = ArrayList<ActivityController<*>>()

    /**
     * Closed in reverse order, so a screen is destroyed before the one that opened it.
     */
    @After
    fun closeScreens() = opened.reversed().forEach { it.pause().stop().destroy() }

    private fun openProfile(): View {
        // A plain AppCompatActivity hosts the fragment, and commitNow makes its view exist before
        // it is returned.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { opened.add(it) }.get()
        val profile = ProfileFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, profile).commitNow()
        return profile.requireView()
    }

    private inline fun <reified T : Activity> next(): T {
        // The class name of the started activity is checked first, so a wrong screen fails here,
        // not later on a missing view.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().also { opened.add(it) }.get()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun redeemCodeAddsItsCoinsToTheBalanceAndAWrongOneShowsTheError() {
        StandIn.newUser()
        val profile = openProfile()
        // A fresh user shows 20 reward coins.
        waitFor("balance") { profile.text(R.id.reward_gold_num) == "20" }

        tap(profile.findViewById(R.id.tool_exchange_layout))
        var pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        pop.findViewById<NumberCodeCommonView>(R.id.et_input).setText("welcome100")
        tap(pop.findViewById(R.id.tv_pay))
        // welcome100 adds 100, so 20 becomes 120.
        waitFor("redeemed coins") { profile.text(R.id.reward_gold_num) == "120" }

        tap(profile.findViewById(R.id.tool_exchange_layout))
        pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        pop.findViewById<NumberCodeCommonView>(R.id.et_input).setText("NOSUCHCODE")
        tap(pop.findViewById(R.id.tv_pay))
        waitFor("error toast") { ShadowToast.getTextOfLatestToast() == "Invalid redeem code" }
        // The invalid code leaves the balance at 120.
        assertEquals("120", profile.text(R.id.reward_gold_num))
    }

    @Test
    fun goldRecordListsTheServersRecordsInPages() {
        val token = StandIn.newUser().token
        // Records are seeded on the server before the profile opens: two redeems, three ad rewards
        // and five unlocks, for episodes 104 through 108.
        for (code in listOf("WELCOME100", "DRAMA50")) StandIn.post("redeemCode/redeem", token, mapOf("redeemCode" to code))
        repeat(3) { StandIn.post("adRule/adReward", token) }
        for (ep in 104..108) StandIn.post("tradeRecords/getUnlock", token, mapOf("id" to "1", "episodeId" to ep, "chargeType" to 1))
        val profile = openProfile()

        tap(profile.findViewById(R.id.item_my_gold))
        val records = next<GoldRecordActivity>()
        val pager = records.findViewById<ViewPager>(R.id.view_pager)
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>. This
        // finds the fragment for page 1.
        val page = records.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:1")!!
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The first page holds 10 rows. Laying the list out tall enough to show them all brings
        // its end into view, and the next page then adds one more row.
        waitFor("first page") { list.adapter?.itemCount == 10 }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        waitFor("second page") { list.adapter?.itemCount == 11 }
    }

    @Test
    fun autoUnlockSwitchInSettingsReachesTheServer() {
        val token = StandIn.newUser().token
        val profile = openProfile()
        tap(profile.findViewById(R.id.tool_setting_layout))
        val setting = next<SettingActivity>()

        // Turning the switch on must reach the server, which then reports isUnlock as 1.
        setting.findViewById<SwitchButton>(R.id.sb_unlock).isChecked = true
        waitFor("server flag") { StandIn.post("userInfo", token)!!.asJsonObject["isUnlock"].asInt == 1 }
    }

    @Test
    fun logoutOfASignedInUserReturnsToATourist() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.ralbenor.client.FacebookInitProvider")
        // A random email makes every run sign up a new account through the google/login path.
        val user = StandIn.newUser("google/login", mapOf("email" to "${UUID.randomUUID()}@example.com", "idToken" to "t"))
        val profile = openProfile()
        tap(profile.findViewById(R.id.tool_setting_layout))
        val setting = next<SettingActivity>()
        // The logout entry appears only once settings know that the user is signed in.
        waitFor("logout shown") { setting.findViewById<View>(R.id.logout).visibility == View.VISIBLE }

        tap(setting.findViewById(R.id.logout))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm))
        waitFor("tourist") { AppUser.getUser()?.isTourist == true }
        // The new tourist gets a different uid, and the profile shows its login prompt again.
        assertNotEquals(user.userId, AppUser.getUID())
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.login_group).visibility)
    }

    @Test
    fun aPhoneIsBoundWithTheCodeTheServerSent() {
        StandIn.newUser()
        val profile = openProfile()
        tap(profile.findViewById(R.id.tool_setting_layout))
        tap(next<SettingActivity>().findViewById(R.id.item_info))
        val info = next<AccountInfoActivity>()
        waitFor("unbound phone") { info.findViewById<TextView>(R.id.tv_phone_info).text == "Not linked" }
        tap(info.findViewById(R.id.ll_phone_info))
        val bind = next<BindAccountActivity>()

        // A random seven-digit tail keeps the number unused on each run.
        val phone = "555" + (1000000..9999999).random()
        bind.findViewById<EditText>(R.id.et_account_input).setText(phone)
        tap(bind.findViewById(R.id.tv_get_code))
        var code = ""
        // The server's __sms call returns the code it sent to this phone. It is empty until the
        // code has been sent, so the wait retries.
        waitFor("code sent") { code = StandIn.post("__sms", "", mapOf("phone" to phone))?.asString ?: ""; code.isNotEmpty() }
        bind.findViewById<EditText>(R.id.et_verify_code_input).setText(code)
        tap(bind.findViewById(R.id.btn_confirm))
        // Binding updates the account info screen that opened the bind screen, showing the number
        // there.
        waitFor("phone bound") { info.findViewById<TextView>(R.id.tv_phone_info).text == phone }
    }

    @Test
    fun coinsBoughtInTheGoldStoreAreCreditedOnceAndAnUnpaidFlowShowsTheFailure() {
        StandIn.newUser()
        tap(openProfile().findViewById(R.id.tool_gold))
        val store = next<ChargeActivity>()
        val packs = store.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("packs") { packs.adapter?.itemCount == 3 }
        packs.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        packs.layout(0, 0, 480, 4000)
        // The discounted pack, 500 coins and 50 reward, comes first.
        val coins500 = packs.findViewHolderForAdapterPosition(0)!!.itemView
        // Gold starts at 0. The fresh user's 20 coins are reward coins, shown separately.
        waitFor("balance") { store.window.decorView.text(R.id.tv_gold_num) == "0" }

        // No flow has been approved, so this purchase is unpaid. The failure toast shows, and the
        // gold stays 0.
        tap(coins500)
        waitFor("unpaid") { ShadowToast.getTextOfLatestToast() == store.getString(R.string.google_fail_toast_3) }
        assertEquals("0", store.window.decorView.text(R.id.tv_gold_num))

        val order = "GPA." + UUID.randomUUID()
        BillingClient.approveNextFlow(order)
        tap(coins500)
        // The pack gives 500 gold and 50 reward, so reward goes from 20 to 70.
        waitFor("credited") {  store.window.decorView.text(R.id.tv_gold_num) == "500" && store.window.decorView.text(R.id.tv_reward_gold_num) == "70" }
        // Delivering the same order again, then refreshing the user, must not add coins. Gold
        // staying at 500 shows the order was credited once.
        BillingClient.deliverAgain(order)
        AppUser.refreshUserInfo()
        waitFor("refreshed") { OkHttp3.getHttpClient().dispatcher().runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("500", store.window.decorView.text(R.id.tv_gold_num))

        // Back offers the leave pack. Buying from it closes the offer and keeps the store open, also
        // once the offer's ten minutes are up.
        tap(store.findViewById(R.id.back))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor("offer") { app.latestPopupWindow?.contentView?.findViewById<View>(R.id.tv_min) != null }
        tap(app.latestPopupWindow.contentView.findViewById(R.id.tv_buy))
        // Eleven minutes passes the offer's ten. The popup must be gone while the store is still
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11))
        assertFalse(app.latestPopupWindow.isShowing)
        assertFalse(store.isFinishing)
    }

    @Test
    fun vipBoughtOnTheMemberPageComesFromTheServersVerification() {
        StandIn.newUser()
        tap(openProfile().findViewById(R.id.ll_no_member))
        val member = next<MemberActivity>().window.decorView
        val plans = member.findViewById<RecyclerView>(R.id.recycler_view_1)
        // Two plans come from the server, with the monthly one at position 0.
        waitFor("offers") { plans.adapter?.itemCount == 2 }
        // The monthly plan shows the store's price for it.
        waitFor("price") { plans.findViewHolderForAdapterPosition(0)?.itemView?.text(R.id.tv_price) == "$9.99/" + member.context.getString(R.string.month) }

        tap(member.findViewById(R.id.tv_buy))
        waitFor("unpaid") { ShadowToast.getTextOfLatestToast() == member.context.getString(R.string.google_fail_toast_3) }
        // The unpaid attempt leaves the non-member card showing.
        assertEquals(View.VISIBLE, member.findViewById<View>(R.id.ll_member_card_1).visibility)

        BillingClient.approveNextFlow("GPA." + UUID.randomUUID())
        tap(member.findViewById(R.id.tv_buy))
        waitFor("vip") { member.findViewById<View>(R.id.ll_member_card_2).visibility == View.VISIBLE }
        // The renewal date is 30 days after today in UTC, as the server's verification sets it.
        assertEquals("Renews on ${LocalDate.now(ZoneOffset.UTC).plusDays(30)}", member.text(R.id.tv_all_2))
        assertTrue(member.findViewById<View>(R.id.tv_all_2).isShown)
    }
}
