/*
 * Moshi model of a profile update reply, where each field defaults to null so a missing key leaves
 * it null.
 */
package com.melnotia.simorgh.core.network.responseModel.profile

import com.squareup.moshi.Json

/**
 * errorMessage is typed Any?, so it takes whatever JSON shape the reply carries.
 */
data class ResponseProfileUpdate(
    @Json(name = "person")
    val person: Person? = null,
    @Json(name = "errorMessage")
    val errorMessage: Any? = null,
    @Json(name = "user")
    val user: User? = null,
    @Json(name = "succeeded")
    val succeeded: Boolean? = null
)
