/*
 * Argument-free serializable data object used as a type-safe navigation route.
 */
package com.melnotia.simorgh.feature.navigation

import kotlinx.serialization.Serializable

@Serializable
data object DriverListRoute
