/*
 * Converts between JSON objects and ResponseUserProfile for Moshi, reading eighteen known keys and
 * writing them back in a fixed order. Reading matches each key against one Options table, keeps
 * the value in a local variable, and records in a bit mask which optional keys appeared.
 * userPersonName and licenseNumber are required and never touch the mask. When every optional key
 * was seen, the primary constructor is called directly. Otherwise a defaults constructor, found by
 * reflection and cached in a volatile field, receives the mask so that absent keys get the class's
 * own default values.
 */
package com.melnotia.simorgh.core.network.responseModel.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Child adapters are resolved once from the given Moshi when the adapter is built, then reused for
 * every read and write.
 */
class ResponseUserProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseUserProfile>() {
    /**
     * The position of each name is the index that selectName returns; it picks the when branch
     * and, for optional fields, the bit cleared in mask0 (index i clears bit 1 shl i), so
     * reordering this list means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lastLoginTime",
        "previousSuccessfulLoginTime", "userPersonName", "licenseNumber", "phoneNumber",
        "changePasswordDateTime", "serverCurrentDateTime", "hasValidDisclaimer", "id",
        "userPersonIsDriver", "userName", "dateOfBirth", "isActive", "email", "firstName",
        "lastName", "smartCardNumber", "technicalManagerCertificateExpirationDate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "lastLoginTime")

    /**
     * Used only for the two required fields; a JSON null read through it yields null, which the
     * callers turn into unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userPersonName")

    /**
     * Boolean's object type is used so that a JSON null maps to null rather than failing on a
     * primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasValidDisclaimer")

    /**
     * Filled lazily on the first read that lacks an optional key; it is volatile so other threads
     * see the stored constructor, and two threads racing may both look it up, which only repeats
     * the work.
     */
    @Volatile
    private var constructorRef: Constructor<ResponseUserProfile>? = null

    /**
     * A capacity of 41 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ResponseUserProfile").append(')')
    }

    override fun fromJson(reader: JsonReader): ResponseUserProfile {
        // Starts with all 32 bits set; each optional key found clears its bit, so a bit still set
        // later means that key was absent from the object.
        var mask0 = -1
        reader.beginObject()
        var lastLoginTime: String? = null
        var previousSuccessfulLoginTime: String? = null
        var userPersonName: String? = null
        var licenseNumber: String? = null
        var phoneNumber: String? = null
        var changePasswordDateTime: String? = null
        var serverCurrentDateTime: String? = null
        var hasValidDisclaimer: Boolean? = null
        var id: String? = null
        var userPersonIsDriver: Boolean? = null
        var userName: String? = null
        var dateOfBirth: String? = null
        var isActive: Boolean? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var smartCardNumber: String? = null
        var technicalManagerCertificateExpirationDate: String? = null
        while (reader.hasNext()) {
            // A key that occurs twice is read twice and the later value wins, while keys not in
            // options give -1 and are skipped together with their values.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lastLoginTime = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed through as null instead of being replaced by the default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    previousSuccessfulLoginTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // Required: an explicit null fails here at once, while a missing key is
                    // reported only after the whole object has been read.
                    userPersonName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(      "userPersonName", "userPersonName", reader
                    )
                }
                3 -> {
                    licenseNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(      "licenseNumber", "licenseNumber", reader
                    )
                }
                4 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    changePasswordDateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    serverCurrentDateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    hasValidDisclaimer = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    userPersonIsDriver = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    isActive = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    smartCardNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    technicalManagerCertificateExpirationDate =
                            nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
            }
        }
        reader.endObject()
        // Bits 2 and 3 are never cleared and bits 18 to 31 have no field, so 0xFFFC000C means all
        // sixteen optional keys were seen; if only email was missing, bit 13 (0x2000) stays set,
        // mask0 is 0xFFFC200C and the defaults path below runs.
        if (mask0 == 0xFFFC000C.toInt()) {
            return ResponseUserProfile(
                    lastLoginTime = lastLoginTime,
                    previousSuccessfulLoginTime = previousSuccessfulLoginTime,
                    userPersonName = userPersonName ?: throw Util.missingProperty("userPersonName",
                            "userPersonName", reader),
                    licenseNumber = licenseNumber ?: throw Util.missingProperty("licenseNumber",
                            "licenseNumber", reader),
                    phoneNumber = phoneNumber,
                    changePasswordDateTime = changePasswordDateTime,
                    serverCurrentDateTime = serverCurrentDateTime,
                    hasValidDisclaimer = hasValidDisclaimer,
                    id = id,
                    userPersonIsDriver = userPersonIsDriver,
                    userName = userName,
                    dateOfBirth = dateOfBirth,
                    isActive = isActive,
                    email = email,
                    firstName = firstName,
                    lastName = lastName,
                    smartCardNumber = smartCardNumber,
                    technicalManagerCertificateExpirationDate =
                            technicalManagerCertificateExpirationDate
            )
        } else {
            // Some optional fields were absent: use the synthetic defaults constructor with the mask.
            @Suppress("LocalVariableName", "NAME_SHADOWING")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter types must follow the primary constructor's order, then the Int
                // mask and the marker that Kotlin adds to its defaults constructor; any mismatch
                // makes getDeclaredConstructor throw NoSuchMethodException.
                constructorRef = ResponseUserProfile::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaObjectType, String::class.java,
                        Boolean::class.javaObjectType, String::class.java, String::class.java,
                        Boolean::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Stored only after the lookup succeeds, so a failed lookup is tried again on the
                // next read.
                this.constructorRef = constructorRef
            }
            // The constructor treats each set bit in mask0 as an absent argument and uses the
            // declared default for it, so the null passed in that slot is ignored; the required
            // fields are still checked for null before the call.
            return constructorRef.newInstance(lastLoginTime,
                    previousSuccessfulLoginTime,
                    userPersonName ?: throw Util.missingProperty("userPersonName",
                                "userPersonName", reader),
                    licenseNumber ?: throw Util.missingProperty("licenseNumber", "licenseNumber",
                                reader),
                    phoneNumber,
                    changePasswordDateTime,
                    serverCurrentDateTime,
                    hasValidDisclaimer,
                    id,
                    userPersonIsDriver,
                    userName,
                    dateOfBirth,
                    isActive,
                    email,
                    firstName,
                    lastName,
                    smartCardNumber,
                    technicalManagerCertificateExpirationDate,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResponseUserProfile?) {
        if (value_ == null) {
            // A null profile is rejected rather than written as JSON null; callers that need null
            // output go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastLoginTime")
        // Every key is written on each call, nulls included, and whether a null value is actually
        // emitted is left to the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.lastLoginTime)
        writer.name("previousSuccessfulLoginTime")
        nullableStringAdapter.toJson(writer, value_.previousSuccessfulLoginTime)
        writer.name("userPersonName")
        stringAdapter.toJson(writer, value_.userPersonName)
        writer.name("licenseNumber")
        stringAdapter.toJson(writer, value_.licenseNumber)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("changePasswordDateTime")
        nullableStringAdapter.toJson(writer, value_.changePasswordDateTime)
        writer.name("serverCurrentDateTime")
        nullableStringAdapter.toJson(writer, value_.serverCurrentDateTime)
        writer.name("hasValidDisclaimer")
        nullableBooleanAdapter.toJson(writer, value_.hasValidDisclaimer)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("userPersonIsDriver")
        nullableBooleanAdapter.toJson(writer, value_.userPersonIsDriver)
        writer.name("userName")
        nullableStringAdapter.toJson(writer, value_.userName)
        writer.name("dateOfBirth")
        nullableStringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("isActive")
        nullableBooleanAdapter.toJson(writer, value_.isActive)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("smartCardNumber")
        nullableStringAdapter.toJson(writer, value_.smartCardNumber)
        writer.name("technicalManagerCertificateExpirationDate")
        nullableStringAdapter.toJson(writer, value_.technicalManagerCertificateExpirationDate)
        writer.endObject()
    }
}
