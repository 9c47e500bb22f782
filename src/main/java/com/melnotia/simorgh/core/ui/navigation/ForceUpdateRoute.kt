/*
 * Defines a serializable destination with no arguments; as a data object it has one instance.
 */
package com.melnotia.simorgh.core.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ForceUpdateRoute
