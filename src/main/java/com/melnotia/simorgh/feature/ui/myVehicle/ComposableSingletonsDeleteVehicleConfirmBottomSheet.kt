/*
 * Provides a sample lambda that renders DeleteVehicleDialog in a fixed state, plus a centred
 * loading placeholder for use as AnimatedVisibility content.
 */
package com.melnotia.simorgh.feature.ui.myVehicle

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList

/**
 * Gives the dialog ApiResult.None as its process state and no-op callbacks, so it renders without
 * network data and clicks do nothing.
 */
internal val deleteVehicleDialogSample: @Composable () -> Unit = {
    val sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded)
    DeleteVehicleDialog(
        deleteVehicleProcess = ApiResult.None,
        onCloseClick = {},
        onDeleteClick = {},
        sheetState = sheetState
    )
}

/**
 * Has the same layout as createVehicleCenteredLoading: a full-width Column, top-aligned and
 * horizontally centred.
 */
internal val deleteVehicleCenteredLoading: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LoadingStateList()
    }
}
