/*
 * Converts ServerErrorResponse to and from JSON without reflection over its properties. fromJson
 * walks the object once, storing each recognised key in a local and clearing that key's bit in a
 * mask. It then builds the result with the plain constructor when every key appeared, or with a
 * reflectively found defaults constructor that receives the mask. toJson writes all eight keys in
 * a fixed order. Both directions share delegate adapters created once from the supplied Moshi.
 */
package com.melnotia.simorgh.core.network.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServerErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServerErrorResponse>() {

    /**
     * Index order here is what selectName returns in fromJson, from 0 for "type" to 7 for
     * "errors"; the captcha key is capitalised and must match the JSON casing exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "title", "status", "detail", "instance",
        "extensions", "RequiresCaptchaOnNextTry", "errors",
    )

    /**
     * One String adapter serves type, title, detail and instance; the name argument only labels
     * the property in errors Moshi reports.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Boxed Integer class, so a JSON null stays null instead of needing a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    private val nullableErrorExtensionsAdapter: JsonAdapter<ErrorExtensions?> =
        moshi.adapter(ErrorExtensions::class.java, emptySet(), "extensions")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "requiresCaptchaOnNextTry")

    private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(List::class.java, String::class.java),
            ),
            emptySet(),
            "errors",
        )

    /**
     * Cached on first use; volatile so a lookup made on one thread is seen by others, and two
     * threads racing only repeat the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<ServerErrorResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ServerErrorResponse)"

    override fun fromJson(reader: JsonReader): ServerErrorResponse {
        reader.beginObject()

        var type: String? = null
        var title: String? = null
        var status: Int? = null
        var detail: String? = null
        var instance: String? = null
        var extensions: ErrorExtensions? = null
        var requiresCaptchaOnNextTry: Boolean? = null
        var errors: Map<String, List<String>>? = null
        // One bit per property; a bit is cleared once that property has been read.
        var mask = -1

        // Keys may come in any order; each branch fills one local and clears one mask bit.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so the reader
                    // stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Each branch clears its own bit: type clears bit 0, status bit 2, errors bit
                    // 7. A key repeated in the JSON overwrites the earlier value and clears the
                    // same bit again.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    detail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    instance = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    extensions = nullableErrorExtensionsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    requiresCaptchaOnNextTry = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    errors = nullableMapOfStringListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
            }
        }

        reader.endObject()

        // All properties present: no defaults needed.
        if (mask == -256) {
            // The mask equals -256 only when all eight low bits were cleared, that is, every key
            // appeared, even if its value was null.
            return ServerErrorResponse(
                type = type,
                title = title,
                status = status,
                detail = detail,
                instance = instance,
                extensions = extensions,
                requiresCaptchaOnNextTry = requiresCaptchaOnNextTry,
                errors = errors,
            )
        }

        // Otherwise use the synthetic defaults constructor with the mask.
        var ctor = constructorRef
        if (ctor == null) {
            // The signature follows Kotlin's defaults constructor: the eight property types, an
            // int bitmask, then the marker parameter.
            ctor = ServerErrorResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                ErrorExtensions::class.java,
                Boolean::class.javaObjectType,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        }

        // A set bit tells the constructor to use that property's default. For example, JSON with
        // only title and status gives a mask of -1 & ~2 & ~4 = -7, so bits 0 and 3 to 7 stay set
        // and those six properties take their null defaults.
        return ctor.newInstance(
            type, title, status, detail, instance,
            extensions, requiresCaptchaOnNextTry, errors,
            mask, null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServerErrorResponse?) {
        // A null top-level value is rejected here; callers needing nulls must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every name is written, even for null values; Moshi drops a null-valued name unless the
        // writer has serializeNulls enabled.
        writer.beginObject()
        writer.name("type"); nullableStringAdapter.toJson(writer, value_.type)
        writer.name("title"); nullableStringAdapter.toJson(writer, value_.title)
        writer.name("status"); nullableIntAdapter.toJson(writer, value_.status)
        writer.name("detail"); nullableStringAdapter.toJson(writer, value_.detail)
        writer.name("instance"); nullableStringAdapter.toJson(writer, value_.instance)
        writer.name("extensions"); nullableErrorExtensionsAdapter.toJson(writer, value_.extensions)
        writer.name("RequiresCaptchaOnNextTry"); nullableBooleanAdapter.toJson(writer, value_.requiresCaptchaOnNextTry)
        writer.name("errors"); nullableMapOfStringListOfStringAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
