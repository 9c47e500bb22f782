/*
 * Extracts the payload of a dot-separated JWT by Base64url-decoding its second segment into a
 * UTF-8 string, logging it and returning an empty string on UnsupportedEncodingException.
 */
package com.melnotia.simorgh.core.network.responseModel.util

import android.util.Base64
import android.util.Log
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

object JWTUtils {
    fun decoded(JWTEncoded: String): String {
        try {
            // A token without a dot makes split[1] throw an index exception, which the catch below
            // does not handle.
            val split = JWTEncoded.split("\\.".toRegex()).toTypedArray()
            Log.d("JWT_DECODED", "Body: " + getJson(split[1]))
            return getJson(split[1])
        } catch (e: UnsupportedEncodingException) {
            Log.e("JWTUtils" , e.message.toString())
            return ""
        }
    }

    @Throws(UnsupportedEncodingException::class)
    private fun getJson(strEncoded: String): String {
        // URL_SAFE decodes the '-' and '_' alphabet that JWT segments use.
        val decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE)
        return String(decodedBytes, Charset.forName("UTF-8"))
    }
}
