/*
 * Serializable singleton holding no fields, so every reference is the same value.
 */
package com.melnotia.simorgh.feature.navigation

import kotlinx.serialization.Serializable

@Serializable
data object CurrentDriverInspectionRoute
