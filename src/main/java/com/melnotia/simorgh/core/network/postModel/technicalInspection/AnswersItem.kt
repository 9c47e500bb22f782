package com.melnotia.simorgh.core.network.postModel.technicalInspection

/**
 * Every field defaults to null; a null isHealthy is distinct from false.
 */
data class AnswersItem(
    val checkListId: String? = null,
    val description: String? = null,
    val isHealthy: Boolean? = null
)
