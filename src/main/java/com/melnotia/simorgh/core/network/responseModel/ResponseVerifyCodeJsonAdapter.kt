/*
 * Converts the verify-code reply JSON to and from ResponseVerifyCode. accessToken, refreshToken
 * and expiresIn are required and non-null, and tokenType is optional and nullable. fromJson reads
 * keys into locals and records in mask0 whether tokenType appeared. It then builds the object with
 * the plain constructor, or, when tokenType is absent, with the Kotlin synthetic defaults
 * constructor found by reflection and cached in constructorRef.
 */
package com.melnotia.simorgh.core.network.responseModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseVerifyCodeJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseVerifyCode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
      "refreshToken",
      "tokenType",
      "expiresIn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  /**
   * Typed as nullable so tokenType results are used with no null check, while the required string
   * fields guard their results with ?: throw.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "tokenType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "expiresIn")

  @Volatile
  private var constructorRef: Constructor<ResponseVerifyCode>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ResponseVerifyCode").append(')')
  }

  override fun fromJson(reader: JsonReader): ResponseVerifyCode {
    var accessToken: String? = null
    var refreshToken: String? = null
    var tokenType: String? = null
    var expiresIn: Int? = null
    // All 32 bits start set. Bit 2 (value 4) matches tokenType's position among the constructor
    // parameters, and a set bit tells the defaults constructor to use that parameter's declared
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            accessToken = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("accessToken", "accessToken", reader)

        }
        1 -> {
            refreshToken = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("refreshToken", "refreshToken", reader)

        }
        2 -> {
            // This runs even for an explicit JSON null, so "tokenType": null still clears the bit
            // and counts as given.
            tokenType = nullableStringAdapter.fromJson(reader)
            // Clear bit 2: tokenType was given explicitly
            mask0 = mask0 and 0xfffffffb.toInt()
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
    // With only accessToken, refreshToken and expiresIn present, mask0 stays -1 and the reflective
    // path fills tokenType with its default. Adding "tokenType":"Bearer" makes mask0 equal
    // 0xfffffffb, so the direct call is used.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ResponseVerifyCode(
          accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
              reader),
          refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
              reader),
          tokenType = tokenType,
          expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expiresIn", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which takes masks and a
      // DefaultConstructorMarker
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ResponseVerifyCode> = this.constructorRef ?:
          ResponseVerifyCode::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the synthetic signature: the three strings, expiresIn, the mask, then a
      // null marker. The missing-property checks run first, so required keys fail the same way on
      // both paths.
      localConstructor.newInstance(
          accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
          refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
          tokenType,
          expiresIn ?: throw Util.missingProperty("expiresIn", "expiresIn", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResponseVerifyCode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("tokenType")
    // Whether a null tokenType is written as "tokenType": null or dropped along with its name
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.tokenType)
    writer.name("expiresIn")
    intAdapter.toJson(writer, value_.expiresIn)
    writer.endObject()
  }
}
