/*
 * A serializable singleton with no properties, so it carries no arguments.
 */
package com.melnotia.simorgh.feature.navigation

import kotlinx.serialization.Serializable

@Serializable
data object CreateOrUpdateVehicleRoute
