/*
 * Stateless serializable singleton; serializing it yields an empty object with no fields.
 */
package com.melnotia.simorgh.feature.navigation

import kotlinx.serialization.Serializable

@Serializable
data object CreateNewOneDriverInspectionRoute
