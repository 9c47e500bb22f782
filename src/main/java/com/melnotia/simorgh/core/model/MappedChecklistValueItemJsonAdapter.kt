/*
 * Reads and writes MappedChecklistValueItem objects as JSON through Moshi. fromJson walks the
 * object once, matches each name against the options table by index and reads the value with the
 * adapter for its type. For each property that has a Kotlin default, it also clears that index's
 * bit in a mask. After the object ends, the mask picks the path: if every defaulted property
 * appeared, the primary constructor is called directly; otherwise a reflective constructor, cached
 * in constructorRef, receives the values plus the mask so the absent ones take their defaults.
 * toJson writes all 23 properties back in one fixed order.
 */
package com.melnotia.simorgh.core.model

import com.melnotia.simorgh.core.data.enums.ImageFrameType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only while the instance is built, to look up one adapter per value type;
 * each adapter then serves every property of that type.
 */
class MappedChecklistValueItemJsonAdapter(moshi: Moshi) : JsonAdapter<MappedChecklistValueItem>() {

    /**
     * Stays null until the first fromJson call that takes the defaults path looks the constructor
     * up; later calls on any thread reuse it and skip the reflective search.
     */
    @Volatile
    private var constructorRef: Constructor<MappedChecklistValueItem>? = null

    /**
     * The position of a name in this list is the index selectName returns, and both the when
     * branches in fromJson and the mask bits depend on it, for example index 4 is
     * minimumImageCount and 14 is id. Reordering or inserting a name here shifts every branch and
     * bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "driverDescription",
            "isImageAllowed",
            "code",
            "parentDriverInspectionChecklistId",
            "minimumImageCount",
            "driverAnswerId",
            "description",
            "isImageRequired",
            "imageFrameType",
            "imageFrameTypeComment",
            "sabafId",
            "sabafAnswerId",
            "name",
            "driverInspectionId",
            "id",
            "driverIsHealthy",
            "maximumImageCount",
            "driverImageIdsList",
            "indexOfItem",
            "listCount",
            "isDangerousGoodsChecklist",
            "isNullable",
            "showQuickAnswer",
        )

    /**
     * Shared by all nine nullable String properties; driverDescription is just the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "driverDescription",
        )

    /**
     * Uses the boxed Boolean class so that a JSON null comes back as null; it serves six
     * properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isImageAllowed",
        )

    /**
     * Serves code, indexOfItem and listCount, all of which may be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "code",
        )

    /**
     * Serves minimumImageCount and maximumImageCount, which have no null form in the model, so
     * fromJson checks each result and fails on a JSON null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "minimumImageCount",
        )

    /**
     * Used only for imageFrameType; a null result is rejected in fromJson.
     */
    private val imageFrameTypeAdapter: JsonAdapter<ImageFrameType> =
        moshi.adapter(
            ImageFrameType::class.java,
            emptySet(),
            "imageFrameType",
        )

    /**
     * Used only for id, the one required String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Built with Types.newParameterizedType so that Moshi keeps the String element type of the
     * list.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "driverImageIdsList",
        )

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("MappedChecklistValueItem").append(')')
        }

    /**
     * Expects the reader at the start of an object and consumes it through the matching end. A
     * JSON null on one of the four required properties throws unexpectedNull as soon as it is
     * read, and a missing required property throws missingProperty after the loop. If a name
     * repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): MappedChecklistValueItem {
        // Each cleared bit marks a property with a default value that was present in the JSON.
        var mask0 = -1
        // Every local starts null. After the loop, null on a required property means it never
        // appeared. For defaulted properties, absence is tracked by mask0 instead, because null is
        // also a valid JSON value for them.
        var driverDescription: String? = null
        var isImageAllowed: Boolean? = null
        var code: Int? = null
        var parentDriverInspectionChecklistId: String? = null
        var minimumImageCount: Int? = null
        var driverAnswerId: String? = null
        var description: String? = null
        var isImageRequired: Boolean? = null
        var imageFrameType: ImageFrameType? = null
        var imageFrameTypeComment: String? = null
        var sabafId: String? = null
        var sabafAnswerId: String? = null
        var name: String? = null
        var driverInspectionId: String? = null
        var id: String? = null
        var driverIsHealthy: Boolean? = null
        var maximumImageCount: Int? = null
        var driverImageIdsList: List<String>? = null
        var indexOfItem: Int? = null
        var listCount: Int? = null
        var isDangerousGoodsChecklist: Boolean? = null
        var isNullable: Boolean? = null
        var showQuickAnswer: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for any name not listed.
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    driverDescription = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // kept instead of being replaced by the default.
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
                // No mask bit is cleared here because minimumImageCount has no default; a JSON
                // null fails at once, and an absent value fails later with missingProperty.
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
                // Like the two image counts, imageFrameType is required, so it neither touches the
                // mask nor accepts null.
                8 -> imageFrameType = imageFrameTypeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("imageFrameType", "imageFrameType", reader)
                9 -> {
                    imageFrameTypeComment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    sabafId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    sabafAnswerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    driverInspectionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                // id is required as well; its bit 14 stays set in mask0 either way.
                14 -> id = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("id", "id", reader)
                15 -> {
                    driverIsHealthy = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> maximumImageCount = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("maximumImageCount", "maximumImageCount", reader)
                17 -> {
                    // An explicit null list clears bit 17 just as an actual array does.
                    driverImageIdsList = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    indexOfItem = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    listCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    isDangerousGoodsChecklist = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    isNullable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    showQuickAnswer = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
            }
        }
        // Consumes the closing brace, so the caller's reader is positioned after this object.
        reader.endObject()
        // Every property with a default value was present, so the primary constructor can be used.
        if (mask0 == -8306416) {
            // This branch is reached only when all 19 defaulted bits are cleared. -8306416 is -1
            // minus 8306415, which is the sum of 2 to the powers 0–3, 5–7, 9–13, 15 and 17–22. The
            // required properties are checked here separately because the mask does not track
            // them.
            return MappedChecklistValueItem(
                driverDescription = driverDescription,
                isImageAllowed = isImageAllowed,
                code = code,
                parentDriverInspectionChecklistId = parentDriverInspectionChecklistId,
                minimumImageCount = minimumImageCount ?: throw
                    Util.missingProperty("minimumImageCount", "minimumImageCount", reader),
                driverAnswerId = driverAnswerId,
                description = description,
                isImageRequired = isImageRequired,
                imageFrameType = imageFrameType ?: throw
                    Util.missingProperty("imageFrameType", "imageFrameType", reader),
                imageFrameTypeComment = imageFrameTypeComment,
                sabafId = sabafId,
                sabafAnswerId = sabafAnswerId,
                name = name,
                driverInspectionId = driverInspectionId,
                id = id ?: throw
                    Util.missingProperty("id", "id", reader),
                driverIsHealthy = driverIsHealthy,
                maximumImageCount = maximumImageCount ?: throw
                    Util.missingProperty("maximumImageCount", "maximumImageCount", reader),
                driverImageIdsList = driverImageIdsList,
                indexOfItem = indexOfItem,
                listCount = listCount,
                isDangerousGoodsChecklist = isDangerousGoodsChecklist,
                isNullable = isNullable,
                showQuickAnswer = showQuickAnswer,
            )
        }
        // Otherwise use the synthetic defaults constructor so absent properties get their default values.
        val localConstructor: Constructor<MappedChecklistValueItem> =
            this.constructorRef ?: MappedChecklistValueItem::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                ImageFrameType::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.java,
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Passes mask0 after the 23 values, then null for the trailing marker parameter. The
        // parameter types listed just above must follow the constructor's declared order, with an
        // extra Int for the mask. A Kotlin defaults constructor computes a parameter's default
        // only where its bit is still set. For example, JSON without showQuickAnswer leaves bit 22
        // set, so that property gets its declared default. Required values are checked for null
        // again here, after the constructor lookup.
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
            imageFrameType ?: throw
                Util.missingProperty("imageFrameType", "imageFrameType", reader),
            imageFrameTypeComment,
            sabafId,
            sabafAnswerId,
            name,
            driverInspectionId,
            id ?: throw
                Util.missingProperty("id", "id", reader),
            driverIsHealthy,
            maximumImageCount ?: throw
                Util.missingProperty("maximumImageCount", "maximumImageCount", reader),
            driverImageIdsList,
            indexOfItem,
            listCount,
            isDangerousGoodsChecklist,
            isNullable,
            showQuickAnswer,
            mask0,
            null,
        )
    }

    /**
     * Rejects a null value outright; callers holding a nullable item are told to wrap this adapter
     * with nullSafe(). Every property is written in the same order as options, and null values are
     * handed to the writer through the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: MappedChecklistValueItem?) {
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
        imageFrameTypeAdapter.toJson(writer, value_.imageFrameType)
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
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("driverIsHealthy")
        nullableBooleanAdapter.toJson(writer, value_.driverIsHealthy)
        writer.name("maximumImageCount")
        intAdapter.toJson(writer, value_.maximumImageCount)
        writer.name("driverImageIdsList")
        nullableListOfStringAdapter.toJson(writer, value_.driverImageIdsList)
        writer.name("indexOfItem")
        nullableIntAdapter.toJson(writer, value_.indexOfItem)
        writer.name("listCount")
        nullableIntAdapter.toJson(writer, value_.listCount)
        writer.name("isDangerousGoodsChecklist")
        nullableBooleanAdapter.toJson(writer, value_.isDangerousGoodsChecklist)
        writer.name("isNullable")
        nullableBooleanAdapter.toJson(writer, value_.isNullable)
        writer.name("showQuickAnswer")
        nullableBooleanAdapter.toJson(writer, value_.showQuickAnswer)
        writer.endObject()
    }
}
