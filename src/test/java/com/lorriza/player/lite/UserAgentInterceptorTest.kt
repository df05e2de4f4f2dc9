package com.lorriza.player.lite

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

class UserAgentInterceptorTest {
    @Test
    fun everyRequestCarriesThePlayerUserAgentOnce() {
        val seen = mutableListOf<List<String>>()
        val client = OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor { chain ->
                seen += chain.request().headers("User-Agent")
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body("".toResponseBody()).build()
            }
            .build()
        client.newCall(Request.Builder().url("http://localhost/a").header("User-Agent", "x").build()).execute().close()
        client.newCall(Request.Builder().url("http://localhost/b").build()).execute().close()
        assertEquals(List(2) { listOf("Andromeda Player/1.0.0") }, seen)
    }
}
