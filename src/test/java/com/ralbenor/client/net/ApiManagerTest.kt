/*
 * Robolectric tests of ApiManager's callback delivery against the local server, with App as the
 * application so its start-up tourist login runs. reply turns one asynchronous call into a
 * returned DataResponse by waiting with until. The tests then check success, error and
 * connection-failure codes, and how the token from App's login and re-login is sent.
 */
package com.ralbenor.client.net

import com.ralbenor.client.until
import android.os.Looper
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.net.services.CommonService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ApiManagerTest {


    /** The reply of one call, checked to have come on the main thread. */
    private fun <T> reply(call: (ResponseCallback<T>) -> Unit): DataResponse<T> {
        // Written by the callback on the main looper and read after until returns; Robolectric
        // runs the test on that same main thread.
        var reply: DataResponse<T>? = null
        call(object : ResponseCallback<T>() {
            override fun onResponse(rsp: DataResponse<T>) {
                // Fails the test if the reply was delivered on any thread other than the main
                // looper's.
                assertSame(Looper.getMainLooper(), Looper.myLooper())
                reply = rsp
            }
        })
        until { reply != null }
        // If no reply arrived within until's 10 s, reply is still null and the !! throws.
        return reply!!
    }

    @Test
    fun dataReplyReachesTheCallbackOnTheMainThreadWithItsRows() {
        val rsp = reply { ApiManager.getSearchRank(it) }
        assertTrue(rsp.isSuccessful)
        assertFalse(rsp.data.isNullOrEmpty())
        assertFalse(rsp.data[0].dramaName.isNullOrEmpty())
    }

    @Test
    fun serverErrorAndNoServerArriveAsRepliesWithTheirCodes() {
        // Episode "999" of drama "1" gets an error from the server. The callback still receives a
        // DataResponse, carrying code 500 and no data.
        val error = reply { ApiManager.getEpisodeNo("1", "999", it) }
        assertEquals(500, error.code)
        assertEquals(null, error.data)

        // Binding to port 0 takes a free port, and closing it right away leaves nothing listening
        // there, so the call below cannot connect.
        val port = ServerSocket(0).use { it.localPort }
        // Uses the same client, callback adapter and Gson converter as the app's calls, with only
        // the base URL changed to the closed port. The failure therefore reaches the callback
        // through the same path.
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/").client(OkHttp3.getHttpClient())
            .addCallAdapterFactory(CallbackAdapter.create()).addConverterFactory(GsonConverterFactory.create())
            .build().create(CommonService::class.java)
        val none = reply { service.getSearchRank().enqueue(it) }
        // A connection failure is reported as a reply with code -1 rather than as an exception.
        assertEquals(-1, none.code)
    }

    @Test
    fun touristLoginAtStartGivesTheTokenSentOnTheNextCall() {
        // App logs in as a tourist on start; waiting here makes sure a token exists before
        // refreshUserInfo sends it.
        until { AppUser.isLogin() }
        assertTrue(AppUser.isTourist())

        val info = reply { ApiManager.refreshUserInfo(it) }
        assertTrue(info.isSuccessful)
        // The user id the server returns must match the one stored at login, which shows the call
        // carried this user's token.
        assertEquals(AppUser.getUID(), info.data.userId)
    }

    @Test
    fun unknownTokenRepliesWith401AndLogsInAgain() {
        until { AppUser.isLogin() }
        // Only the token is replaced, with one the server has never issued.
        AppUser.setUser(AppUser.getUser().apply { token = "expired" })

        assertEquals(401, reply { ApiManager.refreshUserInfo(it) }.code)
        // The 401 makes the app log in again in the background. Waiting for the token to change
        // shows the new login landed before the last call.
        until { AppUser.getToken() != "expired" }
        assertTrue(reply { ApiManager.refreshUserInfo(it) }.isSuccessful)
    }
}
