/*
 * Holds the optional id returned after signing the latest disclaimer.
 */
package com.melnotia.simorgh.core.network.responseModel.general

import com.squareup.moshi.Json

data class ResponseSignLatestDisclaimer(

    @Json(name = "id")
    val id: String? = null
)
