/*
 * A serializable singleton object with no fields, so every instance is equal.
 */
package com.melnotia.simorgh.feature.navigation

import kotlinx.serialization.Serializable

@Serializable
data object CurrentTechnicalInspectionBottomSheetRoute
