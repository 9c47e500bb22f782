package com.melnotia.simorgh.core.network.postModel.technicalInspection

import com.squareup.moshi.Json

/**
 * Every field defaults to null; a null driverIsHealthy is distinct from false.
 */
data class AnswersItem(
    val checkListId: String? = null,
    val description: String? = null,
    @Json(name = "isHealthy")
    val driverIsHealthy: Boolean? = null
)
