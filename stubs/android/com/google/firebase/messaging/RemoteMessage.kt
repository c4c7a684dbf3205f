// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging, not served
// here): the data payload and the notification read from the message's extras, where the notification's
// keys start with "gcm.notification." and the platform's own keys with "google." or "gcm.".
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    class Notification internal constructor(val title: String?, val body: String?)

    val data: Map<String, String>
        get() = bundle.keySet().filter { !it.startsWith("google.") && !it.startsWith("gcm.") }
            .associateWith { bundle.get(it).toString() }

    val notification: Notification?
        get() {
            val title = bundle.getString("gcm.notification.title")
            val body = bundle.getString("gcm.notification.body")
            return if (title == null && body == null) null else Notification(title, body)
        }
}
