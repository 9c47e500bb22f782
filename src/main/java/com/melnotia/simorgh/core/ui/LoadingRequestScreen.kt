package com.melnotia.simorgh.core.ui

import androidx.compose.runtime.Composable

/**
 * Shown in place of [RetryRequestScreen] while a request runs: the loading dots with their label.
 */
@Composable
fun LoadingRequestScreen() {
    LoadingStateList()
}
