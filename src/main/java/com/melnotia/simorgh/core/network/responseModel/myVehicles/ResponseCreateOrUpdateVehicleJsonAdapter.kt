/*
 * Converts ResponseCreateOrUpdateVehicle to and from JSON. fromJson hands each known key to a
 * per-type adapter, skips unknown keys, and tracks in a bit mask which defaulted fields appeared.
 * It then uses the primary constructor, or a reflected defaults constructor cached in
 * constructorRef when any defaulted field was absent. toJson writes the three fields in a fixed
 * order.
 */
package com.melnotia.simorgh.core.network.responseModel.myVehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseCreateOrUpdateVehicleJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseCreateOrUpdateVehicle>() {

    /**
     * The key indexes 0, 1 and 2 returned by selectName match the branches of the when in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorMessage", "succeeded", "vehicle")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorMessage")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "succeeded")
    private val vehicleValueItemAdapter: JsonAdapter<VehicleValueItem> = moshi.adapter(VehicleValueItem::class.java, emptySet(), "vehicle")

    @Volatile
    private var constructorRef: Constructor<ResponseCreateOrUpdateVehicle>? = null

    override fun fromJson(reader: JsonReader): ResponseCreateOrUpdateVehicle {
        reader.beginObject()
        var errorMessage: String? = null
        var succeeded: Boolean? = null
        var vehicle: VehicleValueItem? = null

        // Each set bit means the matching defaulted parameter was not seen: bit 0 is errorMessage
        // and bit 1 is succeeded. Example: with only succeeded present the mask is -1 and -3 = -3,
        // so errorMessage takes its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    succeeded = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    // vehicle has no default, so it clears no mask bit, and an explicit JSON null
                    // here throws.
                    vehicle = vehicleValueItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicle", "vehicle", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 means bits 0 and 1 are both cleared, so both defaulted keys were present and the
        // plain constructor is enough.
        if (mask == -4) {
            return ResponseCreateOrUpdateVehicle(
                errorMessage = errorMessage,
                succeeded = succeeded,
                vehicle = vehicle ?: throw Util.missingProperty("vehicle", "vehicle", reader)
            )
        }

        // The Kotlin defaults constructor takes the mask and a marker argument after the declared
        // parameters, and the lookup is stored for later calls.
        val constructorRef = this.constructorRef ?: ResponseCreateOrUpdateVehicle::class.java.getDeclaredConstructor(
            String::class.java,
            Boolean::class.javaObjectType,
            VehicleValueItem::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        return constructorRef.newInstance(
            errorMessage,
            succeeded,
            vehicle ?: throw Util.missingProperty("vehicle", "vehicle", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResponseCreateOrUpdateVehicle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)

        writer.name("succeeded")
        nullableBooleanAdapter.toJson(writer, value_.succeeded)

        writer.name("vehicle")
        vehicleValueItemAdapter.toJson(writer, value_.vehicle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResponseCreateOrUpdateVehicle)"
}
