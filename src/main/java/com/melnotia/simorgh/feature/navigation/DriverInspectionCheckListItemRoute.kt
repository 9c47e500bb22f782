/*
 * Serializable route arguments: both ids default to null, but isSummaryScreenShow has no default,
 * so every caller must pass it.
 */
package com.melnotia.simorgh.feature.navigation

import kotlinx.serialization.Serializable

@Serializable
data class DriverInspectionCheckListItemRoute(
    val driverInspectionId: String? = null,
    val checkListId: String? = null,
    val isSummaryScreenShow: Boolean,
)
