/*
 * A serializable value holding an optional vehicleId; two instances are equal when their ids
 * match.
 */
package com.melnotia.simorgh.feature.navigation

import kotlinx.serialization.Serializable

@Serializable
data class VehicleDetailsRoute(
    val vehicleId: String? = null,
)
