/*
 * Wraps a response body so that every read passes through a counting source. The source logs the
 * bytes read so far against the declared length, which is -1 when unknown or when the body is
 * null.
 */
package com.jallanor.mvvmsmart.net.download

import com.jallanor.mvvmsmart.utils.LogUtils
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio

/**
 * Passes a response body through and logs how much of it has been read.
 */
class ProgressResponseBody(private val body: ResponseBody?) : ResponseBody() {
    /**
     * Built once, on first use, so the count keeps growing across every source() call; a null body
     * throws here.
     */
    private val source: BufferedSource by lazy {
        Okio.buffer(object : ForwardingSource(body!!.source()) {
            var read = 0L
            override fun read(sink: Buffer, byteCount: Long): Long {
                val n = super.read(sink, byteCount)
                if (n > 0) read += n
                LogUtils.debug("download $read/${contentLength()}")
                return n
            }
        })
    }

    override fun contentType(): MediaType? = body?.contentType()

    override fun contentLength(): Long = body?.contentLength() ?: -1

    override fun source(): BufferedSource = source
}
