/*
 * Converts a driver inspection checklist value item between JSON and
 * ResponseMyDriverInspectionChecklistValueItem using Moshi. fromJson matches each name against a
 * fixed options table and decodes the value with one shared adapter per value type. It also
 * records in a bit mask which optional properties appeared. minimumImageCount, id and
 * maximumImageCount must be present and non-null, or decoding throws. If every optional property
 * appeared, the primary constructor is called directly; otherwise a defaults constructor, looked
 * up by reflection and cached in constructorRef, receives the mask so absent properties take their
 * declared defaults. toJson writes all fifteen names in a fixed order.
 */
package com.melnotia.simorgh.core.network.responseModel.driverInspection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseMyDriverInspectionChecklistValueItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseMyDriverInspectionChecklistValueItem>() {
  /**
   * Order matters: selectName returns the index of the matched name in this list. The when
   * branches in fromJson and the mask bit positions use those same indexes, so reordering or
   * inserting a name means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("driverDescription",
      "isImageAllowed", "code", "parentDriverInspectionChecklistId", "minimumImageCount",
      "driverAnswerId", "description", "isImageRequired", "sabafId", "sabafAnswerId", "name",
      "driverInspectionId", "id", "driverIsHealthy", "maximumImageCount")

  /**
   * Shared by all eight nullable String properties, not only driverDescription.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "driverDescription")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isImageAllowed")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "code")

  /**
   * Used for the two required counts; a null result makes fromJson throw unexpectedNull instead of
   * storing null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "minimumImageCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<ResponseMyDriverInspectionChecklistValueItem>? = null

  /**
   * Capacity 66 is the exact length of the built text: 21 characters for the prefix, 44 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(capacity = 66) {
      append("GeneratedJsonAdapter(").append("ResponseMyDriverInspectionChecklistValueItem").append(')') }

  override fun fromJson(reader: JsonReader): ResponseMyDriverInspectionChecklistValueItem {
    // Every property starts as null, so a required one that never appears can be detected after
    // the loop.
    var driverDescription: String? = null
    var isImageAllowed: Boolean? = null
    var code: Int? = null
    var parentDriverInspectionChecklistId: String? = null
    var minimumImageCount: Int? = null
    var driverAnswerId: String? = null
    var description: String? = null
    var isImageRequired: Boolean? = null
    var sabafId: String? = null
    var sabafAnswerId: String? = null
    var name: String? = null
    var driverInspectionId: String? = null
    var id: String? = null
    var driverIsHealthy: Boolean? = null
    var maximumImageCount: Int? = null
    // Each bit cleared marks an optional property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown name yields -1; a repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          driverDescription = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit JSON null is kept
          // rather than replaced by the default.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          isImageAllowed = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          code = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          parentDriverInspectionChecklistId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        // Required properties have no mask bit: bit 4 is never cleared, and presence is checked
        // only by the null test after the loop.
        4 -> minimumImageCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("minimumImageCount", "minimumImageCount", reader)
        5 -> {
          driverAnswerId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          isImageRequired = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          sabafId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          sabafAnswerId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          driverInspectionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        // An explicit null for id throws here at once; an absent id is caught later by
        // missingProperty.
        12 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        13 -> {
          driverIsHealthy = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> maximumImageCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maximumImageCount", "maximumImageCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must also be skipped, or the next hasNext/selectName would start on the
          // unread value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -12272 is -1 with the twelve optional bits (0–3, 5–11, 13) cleared:
    // 1+2+4+8+32+64+128+256+512+1024+2048+8192 = 12271, and -1 - 12271 = -12272. If only code is
    // absent, bit 2 stays set, the mask becomes -12268, and the else branch runs.
    if (mask0 == -12272) {
      // All optional properties were present, so no defaults are needed.
      return ResponseMyDriverInspectionChecklistValueItem(
          driverDescription = driverDescription,
          isImageAllowed = isImageAllowed,
          code = code,
          parentDriverInspectionChecklistId = parentDriverInspectionChecklistId,
          minimumImageCount = minimumImageCount ?: throw
              Util.missingProperty("minimumImageCount", "minimumImageCount", reader),
          driverAnswerId = driverAnswerId,
          description = description,
          isImageRequired = isImageRequired,
          sabafId = sabafId,
          sabafAnswerId = sabafAnswerId,
          name = name,
          driverInspectionId = driverInspectionId,
          id = id ?: throw Util.missingProperty("id", "id", reader),
          driverIsHealthy = driverIsHealthy,
          maximumImageCount = maximumImageCount ?: throw
              Util.missingProperty("maximumImageCount", "maximumImageCount", reader)
      )
    } else {
      // Use the synthetic defaults constructor so absent properties get their default values.
      val localConstructor: Constructor<ResponseMyDriverInspectionChecklistValueItem> =
          this.constructorRef ?: ResponseMyDriverInspectionChecklistValueItem::class.java
          .getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Arguments follow the constructor's parameter order; mask0 tells it which parameters to
      // replace with defaults, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          driverDescription,
          isImageAllowed,
          code,
          parentDriverInspectionChecklistId,
          minimumImageCount ?: throw
              Util.missingProperty("minimumImageCount", "minimumImageCount", reader),
          driverAnswerId,
          description,
          isImageRequired,
          sabafId,
          sabafAnswerId,
          name,
          driverInspectionId,
          id ?: throw Util.missingProperty("id", "id", reader),
          driverIsHealthy,
          maximumImageCount ?: throw
              Util.missingProperty("maximumImageCount", "maximumImageCount", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes all fifteen names in the options order; whether null values come out as JSON null or
   * are dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ResponseMyDriverInspectionChecklistValueItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("driverDescription")
    nullableStringAdapter.toJson(writer, value_.driverDescription)
    writer.name("isImageAllowed")
    nullableBooleanAdapter.toJson(writer, value_.isImageAllowed)
    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("parentDriverInspectionChecklistId")
    nullableStringAdapter.toJson(writer, value_.parentDriverInspectionChecklistId)
    writer.name("minimumImageCount")
    intAdapter.toJson(writer, value_.minimumImageCount)
    writer.name("driverAnswerId")
    nullableStringAdapter.toJson(writer, value_.driverAnswerId)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("isImageRequired")
    nullableBooleanAdapter.toJson(writer, value_.isImageRequired)
    writer.name("sabafId")
    nullableStringAdapter.toJson(writer, value_.sabafId)
    writer.name("sabafAnswerId")
    nullableStringAdapter.toJson(writer, value_.sabafAnswerId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("driverInspectionId")
    nullableStringAdapter.toJson(writer, value_.driverInspectionId)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("driverIsHealthy")
    nullableBooleanAdapter.toJson(writer, value_.driverIsHealthy)
    writer.name("maximumImageCount")
    intAdapter.toJson(writer, value_.maximumImageCount)
    writer.endObject()
  }
}
