package com.melnotia.simorgh.core.network.retrofit.retrofitUploadCount

import okhttp3.RequestBody
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

class CountingSink(
    sink: Sink,
    private val requestBody: RequestBody,
    private val onProgressUpdate: (Long, Long) -> Unit
) : ForwardingSink(sink)//We receive the original Sink which is basically the outgoing file's content
{

    private var bytesWritten = 0L

    override fun write(source: Buffer, byteCount: Long) {
        super.write(source, byteCount)
        // Counted only after forwarding returns, so a write that throws adds nothing to the total.
        bytesWritten += byteCount

        // The total is -1 when the body's length is unknown.
        onProgressUpdate(bytesWritten, requestBody.contentLength())
    }
}
