/*
 * Clears the stored access token through the repository, then sets a state flow to true for the
 * screen to observe once logout can go ahead.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.data.repository.UserDataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LogOutUserViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val userDataRepository: UserDataRepository,
) : ViewModel() {

    /**
     * Starts false; a StateFlow ignores a value equal to its current one, so a second logout call
     * does not notify collectors again.
     */
    private val _clearUserData = MutableStateFlow<Boolean>(false)
    val clearUserData: StateFlow<Boolean> = _clearUserData.asStateFlow()

    fun clearUserDataAndLogoutUser() {
        viewModelScope.launch {
            userDataRepository.clearAccessToken()
            // Set only after clearAccessToken returns, so a collector reacting to true runs after
            // the token is cleared.
            _clearUserData.emit(true)
        }
    }
}
