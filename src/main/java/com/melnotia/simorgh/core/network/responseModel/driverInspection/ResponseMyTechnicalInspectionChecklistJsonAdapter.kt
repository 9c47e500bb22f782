/*
 * Maps a JSON object with "@odata.count", "@odata.context" and "value" keys to a
 * ResponseMyTechnicalInspectionChecklist and back. fromJson routes each key by its index in
 * options and stores it in a local. It also records in a bit mask which defaulted properties
 * appeared. After the object closes, that mask picks either the plain constructor or a cached
 * reflective one.
 */
package com.melnotia.simorgh.core.network.responseModel.driverInspection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseMyTechnicalInspectionChecklistJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseMyTechnicalInspectionChecklist>() {

    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("@odata.count",
        "@odata.context",
        "value")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "odataCount")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "odataContext")

    private val listOfResponseMyTechnicalInspectionChecklistValueItemAdapter:
            JsonAdapter<List<ResponseMyTechnicalInspectionChecklistValueItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ResponseMyTechnicalInspectionChecklistValueItem::class.java), emptySet(), "value")

    /**
     * Set on the first object that lacks a defaulted key; concurrent first calls may each look it
     * up, and either result is kept.
     */
    @Volatile
    private var constructorRef:
            Constructor<ResponseMyTechnicalInspectionChecklist>? = null

    override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("ResponseMyTechnicalInspectionChecklist")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): ResponseMyTechnicalInspectionChecklist {
        var odataCount: Int? = null
        var odataContext: String? = null
        var value: List<ResponseMyTechnicalInspectionChecklistValueItem>? =
            null
        // Every bit starts set and reading key i clears bit i; bits still set at the end tell the
        // defaults constructor to use those properties' defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    odataCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and ((1 shl 0).inv())
                }
                1 -> {
                    odataContext = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((1 shl 1).inv())
                }
                // "value" has no default and no mask bit, so an explicit JSON null throws here and
                // a missing key throws at construction.
                2 -> value = listOfResponseMyTechnicalInspectionChecklistValueItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        // Every property with a default value was read, so the primary constructor can be used
        if (mask == 0xfffffffc.toInt()) {
            return ResponseMyTechnicalInspectionChecklist(odataCount,
                odataContext,
                value ?: throw Util.missingProperty("value__", "value", reader))
        } else {
            // For example, {"value": []} leaves the mask at -1, so the constructor with the extra
            // Int mask and marker is used and both odata properties take their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ResponseMyTechnicalInspectionChecklist> =
                this.constructorRef ?:
                ResponseMyTechnicalInspectionChecklist::class.java.getDeclaredConstructor(
                java.lang.Integer::class.javaObjectType,
                    String::class.java, List::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(odataCount,
                odataContext, value ?: throw Util.missingProperty("value__", "value", reader), mask, null)
        }
    }

    /**
     * Null properties go through the nullable adapters, so whether their keys appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ResponseMyTechnicalInspectionChecklist?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("@odata.count")
        nullableIntAdapter.toJson(writer, value_.odataCount)
        writer.name("@odata.context")
        nullableStringAdapter.toJson(writer, value_.odataContext)
        writer.name("value")
        listOfResponseMyTechnicalInspectionChecklistValueItemAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
