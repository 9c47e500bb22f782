/*
 * Serializable object with no fields, usable as a type-safe navigation route key.
 */
package com.melnotia.simorgh.feature.navigation

import kotlinx.serialization.Serializable

@Serializable
data object LogOutRoute
