/*
 * Reads and writes the JSON form of ResponseLatestDisclaimer with Moshi, using delegate adapters
 * built once from the given Moshi instance. fromJson matches each key against a fixed name table
 * and keeps the value in a local. It also clears one bit in a mask for each optional key it sees.
 * If all optional keys appeared, it calls the primary constructor. Otherwise it calls Kotlin's
 * defaults constructor, which it caches, so that missing keys get the class's default values.
 */
package com.melnotia.simorgh.core.network.responseModel.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseLatestDisclaimerJsonAdapter(
            moshi: Moshi
            ) : JsonAdapter<ResponseLatestDisclaimer>() {
            /**
             * The position of each name here is the index that selectName returns, so the order
             * must match the when branches in fromJson.
             */
            private val options: JsonReader.Options = JsonReader.Options.of("disapprovePreviousVersions",
                    "enableDateTime",
                    "id",
                    "version",
                    "isUsed",
                    "content")

            /**
             * Shared by both Boolean properties, disapprovePreviousVersions and isUsed.
             */
            private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "disapprovePreviousVersions")

            private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "enableDateTime")

            /**
             * Non-nullable adapter, because id is the only required property; a JSON null here
             * makes fromJson throw.
             */
            private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

            private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

            /**
             * Looked up by reflection on the first partial parse and reused after that. Two
             * threads may both look it up at once, and then the last write is kept.
             */
            @Volatile
            private var constructorRef: Constructor<ResponseLatestDisclaimer>? = null

            override fun toString(): String = "GeneratedJsonAdapter(ResponseLatestDisclaimer)"

            override fun fromJson(reader: JsonReader): ResponseLatestDisclaimer {
            var result0: Boolean? = null
            var result1: String? = null
            var result2: String? = null
            var result3: Int? = null
            var result4: Boolean? = null
            var result5: String? = null
            // Starts with every bit set. Each optional key that is read clears its own bit: 0x1,
            // 0x2, 0x8, 0x10, 0x20. Bit 0x4 belongs to id and is never cleared. A key that is
            // present with an explicit null still clears its bit, so the null is kept instead of
            // the default.
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
            result0 = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0x1.inv()
            }
            1 -> {
            result1 = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x2.inv()
            }
            2 -> {
            // If id appears more than once, a later value overwrites an earlier one, just as it
            // does for every other key.
            result2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            }
            3 -> {
            result3 = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0x8.inv()
            }
            4 -> {
            result4 = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0x10.inv()
            }
            5 -> {
            result5 = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x20.inv()
            }
            -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
            }
            }
            }
            reader.endObject()
            // All optional properties present: use the primary constructor directly.
            if (mask0 == 0x3b.inv()) {
            return ResponseLatestDisclaimer(
            disapprovePreviousVersions = result0,
            enableDateTime = result1,
            id = result2 ?: throw Util.missingProperty("id", "id", reader),
            version = result3,
            isUsed = result4,
            content = result5
            )
            } else {
            // The parameter types follow the six properties, then the Int mask and the
            // DefaultConstructorMarker that Kotlin adds to the constructor that applies defaults.
            val localConstructor: Constructor<ResponseLatestDisclaimer> = this.constructorRef ?:
            ResponseLatestDisclaimer::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            String::class.java, String::class.java, Int::class.javaObjectType,
            Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
            }
            // In the mask, set bits tell the constructor which parameters to replace with
            // defaults. The trailing null fills the marker slot.
            return localConstructor.newInstance(
            result0,
            result1,
            result2 ?: throw Util.missingProperty("id", "id", reader),
            result3,
            result4,
            result5,
            mask0,
            null
            )
            }
    }

    override fun toJson(writer: JsonWriter, value_: ResponseLatestDisclaimer?) {
            if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

            // Every property is written under its JSON name, including null values, in the same
            // order as the options table.
            writer.beginObject()
            writer.name("disapprovePreviousVersions")
            nullableBooleanAdapter.toJson(writer, value_.disapprovePreviousVersions)
            writer.name("enableDateTime")
            nullableStringAdapter.toJson(writer, value_.enableDateTime)
            writer.name("id")
            stringAdapter.toJson(writer, value_.id)
            writer.name("version")
            nullableIntAdapter.toJson(writer, value_.version)
            writer.name("isUsed")
            nullableBooleanAdapter.toJson(writer, value_.isUsed)
            writer.name("content")
            nullableStringAdapter.toJson(writer, value_.content)
            writer.endObject()
            }
    }
