/*
 * Converts a JSON object to and from JWTmodel with Moshi, matching keys through a fixed options
 * table and passing each value to one of three shared nullable adapters. While reading, a bit mask
 * records which keys appeared. A complete set uses the plain constructor; otherwise a cached
 * reflective constructor fills the absent fields with their declared defaults. Writing emits all
 * ten keys in a fixed order.
 */
package com.melnotia.simorgh.core.network.responseModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JWTmodelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JWTmodel>() {
    /**
     * Key order here fixes the indices selectName returns, so the when branches and mask bits
     * below depend on it; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_technicalManager",
        "is_driver", "is_admin", "aud", "unique_name", "full_name", "iss", "nameid", "exp",
        "refreshToken_id")

    /**
     * All three Boolean fields share this one adapter, even though the string argument names only
     * the first of them.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isTechnicalManager")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "aud")

    /**
     * Reads exp as a boxed Int, so a JSON null gives null; a value that is not an integer or falls
     * outside Int range makes the read throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "exp")

    @Volatile
    private var constructorRef: Constructor<JWTmodel>? = null

    /**
     * Unknown keys are skipped. A key given an explicit JSON null still counts as present, and a
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): JWTmodel? {
        var isTechnicalManager: Boolean? = null
        var isDriver: Boolean? = null
        var isAdmin: Boolean? = null
        var aud: String? = null
        var uniqueName: String? = null
        var fullName: String? = null
        var iss: String? = null
        var nameid: String? = null
        var exp: Int? = null
        var refreshTokenId: String? = null
        // Starts with every bit set. Each key read clears its own bit, so if bit n is still set,
        // key n was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gave -1 for a name outside the table, so both the name and its
                    // value are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isTechnicalManager = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    isDriver = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    isAdmin = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    aud = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    uniqueName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    iss = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    nameid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    exp = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    refreshTokenId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }
            }
        }
        reader.endObject()
        // Ten keys occupy bits 0 to 9. Clearing all of them from -1 leaves -1 and not 0x3FF =
        // -1024, which means every key was present and no defaults are needed.
        return if (mask == -1024) {
            // All parameters with defaults are set
            JWTmodel(
                isTechnicalManager = isTechnicalManager,
                isDriver = isDriver,
                isAdmin = isAdmin,
                aud = aud,
                uniqueName = uniqueName,
                fullName = fullName,
                iss = iss,
                nameid = nameid,
                exp = exp,
                refreshTokenId = refreshTokenId
            )
        } else {
            // Reflection instantiation
            val localConstructor: Constructor<JWTmodel> = this.constructorRef ?:
            JWTmodel::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Two threads reaching this point together would each look up the same constructor
                // and store an equivalent reference.
                this.constructorRef = it
            }
            // Set bits tell the constructor which parameters take their defaults. With only exp
            // and nameid present, bits 8 and 7 are clear and the other eight fields fall back to
            // null. The final null fills the marker slot.
            localConstructor.newInstance(
                isTechnicalManager,
                isDriver,
                isAdmin,
                aud,
                uniqueName,
                fullName,
                iss,
                nameid,
                exp,
                refreshTokenId,
                mask,
                null
            )
        }
    }

    /**
     * Writes keys in the same order as the options table, passing each property, null or not, to
     * its adapter instead of skipping the name.
     */
    override fun toJson(writer: JsonWriter, value_: JWTmodel?) {
        if (value_ == null) {
            // Throws on a null model rather than writing JSON null; wrapping the adapter with
            // nullSafe() allows nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_technicalManager")
        nullableBooleanAdapter.toJson(writer, value_.isTechnicalManager)
        writer.name("is_driver")
        nullableBooleanAdapter.toJson(writer, value_.isDriver)
        writer.name("is_admin")
        nullableBooleanAdapter.toJson(writer, value_.isAdmin)
        writer.name("aud")
        nullableStringAdapter.toJson(writer, value_.aud)
        writer.name("unique_name")
        nullableStringAdapter.toJson(writer, value_.uniqueName)
        writer.name("full_name")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("iss")
        nullableStringAdapter.toJson(writer, value_.iss)
        writer.name("nameid")
        nullableStringAdapter.toJson(writer, value_.nameid)
        writer.name("exp")
        nullableIntAdapter.toJson(writer, value_.exp)
        writer.name("refreshToken_id")
        nullableStringAdapter.toJson(writer, value_.refreshTokenId)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type; 30 is only the initial buffer capacity.
     */
    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("JWTmodel").append(')')
        }
    }
}
