/*
 * A serializable value with one optional id, which is null when left out.
 */
package com.melnotia.simorgh.feature.navigation

import kotlinx.serialization.Serializable

@Serializable
data class DriverInspectionDetailsRoute(
    val driverInspectionId: String? = null
)
