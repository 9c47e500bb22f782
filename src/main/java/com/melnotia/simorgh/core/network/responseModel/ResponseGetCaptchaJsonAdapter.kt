/*
 * Moshi adapter that reads the "Captcha" and "Id" keys into nullable strings and writes both back
 * under the same names, using a cached reflective constructor when a key is absent.
 */
package com.melnotia.simorgh.core.network.responseModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseGetCaptchaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResponseGetCaptcha>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Captcha", "Id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "captcha")

    @Volatile
    private var constructorRef: Constructor<ResponseGetCaptcha>? = null

    override fun fromJson(reader: JsonReader): ResponseGetCaptcha {
        var captcha: String? = null
        var id: String? = null
        // Bits 0 and 1 record whether Captcha and Id were read; -1 starts with both set.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    captcha = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 means both bits were cleared. Example: if only Captcha is present, mask0 ends as -2,
        // so the reflective branch runs and id takes its default.
        return if (mask0 == -4) {
            ResponseGetCaptcha(captcha, id)
        } else {
            // Reflective construction so missing fields get their default values.
            val ctor = constructorRef ?: ResponseGetCaptcha::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Passes the two values, then the mask marking absent fields, then null for the marker
            // parameter.
            ctor.newInstance(captcha, id, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ResponseGetCaptcha?) {
        // Use nullSafe() on this adapter to write null values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Captcha")
        nullableStringAdapter.toJson(writer, value.captcha)
        writer.name("Id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResponseGetCaptcha)"
}
