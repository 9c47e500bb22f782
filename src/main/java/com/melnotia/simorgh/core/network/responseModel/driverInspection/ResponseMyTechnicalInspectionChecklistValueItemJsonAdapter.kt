/*
 * Reads a checklist item JSON object with nineteen known keys into a
 * ResponseMyTechnicalInspectionChecklistValueItem and writes the same nineteen keys back. fromJson
 * routes each key by its index in options to one of five shared adapters. Sixteen optional
 * properties go into nullable locals, and mask0 marks which of them appeared. The three required
 * properties, minimumImageCount, id and maximumImageCount, are not tracked in the mask and must be
 * present and non-null. Once the object closes, the mask decides between the primary constructor
 * and a defaults constructor found by reflection and cached in constructorRef.
 */
package com.melnotia.simorgh.core.network.responseModel.driverInspection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseMyTechnicalInspectionChecklistValueItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseMyTechnicalInspectionChecklistValueItem>() {

    /**
     * Each name's position is both the index selectName returns and the bit it clears in mask0, so
     * reordering, inserting or removing a name means renumbering the when branches and recomputing
     * the mask constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("driverDescription",
        "isImageAllowed",
        "code",
        "parentDriverInspectionChecklistId",
        "minimumImageCount",
        "driverAnswerId",
        "description",
        "isImageRequired",
        "imageFrameType",
        "imageFrameTypeComment", "sabafId", "sabafAnswerId", "name", "driverInspectionId", "id",
        "driverIsHealthy", "maximumImageCount", "isDangerousGoodsChecklist", "isNullable")

    /**
     * Shared by all ten nullable String properties, even though its lookup names only the first
     * one.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "driverDescription")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isImageAllowed")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "code")

    /**
     * Built from the primitive int type, unlike nullableIntAdapter which uses the boxed type, and
     * used only for the two required image counts.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "minimumImageCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Filled on the first item whose JSON lacks any optional key; concurrent first calls may each
     * perform the lookup, and either result is kept.
     */
    @Volatile
    private var constructorRef:
            Constructor<ResponseMyTechnicalInspectionChecklistValueItem>? = null

    override fun toString(): String = buildString(69) {
            append("GeneratedJsonAdapter(").append("ResponseMyTechnicalInspectionChecklistValueItem")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): ResponseMyTechnicalInspectionChecklistValueItem {
        var driverDescription: String? = null
        var isImageAllowed: Boolean? = null
        var code: Int? = null
        var parentDriverInspectionChecklistId: String? = null
        var minimumImageCount: Int? = null
        var driverAnswerId: String? = null
        var description: String? = null
        var isImageRequired: Boolean? = null
        var imageFrameType: String? = null
        var imageFrameTypeComment: String? = null
        var sabafId: String? = null
        var sabafAnswerId: String? = null
        var name: String? = null
        var driverInspectionId: String? = null
        var id: String? = null
        var driverIsHealthy: Boolean? = null
        var maximumImageCount: Int? = null
        var isDangerousGoodsChecklist: Boolean? = null
        var isNullable: Boolean? = null
        // All bits start set and each optional key read clears its own bit; bits still set at
        // construction tell the defaults constructor to substitute that parameter's default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property receives null
                    // rather than its default.
                    driverDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 0).inv())
                }
                1 -> {
                    isImageAllowed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 1).inv())
                }
                2 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 2).inv())
                }
                3 -> {
                    parentDriverInspectionChecklistId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 3).inv())
                }
                // Required, so there is no mask bit: an explicit null throws here, and an absent
                // key throws at construction.
                4 -> minimumImageCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("minimumImageCount",
                        "minimumImageCount", reader)
                5 -> {
                    driverAnswerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 5).inv())
                }
                6 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 6).inv())
                }
                7 -> {
                    isImageRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 7).inv())
                }
                8 -> {
                    imageFrameType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 8).inv())
                }
                9 -> {
                    imageFrameTypeComment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 9).inv())
                }
                10 -> {
                    sabafId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 10).inv())
                }
                11 -> {
                    sabafAnswerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 11).inv())
                }
                12 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 12).inv())
                }
                13 -> {
                    driverInspectionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 13).inv())
                }
                // Like the two image counts, id clears no bit, so bits 4, 14 and 16 stay set in
                // every final mask.
                14 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                15 -> {
                    driverIsHealthy = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 15).inv())
                }
                16 -> maximumImageCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maximumImageCount",
                        "maximumImageCount", reader)
                17 -> {
                    isDangerousGoodsChecklist = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 17).inv())
                }
                18 -> {
                    isNullable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 18).inv())
                }
            }
        }
        reader.endObject()
        // Every property with a default value was read, so the primary constructor can be used
        if (mask0 == 0xfff94010.toInt()) {
            return ResponseMyTechnicalInspectionChecklistValueItem(driverDescription,
                isImageAllowed, code, parentDriverInspectionChecklistId,
                minimumImageCount ?: throw Util.missingProperty("minimumImageCount",
                    "minimumImageCount", reader),
                driverAnswerId, description, isImageRequired, imageFrameType, imageFrameTypeComment,
                sabafId, sabafAnswerId, name, driverInspectionId,
                id ?: throw Util.missingProperty("id", "id", reader), driverIsHealthy,
                maximumImageCount ?: throw Util.missingProperty("maximumImageCount",
                    "maximumImageCount", reader),
                isDangerousGoodsChecklist, isNullable)
        } else {
            // The parameter types mirror the nineteen properties in declaration order, followed by
            // the Int mask and the marker type; a changed property type or order makes
            // getDeclaredConstructor throw NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ResponseMyTechnicalInspectionChecklistValueItem>? = this.constructorRef ?:
            ResponseMyTechnicalInspectionChecklistValueItem::class.java.getDeclaredConstructor(String::class.java, java.lang.Boolean::class.javaObjectType, java.lang.Integer::class.javaObjectType, String::class.java, java.lang.Integer::class.javaPrimitiveType, String::class.java, String::class.java, java.lang.Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, java.lang.Boolean::class.javaObjectType, java.lang.Integer::class.javaPrimitiveType, java.lang.Boolean::class.javaObjectType, java.lang.Boolean::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker slot, and each parameter whose bit is still set
            // receives its default; in the missing "sabafId" example that parameter gets its
            // default rather than the passed null.
            return localConstructor!!.newInstance(driverDescription,
                isImageAllowed, code, parentDriverInspectionChecklistId,
                minimumImageCount ?: throw Util.missingProperty("minimumImageCount",
                    "minimumImageCount", reader),
                driverAnswerId, description, isImageRequired, imageFrameType, imageFrameTypeComment,
                sabafId, sabafAnswerId, name, driverInspectionId,
                id ?: throw Util.missingProperty("id", "id", reader), driverIsHealthy,
                maximumImageCount ?: throw Util.missingProperty("maximumImageCount",
                    "maximumImageCount", reader),
                isDangerousGoodsChecklist, isNullable, mask0, null)
        }
    }

    /**
     * Writes every key in options order, the optional ones through nullable adapters, so whether
     * null entries appear depends on the writer's serializeNulls setting; a null item itself is
     * rejected.
     */
    override fun toJson(writer: JsonWriter, value_: ResponseMyTechnicalInspectionChecklistValueItem?) {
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
        writer.name("imageFrameType")
        nullableStringAdapter.toJson(writer, value_.imageFrameType)
        writer.name("imageFrameTypeComment")
        nullableStringAdapter.toJson(writer, value_.imageFrameTypeComment)
        writer.name("sabafId")
        nullableStringAdapter.toJson(writer, value_.sabafId)
        writer.name("sabafAnswerId")
        nullableStringAdapter.toJson(writer, value_.sabafAnswerId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("driverInspectionId")
        nullableStringAdapter.toJson(writer, value_.driverInspectionId)
        // id goes through the non-null stringAdapter, so it is always written as a string value.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("driverIsHealthy")
        nullableBooleanAdapter.toJson(writer, value_.driverIsHealthy)
        writer.name("maximumImageCount")
        intAdapter.toJson(writer, value_.maximumImageCount)
        writer.name("isDangerousGoodsChecklist")
        nullableBooleanAdapter.toJson(writer, value_.isDangerousGoodsChecklist)
        writer.name("isNullable")
        nullableBooleanAdapter.toJson(writer, value_.isNullable)
        writer.endObject()
    }
}
