/*
 * Serializable singleton without properties, encoded as an empty object by kotlinx.serialization.
 */
package com.melnotia.simorgh.feature.navigation

import kotlinx.serialization.Serializable

@Serializable
data object DarkModeRoute
