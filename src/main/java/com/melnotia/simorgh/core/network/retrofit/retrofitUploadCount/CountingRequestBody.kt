package com.melnotia.simorgh.core.network.retrofit.retrofitUploadCount

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer

class CountingRequestBody(
    private val requestBody: RequestBody,
    private val onProgressUpdate: (Long, Long) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        val countingSink = CountingSink(
            sink,
            this,
            onProgressUpdate
        )
        // Buffering batches the body's many small writes, so progress is reported per chunk rather
        // than per call.
        val bufferedSink = countingSink.buffer()
        requestBody.writeTo(bufferedSink)
        // Without this, bytes still held in the buffer never reach the counting sink or the
        // outgoing sink.
        bufferedSink.flush()

        //We basically wrapped the original sink in a CountingSink.
        //Whenever data is written, the write() method will be called and will update our initial variable which keeps track of our file's progress bytesWritten
    }

    override fun contentLength(): Long {
        return requestBody.contentLength()
    }
}
