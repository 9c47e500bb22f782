/*
 * A question whose text and answer are required; the order number and id default to null when
 * absent.
 */
package com.melnotia.simorgh.core.network.responseModel.general

import com.squareup.moshi.Json

data class QuestionsItem(
    @Json(name = "orderNumber")
    val orderNumber: Int? = null,
    @Json(name = "answer")
    val answer: String,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "questionText")
    val questionText: String
)
