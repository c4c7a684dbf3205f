/*
 * Sends feedback with a picked picture and checks that it appears in the history, picture
 * included. A blank send is checked to be refused. The activity is created lazily, so it is only
 * built after signIn has made a user.
 */
package com.ralbenor.client.ui.feedback

import com.ralbenor.client.row
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.R
import com.ralbenor.client.ui.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private val activity by lazy { Robolectric.buildActivity(FeedbackActivity::class.java).setup().get() }

    @Before
    fun signIn() {
        StandIn.newUser()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sentFeedbackShowsInTheHistoryWithItsPicture() {
        // The person picks a picture through the add tile.
        activity.findViewById<RecyclerView>(R.id.recycler_view).row(0).performClick()
        val picture = File(activity.cacheDir, "picked.png")
        // A real PNG is fetched and saved into the cache, so that the picked file can be decoded.
        picture.writeBytes(URL("http://127.0.0.1:8080/img/40x40/e67e22.png").readBytes())
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        // The pick is answered as if the person chose the saved file, by its file URI.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The second type option is the one the history later shows as Payment.
        activity.findViewById<View>(R.id.tv_type_2).performClick()
        activity.findViewById<EditText>(R.id.et_reason).setText("Coins did not arrive")
        activity.findViewById<View>(R.id.tv_send).performClick()
        // The screen finishes only after the server accepts the feedback.
        StandIn.waitFor { activity.isFinishing }

        val history = Robolectric.buildActivity(FeedbackHistoryActivity::class.java).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.recycler_view)
        StandIn.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val row = list.row(0)
        assertEquals("Coins did not arrive", row.findViewById<TextView>(R.id.tv_main).text.toString())
        assertEquals("Payment", row.findViewById<TextView>(R.id.tv_type).text.toString())
        // The picture comes back from the server's address for it.
        val cover = row.findViewById<RecyclerView>(R.id.recycler_view).row(0).findViewById<ImageView>(R.id.iv_cover)
        // Passes only when the picture has been loaded into a bitmap. That needs the native
        // graphics mode set on this test.
        StandIn.waitFor { cover.drawable is BitmapDrawable }
    }

    @Test
    fun feedbackWithNothingToReadIsRefused() {
        activity.findViewById<View>(R.id.tv_send).performClick()
        // With no text entered, the send only shows a toast, and the screen stays open.
        StandIn.waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("Please describe the problem", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
