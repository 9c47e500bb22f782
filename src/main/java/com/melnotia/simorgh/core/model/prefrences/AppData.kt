/*
 * Bundles the appearance and bottom navigation settings into one immutable value with generated
 * equality.
 */
package com.melnotia.simorgh.core.model.prefrences

data class AppData(

    val themeBrand: ThemeBrand,
    val darkThemeConfig: DarkThemeConfig,
    val useDynamicColor: Boolean,
    val shouldHideBottomNav: Boolean,

    )
