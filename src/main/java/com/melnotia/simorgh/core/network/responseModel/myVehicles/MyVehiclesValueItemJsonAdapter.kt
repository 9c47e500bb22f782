/*
 * Converts MyVehiclesValueItem to and from JSON with Moshi. fromJson matches each name against
 * options and reads the value with one of three shared adapters. For each optional property it
 * sees, it clears a bit in mask0. After the object closes, it builds the item with the plain
 * constructor when every optional property appeared. Otherwise it uses the cached default-argument
 * constructor, so absent properties keep their declared defaults.
 */
package com.melnotia.simorgh.core.network.responseModel.myVehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyVehiclesValueItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyVehiclesValueItem>() {
  /**
   * selectName returns an index into this list, or -1 for any other name. The when branches in
   * fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fullPlaque", "plaqueSerial",
      "plaqueNo", "plaqueOne", "plaqueTwo", "plaqueThree", "smartCardNumber", "vehicleId",
      "isActive", "activityType", "lastUsedVehicleLoaderName", "lastUsedVehicleLoaderId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fullPlaque")

  /**
   * Serves the three required strings. It returns null for a JSON null, which fromJson turns into
   * an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "smartCardNumber")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

  @Volatile
  private var constructorRef: Constructor<MyVehiclesValueItem>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MyVehiclesValueItem").append(')') }

  override fun fromJson(reader: JsonReader): MyVehiclesValueItem {
    var result0: String? = null
    var result1: String? = null
    var result2: String? = null
    var result3: String? = null
    var result4: String? = null
    var result5: String? = null
    var result6: String? = null
    var result7: String? = null
    var result8: Boolean? = null
    var result9: String? = null
    var result10: String? = null
    var result11: String? = null
    // Every bit starts set. Each optional property clears the bit at its options index, for
    // example bit 8, value 256, for isActive. Indexes 6, 7 and 9, the required ones, never clear a
    // bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          result1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          result2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          result3 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          result4 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          result5 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        // A required value that is present but null fails here with unexpectedNull. One that is
        // absent fails after the loop with missingProperty.
        6 -> result6 = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("smartCardNumber", "smartCardNumber", reader)
        7 -> result7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleId",
            "vehicleId", reader)
        8 -> {
          result8 = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (256.inv())
        }
        9 -> result9 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityType",
            "activityType", reader)
        10 -> {
          result10 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1024.inv())
        }
        11 -> {
          result11 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2048.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped, so the reader stays on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -3392 is -1 with bits 0 to 5, 8, 10 and 11 cleared (63 + 256 + 1024 + 2048 = 3391). It
    // matches only when all nine optional properties appeared, even as null. If only isActive is
    // absent, the mask is -3136 and the else branch runs.
    if (mask0 == -3392) {
      return MyVehiclesValueItem(
        fullPlaque = result0,
        plaqueSerial = result1,
        plaqueNo = result2,
        plaqueOne = result3,
        plaqueTwo = result4,
        plaqueThree = result5,
        smartCardNumber = result6 ?: throw Util.missingProperty("smartCardNumber",
            "smartCardNumber", reader),
        vehicleId = result7 ?: throw Util.missingProperty("vehicleId", "vehicleId", reader),
        isActive = result8,
        activityType = result9 ?: throw Util.missingProperty("activityType", "activityType",
            reader),
        lastUsedVehicleLoaderName = result10,
        lastUsedVehicleLoaderId = result11
      )
    } else {
      // Kotlin's default-argument constructor takes the twelve values, then the mask and a marker.
      // A set bit makes it use that parameter's declared default instead of the null passed for
      // it.
      val localConstructor = constructorRef ?:
          MyVehiclesValueItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The required values are checked before the call, so a missing one throws missingProperty
      // and never reaches the constructor.
      return localConstructor.newInstance(
        result0,
        result1,
        result2,
        result3,
        result4,
        result5,
        result6 ?: throw Util.missingProperty("smartCardNumber", "smartCardNumber", reader),
        result7 ?: throw Util.missingProperty("vehicleId", "vehicleId", reader),
        result8,
        result9 ?: throw Util.missingProperty("activityType", "activityType", reader),
        result10,
        result11,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MyVehiclesValueItem?) {
    // Only a nullSafe wrapper lets a null item be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Writes all twelve names in options order. Null optional values go through the nullable
    // adapters.
    writer.beginObject()
    writer.name("fullPlaque")
    nullableStringAdapter.toJson(writer, value_.fullPlaque)
    writer.name("plaqueSerial")
    nullableStringAdapter.toJson(writer, value_.plaqueSerial)
    writer.name("plaqueNo")
    nullableStringAdapter.toJson(writer, value_.plaqueNo)
    writer.name("plaqueOne")
    nullableStringAdapter.toJson(writer, value_.plaqueOne)
    writer.name("plaqueTwo")
    nullableStringAdapter.toJson(writer, value_.plaqueTwo)
    writer.name("plaqueThree")
    nullableStringAdapter.toJson(writer, value_.plaqueThree)
    writer.name("smartCardNumber")
    stringAdapter.toJson(writer, value_.smartCardNumber)
    writer.name("vehicleId")
    stringAdapter.toJson(writer, value_.vehicleId)
    writer.name("isActive")
    nullableBooleanAdapter.toJson(writer, value_.isActive)
    writer.name("activityType")
    stringAdapter.toJson(writer, value_.activityType)
    writer.name("lastUsedVehicleLoaderName")
    nullableStringAdapter.toJson(writer, value_.lastUsedVehicleLoaderName)
    writer.name("lastUsedVehicleLoaderId")
    nullableStringAdapter.toJson(writer, value_.lastUsedVehicleLoaderId)
    writer.endObject()
  }
}
