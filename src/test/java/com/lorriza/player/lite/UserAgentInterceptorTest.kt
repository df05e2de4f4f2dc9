/*
 * Tests UserAgentInterceptor by placing a second interceptor after it. That interceptor records
 * each request's User-Agent values and answers 200 itself, so no network is used.
 */
package com.lorriza.player.lite

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class UserAgentInterceptorTest {
    @Test
    fun everyRequestCarriesThePlayerUserAgentOnce() {
        val seen = mutableListOf<List<String>>()
        // Interceptors run in the order they were added, so the recorder sees the headers exactly
        // as UserAgentInterceptor left them.
        val client = OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor { chain ->
                seen += chain.request().headers("User-Agent")
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body("".toResponseBody()).build()
            }
            .build()
        // The first request sets its own User-Agent "x" and the second sets none. Both must arrive
        // with the same single value.
        client.newCall(Request.Builder().url("http://localhost/a").header("User-Agent", "x").build()).execute().close()
        client.newCall(Request.Builder().url("http://localhost/b").build()).execute().close()
        // One value, the player's own, replacing the caller's and the same on every request.
        assertEquals(1, seen[0].size)
        assertNotEquals("x", seen[0][0])
        assertEquals(seen[0], seen[1])
    }
}
