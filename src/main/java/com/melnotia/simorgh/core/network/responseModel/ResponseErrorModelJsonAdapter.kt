/*
 * Converts ResponseErrorModel to and from JSON with Moshi. fromJson walks the object key by key
 * and matches each name against options by index. It hands each value to a String, Boolean or
 * ErrorBody adapter and clears one bit of mask0 for each key it sees. If every key appeared, it
 * calls the constructor directly. Otherwise it looks up and caches the default-argument
 * constructor in constructorRef, then passes it the mask so absent fields take their declared
 * defaults. toJson writes all eleven keys back under the same names.
 */
package com.melnotia.simorgh.core.network.responseModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseErrorModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResponseErrorModel>() {
    /**
     * The index of each name here is the case number in fromJson, and matching is exact, so
     * capitalised keys such as RequiresCaptchaOnNextTry must stay capitalised to be read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("traceId", "type", "title",
        "message", "status", "detail", "instance", "RequiresCaptchaOnNextTry", "errorBody",
        "FailureCategory", "Description")

    /**
     * One String adapter is shared by all nine String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "traceId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "requiresCaptchaOnNextTry")

    private val nullableErrorBodyAdapter: JsonAdapter<ErrorBody?> =
            moshi.adapter(ErrorBody::class.java, emptySet(), "errorBody")

    @Volatile
    private var constructorRef: Constructor<ResponseErrorModel>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ResponseErrorModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ResponseErrorModel {
        var traceId: String? = null
        var type: String? = null
        var title: String? = null
        var message: String? = null
        var status: String? = null
        var detail: String? = null
        var instance: String? = null
        var requiresCaptchaOnNextTry: Boolean? = null
        var errorBody: ErrorBody? = null
        var failureCategory: String? = null
        var description: String? = null
        // Bit i stands for options index i; -1 starts with all bits set, and reading a key clears
        // its bit, so a cleared bit means that key was present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, so both its name and its value are
            // skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    traceId = this.nullableStringAdapter.fromJson(reader)
                    // If a key appears twice, the later value overwrites the earlier one and the
                    // bit simply stays cleared.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    detail = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    instance = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    requiresCaptchaOnNextTry = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    errorBody = this.nullableErrorBodyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    failureCategory = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // -2048 is ~0x7FF, with all eleven low bits cleared: every key was present, even if its
        // value was null, so no defaults are needed.
        if (mask0 == -2048) {
            return ResponseErrorModel(traceId, type, title, message, status, detail, instance,
                    requiresCaptchaOnNextTry, errorBody, failureCategory, description)
        } else {
            // Example: JSON with only title gives mask0 = -1 and ~0x4 = -5, so this branch runs;
            // each set bit in the mask tells the constructor to use that parameter's default
            // instead of the null passed.
            val localConstructorRef: Constructor<ResponseErrorModel> = this.constructorRef
                    ?: ResponseErrorModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                        ErrorBody::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            return localConstructorRef.newInstance(traceId, type, title, message,
                    status, detail, instance, requiresCaptchaOnNextTry, errorBody, failureCategory, description,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ResponseErrorModel?) {
        // Callers that need null support wrap this adapter with nullSafe(), which deals with null
        // before this method is reached.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Names are written in options order with identical spelling, so fromJson can read this
        // output back.
        writer.beginObject()
        writer.name("traceId")
        this.nullableStringAdapter.toJson(writer, value.traceId)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value.type)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value.message)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value.status)
        writer.name("detail")
        this.nullableStringAdapter.toJson(writer, value.detail)
        writer.name("instance")
        this.nullableStringAdapter.toJson(writer, value.instance)
        writer.name("RequiresCaptchaOnNextTry")
        this.nullableBooleanAdapter.toJson(writer, value.requiresCaptchaOnNextTry)
        writer.name("errorBody")
        this.nullableErrorBodyAdapter.toJson(writer, value.errorBody)
        writer.name("FailureCategory")
        this.nullableStringAdapter.toJson(writer, value.failureCategory)
        writer.name("Description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
