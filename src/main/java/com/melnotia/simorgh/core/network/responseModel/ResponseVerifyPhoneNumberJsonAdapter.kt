/*
 * Converts between JSON objects and ResponseVerifyPhoneNumber using the keys phoneNumber,
 * isNewUser, token and remainingTimeInSeconds, any of which may be null. fromJson matches each key
 * to an index in options and reads the value with a shared nullable adapter. It also clears one
 * bit in a mask for each key it sees. If all four keys appeared, it calls the constructor
 * directly. Otherwise it calls a constructor that also takes the mask; that constructor is found
 * by reflection and cached in constructorRef. toJson writes the same four keys in the same order.
 */
package com.melnotia.simorgh.core.network.responseModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseVerifyPhoneNumberJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResponseVerifyPhoneNumber>() {
  /**
   * selectName returns positions in this list, so the branches 0 to 3 in fromJson must stay in the
   * same order as these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber",
      "isNewUser", "token", "remainingTimeInSeconds")

  /**
   * phoneNumber and token share this adapter; the name argument only labels the property in
   * Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phoneNumber")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isNewUser")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "remainingTimeInSeconds")

  /**
   * This is filled on the first read that lacks a key; if two threads race, both look the
   * constructor up and either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ResponseVerifyPhoneNumber>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ResponseVerifyPhoneNumber)"

  override fun fromJson(reader: JsonReader): ResponseVerifyPhoneNumber {
    var phoneNumber: String? = null
    var isNewUser: Boolean? = null
    var token: String? = null
    var remainingTimeInSeconds: Int? = null
    // Each property read clears its bit; the synthetic constructor uses the rest for defaults.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in a response do
          // not break parsing; a repeated key simply overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          phoneNumber = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          isNewUser = this.nullableBooleanAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          token = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          remainingTimeInSeconds = this.nullableIntAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
      }
    }

    reader.endObject()
    // -16 has bits 1, 2, 4 and 8 cleared, so every key was present, even if its value was null.
    // For example, if token is missing, only 1, 2 and 8 are cleared, leaving -12, and the else
    // branch runs.
    if (mask == -16) {
      return ResponseVerifyPhoneNumber(
          phoneNumber = phoneNumber,
          isNewUser = isNewUser,
          token = token,
          remainingTimeInSeconds = remainingTimeInSeconds
      )
    } else {
      var localConstructorRef: Constructor<ResponseVerifyPhoneNumber>? = this.constructorRef
      if (localConstructorRef == null) {
        localConstructorRef =
            ResponseVerifyPhoneNumber::class.java.getDeclaredConstructor(String::class.java,
            Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType,
            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      // The trailing null fills the constructor-marker slot, and the mask tells the constructor
      // which arguments to replace with the class defaults.
      val `instance` = localConstructorRef.newInstance(phoneNumber, isNewUser, token,
          remainingTimeInSeconds, mask, null)
      return `instance`
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResponseVerifyPhoneNumber?) {
    // A null object is refused here; wrapping the adapter with nullSafe() writes JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    this.nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("isNewUser")
    this.nullableBooleanAdapter.toJson(writer, value_.isNewUser)
    writer.name("token")
    this.nullableStringAdapter.toJson(writer, value_.token)
    writer.name("remainingTimeInSeconds")
    this.nullableIntAdapter.toJson(writer, value_.remainingTimeInSeconds)
    writer.endObject()
  }
}
