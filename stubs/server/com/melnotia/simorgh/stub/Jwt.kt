package com.melnotia.simorgh.stub

import com.squareup.moshi.JsonAdapter
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/*
 * Part of the stub backend server (a test stand-in for the app's REST backend, see StubServer.kt):
 * signs and checks HS256 JSON Web Tokens with a key made when the server starts.
 */
class Jwt(private val json: JsonAdapter<Any>) {
    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val encoder = Base64.getUrlEncoder().withoutPadding()

    fun sign(claims: Map<String, Any?>): String {
        val head = encoder.encodeToString(json.toJson(mapOf("alg" to "HS256", "typ" to "JWT")).toByteArray())
        val body = encoder.encodeToString(json.toJson(claims).toByteArray())
        return "$head.$body.${mac("$head.$body")}"
    }

    /** The claims of a token this server signed, or null; expiry is left to the caller. */
    @Suppress("UNCHECKED_CAST")
    fun verify(token: String): Map<String, Any?>? {
        val parts = token.split('.')
        if (parts.size != 3 || !MessageDigest.isEqual(mac("${parts[0]}.${parts[1]}").toByteArray(), parts[2].toByteArray())) return null
        return runCatching { json.fromJson(String(Base64.getUrlDecoder().decode(parts[1]))) as? Map<String, Any?> }.getOrNull()
    }

    private fun mac(text: String): String =
        encoder.encodeToString(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(text.toByteArray()))
}
