package com.melnotia.simorgh

import com.melnotia.simorgh.core.model.prefrences.DarkThemeConfig
import com.melnotia.simorgh.core.model.prefrences.ThemeBrand
import com.melnotia.simorgh.core.model.prefrences.UserData

/**
 * What MainActivity and the app shell know about the user: Loading until the first UserData
 * arrives, then Success with it. The theme flags follow the stored preferences once loaded.
 */
sealed interface MainActivityUiState {
    data object Loading : MainActivityUiState

    data class Success(val userData: UserData) : MainActivityUiState {
        override val shouldDisableDynamicTheming = !userData.useDynamicColor

        override val shouldUseAndroidTheme: Boolean = when (userData.themeBrand) {
            ThemeBrand.DEFAULT -> false
            ThemeBrand.ANDROID -> true
        }

        override fun shouldUseDarkTheme(isSystemDarkTheme: Boolean) =
            when (userData.darkThemeConfig) {
                DarkThemeConfig.FOLLOW_SYSTEM -> isSystemDarkTheme
                DarkThemeConfig.LIGHT -> false
                DarkThemeConfig.DARK -> true
            }
    }

    /**
     * Whether dynamic theming is off; off until the user data says otherwise.
     */
    val shouldDisableDynamicTheming: Boolean get() = true

    /**
     * Whether the Android theme brand is used; the default brand until the user data loads.
     */
    val shouldUseAndroidTheme: Boolean get() = false

    /**
     * Whether the dark theme is used; follows the system until the user data loads.
     */
    fun shouldUseDarkTheme(isSystemDarkTheme: Boolean) = isSystemDarkTheme
}
