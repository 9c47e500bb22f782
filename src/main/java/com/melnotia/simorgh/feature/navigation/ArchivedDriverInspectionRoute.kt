/*
 * Serializable data object whose toString and equality come from its type name.
 */
package com.melnotia.simorgh.feature.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ArchivedDriverInspectionRoute
