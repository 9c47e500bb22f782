/*
 * Converts the JSON object of a token refresh reply to and from ResponseRefreshToken, and all four
 * fields must be present and non-null. fromJson matches each key against the shared options table,
 * keeps each value in a local variable, and builds the object only after endObject, when every key
 * has been seen. toJson writes the same four names in the same order. One string adapter serves
 * the three text fields and the int adapter serves expiresIn.
 */
package com.melnotia.simorgh.core.network.responseModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResponseRefreshTokenJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseRefreshToken>() {
    /**
     * The order here fixes the indexes 0 to 3 used by the when in fromJson, so both must change
     * together; selectName returns -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
        "refreshToken",
        "tokenType",
        "expiresIn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "expiresIn")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ResponseRefreshToken").append(')')
  }

  override fun fromJson(reader: JsonReader): ResponseRefreshToken {
    var accessToken: String? = null
    var refreshToken: String? = null
    var tokenType: String? = null
    var expiresIn: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for any of the four keys fails here at once, while an absent
            // key fails only after the whole object has been read.
            accessToken = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("accessToken", "accessToken", reader)

        }
        1 -> {
            refreshToken = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("refreshToken", "refreshToken", reader)

        }
        2 -> {
            tokenType = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("tokenType", "tokenType", reader)

        }
        3 -> {
            expiresIn = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("expiresIn", "expiresIn", reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null means its key never appeared. A repeated key overwrites the
    // earlier value, so the last occurrence wins.
    return ResponseRefreshToken(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
            reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
            reader),
        tokenType = tokenType ?: throw Util.missingProperty("tokenType", "tokenType", reader),
        expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expiresIn", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResponseRefreshToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("tokenType")
    stringAdapter.toJson(writer, value_.tokenType)
    writer.name("expiresIn")
    // expiresIn goes through the int adapter, so it is written as a JSON number, not a string.
    intAdapter.toJson(writer, value_.expiresIn)
    writer.endObject()
  }
}
