/*
 * Suspends until the given Material3 bottom sheet finishes its hide animation.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
    suspend fun hideSheetState(sheetState : SheetState) {
        sheetState.hide()
    }
