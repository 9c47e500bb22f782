package com.melnotia.simorgh.core.network.mapModel

import com.melnotia.simorgh.core.utils.persianDate.JalaliFormattedTime

/**
 * Only userPersonName and licenseNumber are required. Every other field defaults to null, so
 * callers must handle any of them being absent. The date of birth comes both as a raw server
 * string and as a Jalali value.
 */
data class MapUserProfile(
    val lastLoginTime: JalaliFormattedTime? = null,
    val previousSuccessfulLoginTime: JalaliFormattedTime? = null,
    val userPersonName: String,
    val licenseNumber: String,
    val phoneNumber: String? = null,
    val changePasswordDateTime: JalaliFormattedTime? = null,
    val serverCurrentDateTime: JalaliFormattedTime? = null,
    val technicalManagerCertificateExpirationDate: JalaliFormattedTime? = null,
    val hasValidDisclaimer: Boolean? = null,

    val id: String? = null,
    val userPersonIsDriver: Boolean? = null,
    val userName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val dateOfBirthServer: String? = null,
    val dateOfBirthJalali: JalaliFormattedTime? = null,
    val isActive: Boolean? = null,
    val email: String? = null,
    val smartCardNumber: String? = null,
)
