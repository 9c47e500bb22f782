/*
 * Holds three composable lambdas as shared values. The first two draw loading placeholders and run
 * with an AnimatedVisibilityScope receiver. The third renders SendToSabafConfirmScreenDialogV2
 * with fixed states and no-op callbacks. Nothing here reads outside state, so each lambda draws
 * the same content every time it runs.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melnotia.simorgh.core.data.enums.LocationUiState
import com.melnotia.simorgh.core.data.enums.SendToSabafOrigin
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.drivers.core.R

public object ComposableSingletons {
    internal val lambda_1392024129:
        @Composable
        (AnimatedVisibilityScope.() -> Unit) =
        @Composable {
            // Arguments are positional: by the named call below, the first two are item height and
            // item spacing. The extra spacer pads the bottom of the list.
            LoadingStateList(16.dp, 8.dp, false)
            Spacer(Modifier.height(36.dp))
        }

    internal val lambda_863928201:
        @Composable
        (AnimatedVisibilityScope.() -> Unit) =
        @Composable {
            // The Column centers the list horizontally, unlike the first lambda, which places its
            // items directly in the caller's layout.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Shows the same item sizes as above, labelled with the uploading_data string
                // resource.
                LoadingStateList(
                    loadingItemHeight = 16.dp,
                    loadingItemSpaceBetween = 8.dp,
                    text = stringResource(id = R.string.uploading_data)
                )
                Spacer(modifier = Modifier.height(height = 12.dp))
            }
        }

    internal val lambda_1481346587: @Composable () -> Unit =
        @Composable {
            // The sheet state is remembered, so it survives recomposition instead of being
            // recreated.
            val sheetState = rememberModalBottomSheetState()
            val sendToSabafOrigin = SendToSabafOrigin.InspectionScreen("")
            // Upload is fixed as a success while finalize and location stay in their resting
            // states.
            val uploadToSabafState = ApiResult.Success(Unit)
            val finalizeState = ApiResult.None
            val locationState = LocationUiState.Idle
            // Each callback is a remembered empty lambda, so the same instance is passed on every
            // recomposition.
            val callInspectionSabaf = remember { {} }
            val onBackToEmptyInspection = remember { {} }
            val getCurrentLocation = remember { {} }
            val finalizeAndNavigateToEmptyInspection = remember { {} }
            val toggleBottomSheetState = remember { {} }
            // All arguments are positional, so their order must match the dialog's parameter list
            // exactly.
            SendToSabafConfirmScreenDialogV2(
                true,
                sheetState,
                sendToSabafOrigin,
                uploadToSabafState,
                32,
                4,
                16,
                12,
                finalizeState,
                callInspectionSabaf,
                onBackToEmptyInspection,
                getCurrentLocation,
                finalizeAndNavigateToEmptyInspection,
                toggleBottomSheetState,
                locationState
            )
        }
}
