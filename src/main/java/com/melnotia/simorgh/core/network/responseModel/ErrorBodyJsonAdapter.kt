/*
 * Reads and writes ErrorBody as JSON for Moshi, one token at a time. fromJson matches each key
 * against a fixed options table, reads the value as a nullable string, and builds ErrorBody once
 * the object closes. toJson writes the seven fields in the same fixed order. Both directions share
 * one string adapter created in the constructor.
 */
package com.melnotia.simorgh.core.network.responseModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ErrorBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorBody>() {
  /**
   * Each name's position here is the index that selectName returns, so this order must match the
   * when branches 0 to 6 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("traceId", "type", "title",
      "message", "status", "detail", "instance")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "traceId")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ErrorBody").append(')') }

  /**
   * Keys missing from the input leave their field null, and a repeated key keeps its last value,
   * so {"status":"400"} yields an ErrorBody with only status set.
   */
  override fun fromJson(reader: JsonReader): ErrorBody {
    var traceId: String? = null
    var type: String? = null
    var title: String? = null
    var message: String? = null
    var status: String? = null
    var detail: String? = null
    var instance: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any name not in options gives -1, which sends it to the skip branch, so extra fields never
      // cause a parse failure.
      when (reader.selectName(options)) {
        0 -> traceId = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> message = nullableStringAdapter.fromJson(reader)
        4 -> status = nullableStringAdapter.fromJson(reader)
        5 -> detail = nullableStringAdapter.fromJson(reader)
        6 -> instance = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorBody(
        traceId = traceId,
        type = type,
        title = title,
        message = message,
        status = status,
        detail = detail,
        instance = instance
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written, and whether a null value then appears in the output depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("traceId")
    nullableStringAdapter.toJson(writer, value_.traceId)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("detail")
    nullableStringAdapter.toJson(writer, value_.detail)
    writer.name("instance")
    nullableStringAdapter.toJson(writer, value_.instance)
    writer.endObject()
  }
}
