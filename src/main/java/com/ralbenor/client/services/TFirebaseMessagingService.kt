/*
 * Turns incoming push messages into local notifications that open either an episode detail screen
 * or the main screen. Nothing is posted unless the message has a notification payload, so a
 * data-only message is just logged. With data present, the url entry is parsed into a drama id and
 * episode id for a DetailViewPageActivity intent. Without data, the intent targets MainActivity.
 * Both paths pass the intent and body text to createNotification, which posts through
 * NotificationUtils on the channel fixed in the companion.
 */
package com.ralbenor.client.services

import android.content.Intent
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralbenor.client.App
import com.ralbenor.client.MainActivity
import com.ralbenor.client.ui.detail.DetailViewPageActivity
import com.ralbenor.client.utils.NotificationUtils

class TFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        private const val TAG = "FirebaseMsgService"
        const val CHANNEL_ID = "fans_chat_default_channel"
        const val CHANNEL_NAME = "Push Channel"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // 检查消息是否包含数据负载
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: ${remoteMessage.data}")
        }

        // 检查消息是否包含 notification 负载
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
            try {
                if (remoteMessage.data.isNotEmpty()) {
                    val id = remoteMessage.data["id"]
                    val url = remoteMessage.data["url"]
                    // Takes the text after the first "=" (up to any second one). A url without "="
                    // makes get(1) throw, which only the outer catch handles, so no notification
                    // appears. A missing url gives an empty string.
                    val playlist = url?.split("=")?.get(1) ?: ""
                    Log.i(TAG, "onMessageReceived: success uri $playlist")
                    try {
                        // Expects "dramaId,episodeId". For example, url "x?p=12,007" gives
                        // playlist "12,007", so dramaId is "12" and episodeId is "007". An empty
                        // playlist has no second element, so the next line throws into the inner
                        // catch and nothing is shown.
                        val dramaId = playlist.split(",")[0]
                        val episodeId = playlist.split(",")[1]

                        if (dramaId.isNotEmpty() && episodeId.isNotEmpty()) {
                            val appIntent = Intent(
                                ActivityUtils.getTopActivity(), DetailViewPageActivity::class.java
                            )
                            appIntent.putExtra(DetailViewPageActivity.EXTRA_DRAMA_ID, dramaId)
                            // toInt rejects a non-numeric episode id by throwing into the inner
                            // catch, so no notification is posted. It also drops leading zeros, so
                            // "007" is sent as "7".
                            appIntent.putExtra(DetailViewPageActivity.EXTRA_EPISODE_ID, episodeId.toInt().toString())

                            appIntent.putExtra(DetailViewPageActivity.IS_FROM_PUSH, true)
                            appIntent.putExtra(DetailViewPageActivity.IS_FROM_PUSH_ID, id)
                            Log.i(TAG, "onMessageReceived: success dramaId $dramaId")
                            Log.i(TAG, "onMessageReceived: success episodeId ${episodeId.toInt()}")
                            createNotification(
                                appIntent, it.body.toString()
                            )
                        } else {

                            throw Exception()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.i(TAG, "onMessageReceived: error")
                    }
                } else {
                    val appIntent = Intent(
                        this, MainActivity::class.java
                    )

                    createNotification(
                        appIntent, it.body.toString()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onNewToken(token: String) {
    }

    private fun createNotification(
        appIntent: Intent, content: String
    ) {
        NotificationUtils.createNotification(
            App.application, appIntent, content, CHANNEL_ID, CHANNEL_NAME
        )
    }

}
