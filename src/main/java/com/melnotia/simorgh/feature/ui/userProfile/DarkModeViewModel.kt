/*
 * Turns the repository's user data stream into a theme settings UI state and writes theme changes
 * back through the same repository. settingsUiState starts as Loading and becomes Success with the
 * brand, dynamic color flag and dark theme setting taken from each userData emission. The update
 * methods only start a repository write and never set state themselves, so a change reaches
 * settingsUiState only when userData emits it again.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.data.enums.SettingsUiState
import com.melnotia.simorgh.core.data.enums.UserEditableSettings
import com.melnotia.simorgh.core.data.repository.UserDataRepository
import com.melnotia.simorgh.core.model.prefrences.DarkThemeConfig
import com.melnotia.simorgh.core.model.prefrences.ThemeBrand
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel exposing the user's editable theme settings, [SettingsUiState], and updating them.
 */
class DarkModeViewModel @Inject constructor(
    private val userDataRepository: UserDataRepository,
) : ViewModel() {

    /**
     * WhileSubscribed with 5000 ms keeps the upstream collection alive for five seconds after the
     * last collector leaves, so a quick resubscribe, such as after a screen rotation, does not
     * restart it.
     */
    val settingsUiState: StateFlow<SettingsUiState> =
        userDataRepository.userData.map {
            SettingsUiState.Success(
                UserEditableSettings(
                    themeBrand = it.themeBrand,
                    useDynamicColor = it.useDynamicColor,
                    darkThemeConfig = it.darkThemeConfig,
                ),
            )
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
                initialValue = SettingsUiState.Loading,
            )

    fun updateThemeBrand(themeBrand: ThemeBrand) {
        // The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // the repository call finishes.
        viewModelScope.launch {
            userDataRepository.setThemeBrand(themeBrand)
        }
    }

    fun updateDarkThemeConfig(darkThemeConfig: DarkThemeConfig) {
        viewModelScope.launch {
            userDataRepository.setDarkThemeConfig(darkThemeConfig)
        }
    }
}
