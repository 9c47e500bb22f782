/*
 * Defines a serializable destination key whose boolean flag defaults to true, unlike the
 * disclaimer and version-info routes.
 */
package com.melnotia.simorgh.core.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class TechnicalIssueRoute(val isUserLogin: Boolean = true)
