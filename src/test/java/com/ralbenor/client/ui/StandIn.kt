/*
 * Test helper object that calls the local server directly, outside the app's own client. post
 * sends a JSON body over HttpURLConnection and returns the reply's "rows". newUser uses post to
 * log in a fresh account and installs the result as AppUser's user. waitFor idles the main looper
 * until a condition holds and fails after 10 s.
 */
package com.ralbenor.client.ui

import android.os.Looper
import com.blankj.utilcode.util.UtilsFileProvider
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.ralbenor.client.AppUser
import com.ralbenor.client.data.entity.User
import com.ralbenor.client.net.OkHttp3
import com.ralbenor.client.net.entity.LoginResult
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/** Calls to the stand-in server made by the tests themselves, and a wait on the app's callbacks. */
object StandIn {
    /** POSTs a JSON body and returns the reply's rows. */
    fun post(path: String, token: String, body: Map<String, Any?> = emptyMap()): JsonElement? {
        // A new connection is opened per call on a fixed port, so the server must already be
        // running.
        val c = URL("http://127.0.0.1:8080/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // The token is sent as-is in Authorization; newUser passes an empty one for the login
        // call.
        c.setRequestProperty("Authorization", token)
        c.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        // Reads the whole reply as a JSON object and returns its rows member, or null when it is
        // absent. HttpURLConnection throws IOException here for an error status.
        return c.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject["rows"] }
    }

    /** Signs the app in as a fresh user, a tourist unless another login [path] is given, and returns it. */
    fun newUser(path: String = "static/login", body: Map<String, Any?> = mapOf("loginId" to UUID.randomUUID().toString())): User {
        // Installs utilcode's UtilsFileProvider in Robolectric before the user is stored.
        Robolectric.setupContentProvider(UtilsFileProvider::class.java)
        // The session App restored at start may still be refreshing: let it land before replacing it.
        waitFor { OkHttp3.getHttpClient().dispatcher().runningCallsCount() == 0 }
        // The default body carries a random loginId, so every call creates a new account on the
        // server.
        val rows = post(path, "", body)
        // The rows are read as a LoginResult and turned into the app's User before AppUser stores
        // it.
        val user = User.parseUserInfo(Gson().fromJson(rows, LoginResult::class.java))
        AppUser.setUser(user)
        return user
    }

    fun waitFor(condition: () -> Boolean) {
        // The limit is ten seconds of wall time. The looper's clock is never moved, so only tasks
        // already due run.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // Checked after the condition, so a condition that turns true on the last round still
            // passes; otherwise this throws IllegalStateException "timed out".
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
