/*
 * Groups three theme switches into one immutable value so they travel together.
 */
package com.melnotia.simorgh

data class ThemeSettings(
    val darkTheme: Boolean,
    val androidTheme: Boolean,
    val disableDynamicTheming: Boolean
)
