/*
 * Serializable singleton with no properties, so it encodes without any payload fields.
 */
package com.melnotia.simorgh.core.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ChangePhoneNumberRoute
