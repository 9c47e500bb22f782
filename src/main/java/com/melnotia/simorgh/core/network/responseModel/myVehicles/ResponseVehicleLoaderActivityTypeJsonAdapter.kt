/*
 * Converts between ResponseVehicleLoaderActivityType and a JSON object with one optional key,
 * "ResponseVehicleLoaderActivityType". fromJson notes in a one-bit mask whether the key appeared,
 * and it builds the result directly or through the reflective defaults constructor. toJson always
 * writes the key.
 */
package com.melnotia.simorgh.core.network.responseModel.myVehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseVehicleLoaderActivityTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseVehicleLoaderActivityType>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("ResponseVehicleLoaderActivityType")

  private val nullableListOfNullableResponseVehicleLoaderActivityTypeItemAdapter:
      JsonAdapter<List<ResponseVehicleLoaderActivityTypeItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResponseVehicleLoaderActivityTypeItem::class.java), emptySet(),
      "responseVehicleLoaderActivityType")

  /**
   * Cached defaults constructor, looked up once; volatile so a value stored on one thread is seen
   * by others.
   */
  @Volatile
  private var constructorRef: Constructor<ResponseVehicleLoaderActivityType>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ResponseVehicleLoaderActivityType").append(')') }

  override fun fromJson(reader: JsonReader): ResponseVehicleLoaderActivityType {
    var result0: List<ResponseVehicleLoaderActivityTypeItem?>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 =
              nullableListOfNullableResponseVehicleLoaderActivityTypeItemAdapter.fromJson(reader)
          // 0xfffffffe is -1 with bit 0 cleared, marking the key as seen even when its value was
          // JSON null.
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
    // A matching mask means the key was present, so the read value, possibly null, goes straight
    // to the constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      return ResponseVehicleLoaderActivityType(
        responseVehicleLoaderActivityType = result0
      )
    } else {
      // The key was absent, so the mask keeps bit 0 set and the synthetic constructor substitutes
      // the property's declared default rather than the null local.
      val localConstructor = constructorRef ?:
          ResponseVehicleLoaderActivityType::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      return localConstructor.newInstance(
        result0,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResponseVehicleLoaderActivityType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("ResponseVehicleLoaderActivityType")
    nullableListOfNullableResponseVehicleLoaderActivityTypeItemAdapter.toJson(writer,
        value_.responseVehicleLoaderActivityType)
    writer.endObject()
  }
}
