/*
 * Reads and writes ResponseMyTechnicalInspection as JSON through Moshi, using the keys
 * "@odata.context", "@odata.count" and "value". fromJson matches each key, passes its value to the
 * adapter for that type, and sets bits in a mask to record which optional keys it saw. That mask
 * decides which constructor builds the result: the plain one, or a default-filling one found by
 * reflection and cached in constructorRef. toJson writes the same three keys in a fixed order.
 */
package com.melnotia.simorgh.core.network.responseModel.driverInspection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseMyTechnicalInspectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResponseMyTechnicalInspection>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is context, 1 is count and
     * 2 is value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "@odata.context",
        "@odata.count",
        "value"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
      String::class.java, emptySet(),
      "odataContext"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
      Int::class.javaObjectType, emptySet(),
      "odataCount"
    )

    private val listOfMyTechnicalInspectionValueItemAdapter:
            JsonAdapter<List<MyTechnicalInspectionValueItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
      MyTechnicalInspectionValueItem::class.java), emptySet<Annotation>(), "value")

    @Volatile
    private var constructorRef: Constructor<ResponseMyTechnicalInspection>? = null

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("ResponseMyTechnicalInspection").append(')')
        }

    override fun fromJson(reader: JsonReader): ResponseMyTechnicalInspection {
        var odataContext: String? = null
        var odataCount: Int? = null
      var value: List<MyTechnicalInspectionValueItem>? = null
        // Starts with every bit set. Bit 0 is cleared once "@odata.context" is read and bit 1 once
        // "@odata.count" is read, even when the JSON value is null, so an explicit null replaces
        // the default. "value" has no bit because it is required.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    odataContext = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    odataCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    // An explicit JSON null for "value" fails at this point, not when the object
                    // is built.
                    value = listOfMyTechnicalInspectionValueItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("value__", "value", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared, so both optional keys were present and the
        // parsed values go straight in. For example, a body with only "value" leaves mask0 at -1
        // and takes the else branch.
        if (mask0 == 0xfffffffc.toInt()) {
            return ResponseMyTechnicalInspection(
        odataContext = odataContext,
        odataCount = odataCount,
        value = value ?: throw Util.missingProperty("value__", "value", reader)
            )
        } else {
            // The reflective lookup runs only while constructorRef is still null, and its result
            // is stored for later calls.
            val localConstructor: Constructor<ResponseMyTechnicalInspection> =
                this.constructorRef ?:
                  ResponseMyTechnicalInspection::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaObjectType,
      List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Each set bit in mask0 makes the constructor use the declared default for that
            // parameter. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
        odataContext,
        odataCount,
        value ?: throw Util.missingProperty("value__", "value", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResponseMyTechnicalInspection?) {
        // A null object throws here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("@odata.context")
        nullableStringAdapter.toJson(writer, value_.odataContext)
        writer.name("@odata.count")
        nullableIntAdapter.toJson(writer, value_.odataCount)
        writer.name("value")
        listOfMyTechnicalInspectionValueItemAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
