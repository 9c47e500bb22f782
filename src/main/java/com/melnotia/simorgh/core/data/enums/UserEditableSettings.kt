package com.melnotia.simorgh.core.data.enums

import com.melnotia.simorgh.core.model.prefrences.DarkThemeConfig
import com.melnotia.simorgh.core.model.prefrences.ThemeBrand

/**
 * Represents settings which the user can change.
 */
data class UserEditableSettings(
    val brand: ThemeBrand,
    val useDynamicColor: Boolean,
    val darkThemeConfig: DarkThemeConfig,
)
