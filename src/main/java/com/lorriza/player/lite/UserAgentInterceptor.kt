package com.lorriza.player.lite

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Interceptor que injeta o User-Agent do player em todas as requisições.
 */
class UserAgentInterceptor : Interceptor {
    @Throws(IOException::class)
    override
    fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing User-Agent rather than adding a second one, on every
        // request sent through this client.
        val request = chain.request().newBuilder()
            .header("User-Agent", "Andromeda Player/1.0.0")
            .build()
        return chain.proceed(request)
    }
}
