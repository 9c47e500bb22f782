/*
 * Turns the user's stored theme settings into screen state and writes theme changes back to the
 * user-data repository. settingsUiState maps each userData emission into a Success that holds the
 * brand, dynamic-color flag and dark theme config. The update methods change only the repository
 * and do not touch local state, so new values reach the UI through that same flow.
 */
package com.melnotia.simorgh.feature.ui.userProfile.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.data.enums.SettingsUiState
import com.melnotia.simorgh.core.data.enums.UserEditableSettings
import com.melnotia.simorgh.core.data.repository.UserDataRepository
import com.melnotia.simorgh.core.model.prefrences.DarkThemeConfig
import com.melnotia.simorgh.core.model.prefrences.ThemeBrand
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DarkModeViewModel @Inject constructor(
    private val userDataRepository: UserDataRepository
) : ViewModel() {

    /**
     * Shared through stateIn: collectors see Loading until the repository's first emission. The
     * upstream keeps running for 5 seconds after the last collector leaves, so a short gap such as
     * a configuration change does not restart collection.
     */
    val settingsUiState: StateFlow<SettingsUiState> =
        userDataRepository.userData
            .map {
                SettingsUiState.Success(
                    settings = UserEditableSettings(
                        brand = it.themeBrand,
                        useDynamicColor = it.useDynamicColor,
                        darkThemeConfig = it.darkThemeConfig,
                    ),
                )
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5.seconds),
                initialValue = SettingsUiState.Loading,
            )


    /**
     * The write runs in viewModelScope and is cancelled if the ViewModel is cleared first; no
     * success or failure is reported back.
     */
    fun updateThemeBrand(themeBrand: ThemeBrand) {
        viewModelScope.launch {
            userDataRepository.setThemeBrand(themeBrand)
        }
    }

    /**
     * Launched in the same way as updateThemeBrand; the new config shows up in settingsUiState
     * only after the repository emits it.
     */
    fun updateDarkThemeConfig(darkThemeConfig: DarkThemeConfig) {
        viewModelScope.launch {
            userDataRepository.setDarkThemeConfig(darkThemeConfig)
        }
    }

}
