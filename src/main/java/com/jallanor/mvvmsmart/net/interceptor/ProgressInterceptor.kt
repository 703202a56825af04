/*
 * OkHttp interceptor that passes each request on unchanged and rebuilds the response, keeping its
 * status and headers, with the body wrapped in ProgressResponseBody.
 */
package com.jallanor.mvvmsmart.net.interceptor

import com.jallanor.mvvmsmart.net.download.ProgressResponseBody
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ProgressInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val body = response.body()
        return response.newBuilder()
            .body(ProgressResponseBody(body)).build()
    }
}
