/*
 * Holds two identical composable lambdas, each rendering DarkModeDialog with a fixed Success
 * settings state (Android brand, dynamic color off, dark theme), no-op callbacks and a bottom
 * sheet state that starts expanded. As object fields, each lambda is created once and reused.
 */
package com.melnotia.simorgh.feature.ui.userProfile.dialogs

import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable

import com.melnotia.simorgh.core.data.enums.SettingsUiState
import com.melnotia.simorgh.core.data.enums.UserEditableSettings
import com.melnotia.simorgh.core.model.prefrences.DarkThemeConfig
import com.melnotia.simorgh.core.model.prefrences.ThemeBrand

internal object `ComposableSingletons$DarkModeBottomSheetScreenKt` {
  val `lambda$482474721`: @Composable () -> Unit =
      @Composable {
        // The sheet state is remembered within this lambda, so it survives recomposition here;
        // since both callbacks do nothing, the selection shown stays DARK.
        DarkModeDialog(
            settingsUiState = SettingsUiState.Success(UserEditableSettings(
                brand = ThemeBrand.ANDROID,
                useDynamicColor = false,
                darkThemeConfig = DarkThemeConfig.DARK,
            )),
            onDismissDialog = {},
            onChangeDarkThemeConfig = {},
            state = rememberStandardBottomSheetState(
                initialValue = SheetValue.Expanded,
            ),
        )
      }

  /**
   * Renders the same content as the field above.
   */
  val `lambda$-1625611485`: @Composable () -> Unit =
      @Composable {
        DarkModeDialog(
            settingsUiState = SettingsUiState.Success(UserEditableSettings(
                brand = ThemeBrand.ANDROID,
                useDynamicColor = false,
                darkThemeConfig = DarkThemeConfig.DARK,
            )),
            onDismissDialog = {},
            onChangeDarkThemeConfig = {},
            state = rememberStandardBottomSheetState(
                initialValue = SheetValue.Expanded,
            ),
        )
      }
}
