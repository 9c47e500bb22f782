/*
 * Holds the fields of a JSON error object as nullable strings, each defaulting to null when
 * absent.
 */
package com.melnotia.simorgh.core.network.responseModel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorBody(
    val traceId: String? = null,
    val type: String? = null,
    val title: String? = null,
    val message: String? = null,
    val status: String? = null,
    val detail: String? = null,
    val instance: String? = null
)
