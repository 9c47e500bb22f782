/*
 * Serializable navigation route with no arguments; as a data object it has a single shared
 * instance.
 */
package com.melnotia.simorgh.login.navigation

import kotlinx.serialization.Serializable

@Serializable
data object LoginByUserNameRoute
