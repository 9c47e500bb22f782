/*
 * Pairs the user data with its JWT tokens, so both are read and copied together as one value.
 */
package com.melnotia.simorgh.core.model.prefrences

data class UserPreferencesData(
    val userData: UserData,
    val jwtToken: JwtToken,
)
