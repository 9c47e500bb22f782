/*
 * Shows a modal bottom sheet where the user picks one of three dark theme settings. The entry
 * composable collects the view model's settings state, remembers the sheet state, and passes both,
 * plus the view model's update method, to a stateless dialog. The dialog shows a loading text
 * until the state is Success, then a radio group whose rows send the tapped DarkThemeConfig back
 * through the callback. Each row's selection is computed from the current state, so a row only
 * appears chosen once the new value comes back from the view model. Closing the sheet is left to
 * the caller's dismiss callback.
 */
package com.melnotia.simorgh.feature.ui.userProfile.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melnotia.simorgh.core.data.enums.SettingsUiState
import com.melnotia.simorgh.core.data.enums.UserEditableSettings
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.model.prefrences.DarkThemeConfig
import com.melnotia.simorgh.drivers.core.R

/**
 * Previews the sheet under the light theme with an empty dismiss callback; the view model comes
 * from the default hiltViewModel argument.
 */
@Preview
@Composable
fun DarkModePreviewLight() {
    SimorghTheme {
        // A surface container using the 'background' color from the theme
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {

            DarkModeBottomSheetDialog(
                onDismissDialog = {}
            )

        }
    }
}

/**
 * Same preview as the light one, with darkTheme forced to true to check the dark colour scheme.
 */
@Preview
@Composable
fun DarkModePreviewDark() {
    SimorghTheme(
        darkTheme = true
    ) {
        // A surface container using the 'background' color from the theme
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {

            DarkModeBottomSheetDialog(
                onDismissDialog = {}
            )

        }
    }
}

/**
 * Stateful entry point: callers supply only the dismiss callback, and the view model defaults to
 * the Hilt-provided one, though another can be passed in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DarkModeBottomSheetDialog(
    viewModel: DarkModeViewModel = hiltViewModel(),
    onDismissDialog: () -> Unit
) {
    // The flow is collected only while the lifecycle is at least STARTED, and each new state
    // triggers a recomposition of the dialog.
    val uiState by viewModel.settingsUiState.collectAsStateWithLifecycle()
    // Remembered so the sheet's expanded or hidden state survives recomposition caused by new
    // settings states.
    val sheetState = rememberModalBottomSheetState()
    // DarkModeDialog returns Unit, so this return just passes Unit through.
    return DarkModeDialog(
        settingsUiState = uiState,
        onDismissDialog = onDismissDialog,
        onChangeDarkThemeConfig = viewModel::updateDarkThemeConfig,
        state = sheetState
    )
}

/**
 * Stateless: state, sheet state and both callbacks arrive as parameters.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DarkModeDialog(
    settingsUiState: SettingsUiState,
    onDismissDialog: () -> Unit,
    onChangeDarkThemeConfig: (darkThemeConfig: DarkThemeConfig) -> Unit,
    state: SheetState
) {

    // A swipe down or a tap on the scrim calls onDismissRequest, and this forwards it to the
    // caller's dismiss callback.
    ModalBottomSheet(
        onDismissRequest = { onDismissDialog() },
        sheetState = state,
        containerColor = MaterialTheme.colorScheme.background
    ) {
        Column(
            modifier = Modifier.padding(
                start = 24.dp,
                end = 24.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            labelW700MelnoTia(
                text = stringResource(R.string.dialog_dark_mode_description),
                fontSize = 16.sp,
                lineHeight = 24.sp
            )

            Spacer(modifier = Modifier.height(9.dp))

            // Loading shows a placeholder text with 16dp vertical padding, and Success shows the
            // choices built from the loaded settings.
            when (settingsUiState) {
                SettingsUiState.Loading -> {
                    // Show Loading ...
                    Text(
                        stringResource(com.melnotia.simorgh.drivers.feature.R.string.setting_loading),
                        Modifier.padding(vertical = 16.dp)
                    )
                }

                is SettingsUiState.Success -> {
                    // Show Data Directly
                    SettingsPanel(
                        settings = settingsUiState.settings,
                        onChangeDarkThemeConfig = onChangeDarkThemeConfig
                    )
                }
            }

            Spacer(modifier = Modifier.height(9.dp))
        }
    }
}

/**
 * Builds three rows, one per DarkThemeConfig value; a row is selected when the stored config
 * equals its value, so with FOLLOW_SYSTEM stored only the first row is marked.
 */
@Composable
private fun SettingsPanel(
    settings: UserEditableSettings,
    onChangeDarkThemeConfig: (darkThemeConfig: DarkThemeConfig) -> Unit,
) {
    // selectableGroup lets accessibility services treat the three rows as one radio group.
    Column(
        Modifier.selectableGroup(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingsDialogThemeChooserRow(
            text = stringResource(com.melnotia.simorgh.drivers.feature.R.string.setting_dark_follow_system),
            selected = settings.darkThemeConfig == DarkThemeConfig.FOLLOW_SYSTEM,
            onClick = { onChangeDarkThemeConfig(DarkThemeConfig.FOLLOW_SYSTEM) }
        )
        SettingsDialogThemeChooserRow(
            text = stringResource(com.melnotia.simorgh.drivers.feature.R.string.setting_dark_light),
            selected = settings.darkThemeConfig == DarkThemeConfig.LIGHT,
            onClick = { onChangeDarkThemeConfig(DarkThemeConfig.LIGHT) }
        )
        SettingsDialogThemeChooserRow(
            text = stringResource(com.melnotia.simorgh.drivers.feature.R.string.setting_dark_dark),
            selected = settings.darkThemeConfig == DarkThemeConfig.DARK,
            onClick = { onChangeDarkThemeConfig(DarkThemeConfig.DARK) }
        )
    }
}

@Composable
fun SettingsDialogThemeChooserRow(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The whole row is the click target with the radio-button role; padding comes after selectable
    // in the chain, so the 12dp padding is inside the tappable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                role = Role.RadioButton,
                onClick = onClick
            )
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null onClick keeps the button from handling clicks itself, so a tap triggers only the
        // row's handler once.
        RadioButton(
            selected = selected,
            // the row handles the click
            onClick = null
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text
        )
    }
}
