/*
 * Body carrying a phone number and SMS code; Moshi writes confirmToken and code as
 * phoneConfirmationToken and smsVerificationCode.
 */
package com.melnotia.simorgh.core.network.postModel

import com.squareup.moshi.Json

data class PostVerifyOTPCode(
    @Json(name = "phoneConfirmationToken")
    val confirmToken: String,
    val phoneNumber: String,
    @Json(name = "smsVerificationCode")
    val code: String,
)
