/*
 * Holds a user profile decoded from JSON by Moshi, where each property reads the key named in its
 * annotation. Only userPersonName and licenseNumber are required and non-null; every other field
 * defaults to null when the key is absent. Dates and times stay as raw strings and are not parsed
 * here.
 */
package com.melnotia.simorgh.core.network.responseModel.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With codegen enabled, the generated adapter throws a JsonDataException instead of building the
 * object when either required name is missing or null.
 */
@JsonClass(generateAdapter = true)
data class ResponseUserProfile(
    @Json(name = "lastLoginTime") val lastLoginTime: String? = null,
    @Json(name = "previousSuccessfulLoginTime") val previousSuccessfulLoginTime: String? = null,
    @Json(name = "userPersonName") val userPersonName: String,
    @Json(name = "licenseNumber") val licenseNumber: String,
    @Json(name = "phoneNumber") val phoneNumber: String? = null,
    @Json(name = "changePasswordDateTime") val changePasswordDateTime: String? = null,
    @Json(name = "serverCurrentDateTime") val serverCurrentDateTime: String? = null,
    @Json(name = "hasValidDisclaimer") val hasValidDisclaimer: Boolean? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "userPersonIsDriver") val userPersonIsDriver: Boolean? = null,
    @Json(name = "userName") val userName: String? = null,
    @Json(name = "dateOfBirth") val dateOfBirth: String? = null,
    @Json(name = "isActive") val isActive: Boolean? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "smartCardNumber") val smartCardNumber: String? = null,
    @Json(name = "technicalManagerCertificateExpirationDate") val technicalManagerCertificateExpirationDate: String? = null,
)
