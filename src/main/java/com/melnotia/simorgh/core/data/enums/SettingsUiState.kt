/*
 * Settings screen state, either loading or loaded with the user-editable settings.
 */
package com.melnotia.simorgh.core.data.enums

sealed interface SettingsUiState {
    data object Loading : SettingsUiState
    data class Success(val settings: UserEditableSettings) : SettingsUiState
}
