/*
 * Converts between ResponseMyVehicles and JSON objects with the keys "@odata.count",
 * "@odata.context" and "value", handing each field to a nested adapter from the given Moshi.
 * fromJson records which optional keys appeared in a bit mask and then picks either the plain
 * constructor or a cached defaults constructor; toJson writes all three keys in fixed order.
 */
package com.melnotia.simorgh.core.network.responseModel.myVehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseMyVehiclesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseMyVehicles>() {
  private val options: JsonReader.Options = JsonReader.Options.of("@odata.count", "@odata.context",
      "value")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "odataCount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "odataContext")

  private val listOfMyVehiclesValueItemAdapter: JsonAdapter<List<MyVehiclesValueItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MyVehiclesValueItem::class.java),
      emptySet(), "value")

  /**
   * Filled on first use by the reflective lookup below; volatile, so a race only costs a repeated
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ResponseMyVehicles>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ResponseMyVehicles").append(')') }

  override fun fromJson(reader: JsonReader): ResponseMyVehicles {
    var result0: Int? = null
    var result1: String? = null
    var result2: List<MyVehiclesValueItem>? = null
    // Bit 0 tracks "@odata.count" and bit 1 "@odata.context"; reading a key clears its bit, even
    // when its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          result1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        // An explicit null list throws here; an absent "value" key is caught after the loop
        // instead.
        2 -> result2 = listOfMyVehiclesValueItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is -4, so both optional keys were present. If only "value"
    // arrives, the mask stays -1 and the else branch runs.
    if (mask0 == -4) {
      return ResponseMyVehicles(
        odataCount = result0,
        odataContext = result1,
        value = result2 ?: throw Util.missingProperty("value__", "value", reader)
      )
    } else {
      // The synthetic constructor takes the mask as an extra int and applies declared defaults
      // wherever a bit is still set; the trailing null fills the marker parameter.
      val localConstructor = constructorRef ?:
          ResponseMyVehicles::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
        result0,
        result1,
        result2 ?: throw Util.missingProperty("value__", "value", reader),
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResponseMyVehicles?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("@odata.count")
    nullableIntAdapter.toJson(writer, value_.odataCount)
    writer.name("@odata.context")
    nullableStringAdapter.toJson(writer, value_.odataContext)
    writer.name("value")
    listOfMyVehiclesValueItemAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
