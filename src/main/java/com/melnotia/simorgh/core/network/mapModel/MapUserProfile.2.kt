package com.melnotia.simorgh.core.network.mapModel

import com.melnotia.simorgh.core.network.responseModel.profile.ResponseUserProfile
import com.melnotia.simorgh.core.utils.persianDate.PersianDateUtils

/**
 * Maps the profile response to MapUserProfile. Server date-times become Jalali values, date-only
 * fields become formatted Jalali dates, and other fields are copied unchanged.
 */
fun ResponseUserProfile.asEntity() : MapUserProfile {
    // lastLoginTime may be null, so the conversion is skipped and null is passed on.
    val _lastLoginTime = if (this.lastLoginTime != null)
        PersianDateUtils.serverDateTimeToJalali(this.lastLoginTime) else null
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
    // The raw dateOfBirth is kept next to its Jalali date-only form, which stays null when the
    // date is missing.
    val _dateOfBirth = this.dateOfBirth
    val _persianDateOfBirth =
        if (this.dateOfBirth != null) PersianDateUtils.dateOnlyFormat(this.dateOfBirth) else null
    val _isActive = this.isActive
    val _email = this.email
    // The certificate expiry is formatted as a date only, unlike the login and password times,
    // which keep their time part.
    val _technicalManagerCertificateExpirationDate =
        if (this.technicalManagerCertificateExpirationDate != null)
            PersianDateUtils.dateOnlyFormat(this.technicalManagerCertificateExpirationDate)
        else null
    val _licenseNumber = this.licenseNumber
    val _smartCardNumber = this.smartCardNumber
    return MapUserProfile(
        lastLoginTime = _lastLoginTime,
        previousSuccessfulLoginTime = _previousSuccessfulLoginTime,
        fullName = _fullName,
        licenseNumber = _licenseNumber,
        phoneNumber = _phoneNumber,
        changePasswordDateTime = _changePasswordDateTime,
        serverCurrentDateTime = _serverCurrentDateTime,
        technicalManagerCertificateExpirationDate = _technicalManagerCertificateExpirationDate,
        hasValidDisclaimer = _hasValidDisclaimer,
        userId = _userId,
        isUserDriver = _isUserDriver,
        userUserName = _userName,
        firstName = _firstName,
        lastName = _lastName,
        dateOfBirth = _dateOfBirth,
        persianDateOfBirth = _persianDateOfBirth,
        isActive = _isActive,
        email = _email,
        smartCardNumber = _smartCardNumber,
    )
}
