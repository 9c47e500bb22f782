/*
 * Serializable data object with no properties; it carries no data when encoded.
 */
package com.melnotia.simorgh.feature.navigation

import kotlinx.serialization.Serializable

@Serializable
data object CurrentRefreshTokensRoute
