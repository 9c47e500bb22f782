package com.melnotia.simorgh.core.network.responseModel.general

import com.squareup.moshi.Json

/**
 * One FAQ group; a missing questions list decodes to null.
 */
data class ResponseFaqItem(
    @Json(name = "questions")
    val questions: List<QuestionsItem>? = null
)
