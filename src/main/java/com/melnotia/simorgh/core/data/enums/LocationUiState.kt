/*
 * UI state of a location request: idle, loading, an error message, or a Location.
 */
package com.melnotia.simorgh.core.data.enums

import android.location.Location

sealed interface LocationUiState {
    object Idle : LocationUiState
    object Loading : LocationUiState
    data class Error(val message: String) : LocationUiState
    data class Success(val location: Location) : LocationUiState
}
