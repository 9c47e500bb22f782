/*
 * Converts ResponseAnswerCheckList to and from a JSON object with the keys isEligibleToSend and
 * id, passing each value to a Boolean or nullable String adapter taken from Moshi. fromJson
 * records in a bit mask whether id appeared. It then uses the plain constructor, or a reflected
 * default-arguments constructor that it caches when id was absent.
 */
package com.melnotia.simorgh.core.network.responseModel.driverInspection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseAnswerCheckListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseAnswerCheckList>() {
    /**
     * selectName returns a name's index in this list, so this order must match the 0 and 1
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isEligibleToSend", "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isEligibleToSend")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Set on first use by the default-arguments path. It is volatile so other threads see it, and
     * a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ResponseAnswerCheckList>? = null

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ResponseAnswerCheckList").append(')') }

    override fun fromJson(reader: JsonReader): ResponseAnswerCheckList? {
        var isEligibleToSend: Boolean? = null
        var id: String? = null
        // All bits set means every parameter keeps its default. Reading id clears bit 1, the bit
        // for the second constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here, while a missing key fails later through
                    // missingProperty.
                    isEligibleToSend = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEligibleToSend", "isEligibleToSend", reader)
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"isEligibleToSend":true,"id":null} leaves mask0 at 0xfffffffd and takes this
        // branch. {"isEligibleToSend":true} leaves -1, which makes the constructor give id its
        // declared default.
        if (mask0 == 0xfffffffd.toInt()) {
            return ResponseAnswerCheckList(
                    isEligibleToSend ?: throw Util.missingProperty("isEligibleToSend", "isEligibleToSend", reader),
                    id
            )
        } else {
            val localConstructorRef = constructorRef ?:
            ResponseAnswerCheckList::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            return localConstructorRef.newInstance(
                    isEligibleToSend ?: throw Util.missingProperty("isEligibleToSend", "isEligibleToSend", reader),
                    id,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResponseAnswerCheckList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEligibleToSend")
        booleanAdapter.toJson(writer, value_.isEligibleToSend)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
