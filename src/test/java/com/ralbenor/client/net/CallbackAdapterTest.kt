package com.ralbenor.client.net

import android.os.Looper
import com.ralbenor.client.R
import com.ralbenor.client.net.callback.RequestCallback
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.net.services.CommonService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class CallbackAdapterTest {

    private fun service(host: String): CommonService = Retrofit.Builder().baseUrl(host)
        .addCallAdapterFactory(CallbackAdapter.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(CommonService::class.java)

    private val stub get() = service(RuntimeEnvironment.getApplication().getString(R.string.network_host))

    /** Runs the main looper until the reply has come, and checks that it came on the main thread. */
    private fun <R : BasicResponse> await(request: Request<R>): R {
        var reply: R? = null
        request.enqueue(RequestCallback {
            assertSame(Looper.getMainLooper(), Looper.myLooper())
            reply = it
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (reply == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return reply!!
    }

    @Test
    fun dataReplyArrivesOnTheMainThreadWithItsRows() {
        val rsp = await(stub.getSearchRank())
        assertEquals(200, rsp.code)
        assertFalse(rsp.data.isNullOrEmpty())
        assertFalse(rsp.data[0].dramaName.isNullOrEmpty())
    }

    @Test
    fun serverErrorAndNoServerArriveAsRepliesWithTheirCodes() {
        val error = await(stub.episodeDetail(mapOf("dramaId" to "1", "episodeNo" to "999")))
        assertEquals(500, error.code)
        assertFalse(error.isSuccessful)
        assertEquals(null, error.data)

        val port = ServerSocket(0).use { it.localPort }
        val none = await(service("http://127.0.0.1:$port/").getSearchRank())
        assertEquals(-1, none.code)
    }
}
