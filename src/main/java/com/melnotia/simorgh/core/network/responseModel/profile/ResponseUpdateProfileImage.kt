/*
 * Moshi model that reads only the optional id key from the reply.
 */
package com.melnotia.simorgh.core.network.responseModel.profile

import com.squareup.moshi.Json

data class ResponseUpdateProfileImage(
    @Json(name = "id")
    val id: String? = null
)
