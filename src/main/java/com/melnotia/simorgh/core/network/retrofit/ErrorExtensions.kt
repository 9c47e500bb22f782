/*
 * Moshi-decodable holder for an optional trace identifier, null when absent.
 */
package com.melnotia.simorgh.core.network.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorExtensions(
    val traceId: String? = null,

)
