package com.melnotia.simorgh.core.network.postModel

/**
 * Request body for VerifyPhoneNumber, which sends the SMS code to this phone number.
 */
data class PostOtpVerify(
    val phoneNumber: String
)
