/*
 * Holds four optional user fields, each mapped by Moshi from the same-named JSON key and
 * defaulting to null.
 */
package com.melnotia.simorgh.core.network.responseModel.profile

import com.squareup.moshi.Json

data class User(
        @Json(name = "phoneNumber") val phoneNumber: String? = null,
        @Json(name = "id") val id: String? = null,
        @Json(name = "userName") val userName: String? = null,
        @Json(name = "email") val email: String? = null
)
