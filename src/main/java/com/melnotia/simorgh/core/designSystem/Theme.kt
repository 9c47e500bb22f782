/*
 * Builds the app's Material 3 theme. Four fixed color schemes cover light and dark for the default
 * and Android brands. The Android schemes are copies of the default ones with only the primary and
 * tertiary roles swapped out, plus onPrimary in dark. SimorghTheme picks one of these or a
 * wallpaper-based dynamic scheme and passes it to MaterialTheme. The SimorghTheme object holds
 * spacing that does not change with the scheme, and supportsDynamicTheming gates dynamic color by
 * API level.
 */
package com.melnotia.simorgh.core.designSystem

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Light default theme color scheme
 */
val LightDefaultColorScheme = lightColorScheme(
    primary = md_theme_light_primary,
    onPrimary = md_theme_light_onPrimary,
    primaryContainer = md_theme_light_primaryContainer,
    onPrimaryContainer = md_theme_light_onPrimaryContainer,
    inversePrimary = md_theme_light_inversePrimary,
    secondary = md_theme_light_secondary,
    onSecondary = md_theme_light_onSecondary,
    secondaryContainer = md_theme_light_secondaryContainer,
    onSecondaryContainer = md_theme_light_onSecondaryContainer,
    tertiary = md_theme_light_tertiary,
    onTertiary = md_theme_light_onTertiary,
    tertiaryContainer = md_theme_light_tertiaryContainer,
    onTertiaryContainer = md_theme_light_onTertiaryContainer,
    error = md_theme_light_error,
    errorContainer = md_theme_light_errorContainer,
    onErrorContainer = md_theme_light_onErrorContainer,
    background = md_theme_light_background,
    onBackground = md_theme_light_onBackground,
    surface = md_theme_light_surface,
    onSurface = md_theme_light_onSurface,
    onSurfaceVariant = md_theme_light_onSurfaceVariant,
    outline = md_theme_light_outline,
    outlineVariant = md_theme_light_outlineVariant,
    inverseSurface = md_theme_light_inverseSurface,
    surfaceContainerLow = md_theme_light_surfaceContainerLow,
    surfaceContainerHigh = md_theme_light_surfaceContainerHigh,
)

/**
 * Dark default theme color scheme
 */
val DarkDefaultColorScheme = darkColorScheme(
    primary = md_theme_dark_primary,
    onPrimary = md_theme_dark_onPrimary,
    primaryContainer = md_theme_dark_primaryContainer,
    onPrimaryContainer = md_theme_dark_onPrimaryContainer,
    inversePrimary = md_theme_dark_inversePrimary,
    secondary = md_theme_dark_secondary,
    onSecondary = md_theme_dark_onSecondary,
    secondaryContainer = md_theme_dark_secondaryContainer,
    onSecondaryContainer = md_theme_dark_onSecondaryContainer,
    tertiary = md_theme_dark_tertiary,
    onTertiary = md_theme_dark_onTertiary,
    tertiaryContainer = md_theme_dark_tertiaryContainer,
    onTertiaryContainer = md_theme_dark_onTertiaryContainer,
    error = md_theme_dark_error,
    errorContainer = md_theme_dark_errorContainer,
    onErrorContainer = md_theme_dark_onErrorContainer,
    background = md_theme_dark_background,
    onBackground = md_theme_dark_onBackground,
    surface = md_theme_dark_surface,
    onSurface = md_theme_dark_onSurface,
    onSurfaceVariant = md_theme_dark_onSurfaceVariant,
    outline = md_theme_dark_outline,
    outlineVariant = md_theme_dark_outlineVariant,
    inverseSurface = md_theme_dark_inverseSurface,
    surfaceContainerLow = md_theme_dark_surfaceContainerLow,
    surfaceContainerHigh = md_theme_dark_surfaceContainerHigh,
)

/**
 * Light Android theme color scheme: the default scheme with the Android brand's accents.
 */
val LightAndroidColorScheme = LightDefaultColorScheme.copy(
    primary = android_light_primary,
    primaryContainer = android_light_primaryContainer,
    onPrimaryContainer = android_light_onPrimaryContainer,
    inversePrimary = android_dark_primary,
    tertiary = android_light_tertiary,
    tertiaryContainer = android_light_tertiaryContainer,
)

/**
 * Dark Android theme color scheme
 */
val DarkAndroidColorScheme = DarkDefaultColorScheme.copy(
    primary = android_dark_primary,
    onPrimary = android_dark_onPrimary,
    primaryContainer = android_dark_primaryContainer,
    onPrimaryContainer = android_dark_onPrimaryContainer,
    inversePrimary = android_light_primary,
    tertiary = android_dark_tertiary,
    tertiaryContainer = android_dark_tertiaryContainer,
)

/**
 * The app theme.
 *
 * @param darkTheme Whether the theme should use a dark color scheme (follows system by default).
 * @param androidTheme Whether the theme should use the Android theme color scheme instead of the
 *        default theme.
 * @param disableDynamicTheming If `true`, disables the use of dynamic theming, even when it is
 *        supported. This parameter has no effect if [androidTheme] is `true`.
 */
@Composable
fun SimorghTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    androidTheme: Boolean = false,
    disableDynamicTheming: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Color scheme
    val colorScheme: ColorScheme = when {
        // The brand is tested first, so an Android-brand user gets the fixed Android scheme even
        // when dynamic theming is enabled and supported.
        androidTheme -> if (darkTheme) DarkAndroidColorScheme else LightAndroidColorScheme
        // Dynamic color needs both the preference and API 31 or later, and the parameter defaults
        // to true, so callers get it only by passing false. For example, with
        // disableDynamicTheming false on API 30 this test fails and the default scheme below is
        // used.
        !disableDynamicTheming && supportsDynamicTheming() -> {
            // LocalContext is read only on this branch, because the dynamic schemes need the
            // context to query the system palette.
            val context = LocalContext.current
            // darkTheme still chooses between the dynamic dark and light variants.
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        else -> if (darkTheme) DarkDefaultColorScheme else LightDefaultColorScheme
    }
    // Only colorScheme is passed, so typography and shapes are MaterialTheme's defaults. Content
    // reads the chosen scheme through MaterialTheme.colorScheme.
    MaterialTheme(
        colorScheme = colorScheme,
        content = content,
    )
}

/**
 * Values of the app theme read outside of [MaterialTheme], as `SimorghTheme.spacing.medium`.
 */
object SimorghTheme {
    /**
     * One Spacing instance for the whole app, so every screen gets the same 16 dp medium step
     * regardless of dark mode or brand.
     */
    val spacing = Spacing()
}

/**
 * Spacing steps of the app's layouts.
 */
@Immutable
data class Spacing(
    val medium: Dp = 16.dp,
)

/**
 * Build.VERSION_CODES.S is API 31. The annotation tells lint that a true result means at least
 * that level, so the dynamic scheme calls guarded by this function raise no API warnings.
 */
@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S)
fun supportsDynamicTheming() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
