/*
 * Converts a network ResponseUserProfile into MapUserProfile, turning server date values into
 * JalaliFormattedTime through PersianDateUtils and copying the other fields unchanged. The
 * extension reads each response field into a local once, then builds the data class in a single
 * constructor call.
 */
package com.melnotia.simorgh.core.network.mapModel

import com.melnotia.simorgh.core.network.responseModel.profile.ResponseUserProfile
import com.melnotia.simorgh.core.utils.persianDate.JalaliFormattedTime
import com.melnotia.simorgh.core.utils.persianDate.PersianDateUtils

/**
 * Only userPersonName and licenseNumber lack defaults; every other field defaults to null, so
 * partial profiles can be built.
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

fun ResponseUserProfile.asEntity() : MapUserProfile {
    /**
     * lastLoginTime is converted only when present, so a null value never reaches
     * serverDateTimeToJalali.
     */
    val _lastLoginTime = if (this.lastLoginTime != null)
        PersianDateUtils.serverDateTimeToJalali(this.lastLoginTime) else null
    /**
     * The next three timestamps go to serverDateTimeToJalali with no null guard here.
     */
    val _previousSuccessfulLoginTime =
        PersianDateUtils.serverDateTimeToJalali(this.previousSuccessfulLoginTime)
    val _fullName = this.userPersonName
    val _phoneNumber = this.phoneNumber
    val _changePasswordDateTime =
        PersianDateUtils.serverDateTimeToJalali(this.changePasswordDateTime)
    val _serverCurrentDateTime = PersianDateUtils.serverDateTimeToJalali(this.serverCurrentDateTime)
    val _hasValidDisclaimer = this.hasValidDisclaimer
    val _userId = this.id
    val _isUserDriver = this.userPersonIsDriver
    val _userName = this.userName
    val _firstName = this.firstName
    val _lastName = this.lastName
    val _dateOfBirth = this.dateOfBirth
    /**
     * Date of birth is kept twice: the raw server value becomes dateOfBirthServer, while the
     * date-only Jalali form is built only when the value is non-null.
     */
    val _persianDateOfBirth =
        if (this.dateOfBirth != null) PersianDateUtils.dateOnlyFormat(this.dateOfBirth) else null
    val _isActive = this.isActive
    val _email = this.email
    /**
     * Certificate expiry goes through dateOnlyFormat rather than serverDateTimeToJalali; a null
     * value stays null.
     */
    val _technicalManagerCertificateExpirationDate =
        if (this.technicalManagerCertificateExpirationDate != null)
            PersianDateUtils.dateOnlyFormat(this.technicalManagerCertificateExpirationDate)
        else null
    val _licenseNumber = this.licenseNumber
    val _smartCardNumber = this.smartCardNumber
    /**
     * _fullName fills userPersonName and _dateOfBirth fills dateOfBirthServer, despite the
     * differing names.
     */
    return MapUserProfile(
        lastLoginTime = _lastLoginTime,
        previousSuccessfulLoginTime = _previousSuccessfulLoginTime,
        userPersonName = _fullName,
        licenseNumber = _licenseNumber,
        phoneNumber = _phoneNumber,
        changePasswordDateTime = _changePasswordDateTime,
        serverCurrentDateTime = _serverCurrentDateTime,
        technicalManagerCertificateExpirationDate = _technicalManagerCertificateExpirationDate,
        hasValidDisclaimer = _hasValidDisclaimer,
        id = _userId,
        userPersonIsDriver = _isUserDriver,
        userName = _userName,
        firstName = _firstName,
        lastName = _lastName,
        dateOfBirthServer = _dateOfBirth,
        dateOfBirthJalali = _persianDateOfBirth,
        isActive = _isActive,
        email = _email,
        smartCardNumber = _smartCardNumber,
    )
}
