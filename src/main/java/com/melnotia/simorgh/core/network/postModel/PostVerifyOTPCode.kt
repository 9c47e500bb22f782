package com.melnotia.simorgh.core.network.postModel

/**
 * All three fields are non-null with no defaults, so each must be supplied.
 */
data class PostVerifyOTPCode(
    val phoneConfirmationToken: String,
    val phoneNumber: String,
    val smsVerificationCode: String,
)
