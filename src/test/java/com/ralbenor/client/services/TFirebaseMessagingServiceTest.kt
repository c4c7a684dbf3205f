/*
 * Robolectric test of TFirebaseMessagingService turning a data push into a notification. The push
 * is sent as the messaging-event intent that FirebaseMessagingService handles, with its data as
 * intent extras. After one startCommand, the test reads the single posted notification and checks
 * that its content intent opens DetailViewPageActivity on the drama and episode from the push's
 * url.
 */
package com.ralbenor.client.services

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.google.firebase.messaging.FirebaseMessagingService
import com.ralbenor.client.App
import com.ralbenor.client.ui.detail.DetailViewPageActivity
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
class TFirebaseMessagingServiceTest {

    @Test
    fun pushWithADramaUrlPostsANotificationThatOpensThatDramaAndEpisode() {
        // POST_NOTIFICATIONS is a runtime permission on newer Android, so it is granted here
        // before the service tries to post.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // The push takes the activity in front from utilcode, which follows this test's application.
        Utils.init(RuntimeEnvironment.getApplication())
        // Gives utilcode a resumed activity to report as the one in front.
        Robolectric.buildActivity(Activity::class.java).setup()
        val message = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("id", "7").putExtra("url", "drama?p=12,3").putExtra("gcm.notification.body", "New episode")
        // create() runs onCreate, then startCommand(flags 0, startId 1) delivers the intent as if
        // the system had started the service with it.
        Robolectric.buildService(TFirebaseMessagingService::class.java, message).create().startCommand(0, 1)

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() fails unless exactly one notification was posted. savedIntent is the Intent
        // that the PendingIntent would start.
        val opened = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        assertEquals(DetailViewPageActivity::class.java.name, opened.component!!.className)
        assertEquals("12", opened.getStringExtra(DetailViewPageActivity.EXTRA_DRAMA_ID))
        assertEquals("3", opened.getStringExtra(DetailViewPageActivity.EXTRA_EPISODE_ID))
    }
}
