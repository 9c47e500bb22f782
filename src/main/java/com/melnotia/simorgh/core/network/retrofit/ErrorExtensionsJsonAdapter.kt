/*
 * Converts ErrorExtensions to and from JSON with Moshi, reading only the traceId key and skipping
 * all others. fromJson records in a bit mask which constructor parameters were present. It then
 * calls the constructor directly, or, when some were missing, calls the Kotlin defaults
 * constructor found by reflection and cached in constructorRef, so absent keys get the data
 * class's default values.
 */
package com.melnotia.simorgh.core.network.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION", "DEPRECATION_ERROR",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNCHECKED_CAST",
    "SENSELESS_COMPARISON",
    "CanBeVal",
    "LocalVariableName",
    "PropertyName",
    "RemoveExplicitTypeArguments",
    "USELESS_CAST",
)
class ErrorExtensionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorExtensions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("traceId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "traceId")

    @Volatile
    private var constructorRef: Constructor<ErrorExtensions>? = null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter").append('(').append("ErrorExtensions").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorExtensions? {
        var traceId: String? = null
        // Every bit starts set, meaning "use the default", and bit 0 is cleared when traceId
        // appears. For {"traceId":"a"} the mask ends at -2; for {} it stays -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    traceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only -2 means every defaulted parameter was read. Any other value goes through the
        // defaults constructor, which receives the mask and applies traceId's default where bit 0
        // is still set.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ErrorExtensions(
                traceId = traceId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ErrorExtensions> = this.constructorRef ?:
                ErrorExtensions::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                traceId,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorExtensions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The traceId name is always written; a null value is passed on to the string adapter
        // rather than skipped here.
        writer.name("traceId")
        nullableStringAdapter.toJson(writer, value_.traceId)
        writer.endObject()
    }
}
