/*
 * Converts between JSON objects and ResponseVerifyUserName. In that type, accessToken,
 * refreshToken and expiresIn are required and non-null, while tokenType may be null or absent.
 * fromJson rejects an explicit null for a required key as soon as it reads it. It rejects a
 * required key that never appeared only after the object ends. A mask records just whether
 * tokenType was seen: if it was, the constructor is called directly. If not, a reflected
 * constructor that takes the mask, cached in constructorRef, lets tokenType fall back to its
 * declared default. toJson writes all four keys in declaration order.
 */
package com.melnotia.simorgh.core.network.responseModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseVerifyUserNameJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResponseVerifyUserName>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
      "refreshToken", "tokenType", "expiresIn")

  /**
   * accessToken and refreshToken share this non-null adapter; fromJson turns a null result into an
   * error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tokenType")

  /**
   * This adapter uses the primitive int type, which matches the non-null expiresIn property.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "expiresIn")

  @Volatile
  private var constructorRef: Constructor<ResponseVerifyUserName>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ResponseVerifyUserName)"

  override fun fromJson(reader: JsonReader): ResponseVerifyUserName {
    var accessToken: String? = null
    var refreshToken: String? = null
    var tokenType: String? = null
    var expiresIn: Int? = null
    // Only tokenType has a default; its bit is cleared once it is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // unexpectedNull reports a key that is present with a null value, while missingProperty,
        // used further down, reports a key that never appeared.
        0 -> accessToken = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("accessToken", "accessToken", reader)
        1 -> refreshToken = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("refreshToken", "refreshToken", reader)
        2 -> {
          tokenType = this.nullableStringAdapter.fromJson(reader)
          // 0xfffffffb is -5, which is -1 with the bit for the third property cleared; a plain
          // assignment is enough because no other bit is ever cleared.
          mask = 0xfffffffb.toInt()
        }
        3 -> expiresIn = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("expiresIn", "expiresIn", reader)
      }
    }
    reader.endObject()
    // For example, with no tokenType key the mask stays -1 and the reflective path runs, so the
    // class default of null applies. With tokenType present, even as null, the mask is -5 and the
    // direct call runs.
    if (mask == 0xfffffffb.toInt()) {
      return ResponseVerifyUserName(
          accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
              reader),
          refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
              "refreshToken", reader),
          expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expiresIn", reader),
          tokenType = tokenType
      )
    } else {
      var localConstructorRef: Constructor<ResponseVerifyUserName>? =
          this.constructorRef
      if (localConstructorRef == null) {
        // The second primitive int parameter receives the mask, and the marker type occupies the
        // last slot; the null passed for it below fills that slot.
        localConstructorRef =
            ResponseVerifyUserName::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      val `instance` = localConstructorRef.newInstance(
          accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
          refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
          tokenType,
          expiresIn ?: throw Util.missingProperty("expiresIn", "expiresIn", reader),
          mask, null)
      return `instance`
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResponseVerifyUserName?) {
    // A null object is refused here; nullSafe() is needed to write JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    this.stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refreshToken")
    this.stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("tokenType")
    this.nullableStringAdapter.toJson(writer, value_.tokenType)
    writer.name("expiresIn")
    this.intAdapter.toJson(writer, value_.expiresIn)
    writer.endObject()
  }
}
