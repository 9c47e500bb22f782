/*
 * Converts between ResponseVehicleLoaderActivityTypeItem and a JSON object with three required
 * keys. fromJson collects each value into a nullable local, skips unknown names and builds the
 * item only once all three are present. toJson writes the keys in the same fixed order. One string
 * adapter serves both "display" and "name".
 */
package com.melnotia.simorgh.core.network.responseModel.myVehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResponseVehicleLoaderActivityTypeItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseVehicleLoaderActivityTypeItem>() {
  /**
   * selectName returns the index of a name in this list, so the when branches below depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("numeralValue", "display", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "numeralValue")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "display")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("ResponseVehicleLoaderActivityTypeItem").append(')') }

  override fun fromJson(reader: JsonReader): ResponseVehicleLoaderActivityTypeItem {
    var result0: Int? = null
    var result1: String? = null
    var result2: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null value fails at once, naming the property, instead of
        // being stored as missing.
        0 -> result0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numeralValue",
            "numeralValue", reader)
        1 -> result1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display",
            "display", reader)
        2 -> result2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen leaves its local null, which throws a missing-property error here. For
    // example, an object with only "display" fails on "numeralValue" first.
    return ResponseVehicleLoaderActivityTypeItem(
      numeralValue = result0 ?: throw Util.missingProperty("numeralValue", "numeralValue", reader),
      display = result1 ?: throw Util.missingProperty("display", "display", reader),
      name = result2 ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * A null instance is refused; callers needing null output must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ResponseVehicleLoaderActivityTypeItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("numeralValue")
    intAdapter.toJson(writer, value_.numeralValue)
    writer.name("display")
    stringAdapter.toJson(writer, value_.display)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
