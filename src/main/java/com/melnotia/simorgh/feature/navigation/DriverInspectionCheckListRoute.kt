/*
 * Serializable route whose single argument, driverInspectionId, may be omitted and then is null.
 */
package com.melnotia.simorgh.feature.navigation

import kotlinx.serialization.Serializable

@Serializable
data class DriverInspectionCheckListRoute(
    val driverInspectionId: String? = null,
)
