/*
 * Serializable singleton with no properties, so it carries no data.
 */
package com.melnotia.simorgh.feature.navigation

import kotlinx.serialization.Serializable

@Serializable
data object AddNewOneTicketRoute
