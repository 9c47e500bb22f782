/*
 * Serializable route holding one optional inspection id that defaults to null.
 */
package com.melnotia.simorgh.feature.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ArchivedDriverInspectionDetailsRoute(
    val driverInspectionId: String? = null
)
