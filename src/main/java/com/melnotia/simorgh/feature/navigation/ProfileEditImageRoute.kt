/*
 * Serializable route whose Boolean flag travels as a navigation argument and defaults to false.
 */
package com.melnotia.simorgh.feature.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProfileEditImageRoute(
    val isCallFromProfileEditScreen: Boolean = false,
)
