/*
 * Defines a serializable destination key whose single boolean flag is false unless set.
 */
package com.melnotia.simorgh.core.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class DisclaimerRoute(val hasDisclaimer: Boolean = false)
