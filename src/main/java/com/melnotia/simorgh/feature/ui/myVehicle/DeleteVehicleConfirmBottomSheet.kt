/*
 * Shows a modal bottom sheet that asks the user to confirm deleting a vehicle, and runs the delete
 * through DeleteVehicleConfirmViewModel. DeleteVehicleBottomSheet collects the view model's result
 * flow and passes it to the private DeleteVehicleDialog for drawing. It turns the delete click
 * into a deleteVehicleItem call with the remembered id. The dialog shows a spinner while the
 * result is Loading, and shows the two buttons only while it is None or Error. An effect keyed on
 * success closes the sheet, resets the view model and asks the caller to reload the vehicle list.
 */
package com.melnotia.simorgh.feature.ui.myVehicle

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.MelnoTiaCircularProgressIndicator
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.MelnoTiaOutLinedButton
import com.melnotia.simorgh.drivers.feature.R
import timber.log.Timber

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun DeleteVehicleBottomSheet(
	viewModel: DeleteVehicleConfirmViewModel = hiltViewModel(),
	vehicleId: String?,
	reloadMyVehicleList: () -> Unit,
	onDismissDialog: () -> Unit,
) {
	// Collection follows the lifecycle, so results are only observed while the screen is at least
	// started.
	val responseState = viewModel.responseCreateOrUpdateVehicle.collectAsStateWithLifecycle()
	val sheetState = rememberModalBottomSheetState()
	// remember has no key, so the sheet keeps the vehicleId from its first composition even if the
	// caller later passes a different one.
	val vehicleIdState = remember { mutableStateOf(vehicleId) }

	// Runs whenever the "delete succeeded" flag flips
	LaunchedEffect(key1 = responseState.value is ApiResult.Success) {
		// The key is also evaluated on first composition, so this block runs once when the sheet
		// appears, not only after a successful delete; the sheet closes only after a delete.
		if (responseState.value is ApiResult.Success) onDismissDialog()
		// This runs on every key change, whether or not the delete succeeded. That includes the
		// first composition and the switch back from Success after the reset, so the reload can be
		// requested more than once per delete.
		viewModel.resetState()
		reloadMyVehicleList()
	}

	DeleteVehicleDialog(
		responseCreateOrUpdateVehicle = responseState.value,
		deleteVehicleClicked = {
			Timber.d("dialogVehicleId ${vehicleIdState.value}")
			viewModel.deleteVehicleItem(vehicleIdState.value!!)
		},
		onDismissDialog = onDismissDialog,
		state = sheetState
	)
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun DeleteVehicleDialog(
	responseCreateOrUpdateVehicle: ApiResult<Unit?>,
	onDismissDialog: () -> Unit,
	deleteVehicleClicked: () -> Unit,
	state: SheetState
) {
	// Swiping the sheet down or tapping the scrim calls onDismissRequest, which goes to the same
	// callback as the close button.
	ModalBottomSheet(
		modifier = Modifier,
		containerColor = MaterialTheme.colorScheme.background,
		sheetState = state,
		onDismissRequest = { onDismissDialog() }
	) {
		Column(
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
			modifier = Modifier.padding(start = 24.dp, end = 24.dp)
		) {
			Spacer(Modifier.height(16.dp))
			labelW400MelnoTia(
				text = stringResource(id = R.string.delete_vehicle_description),
				lineHeight = 16.sp
			)
			Spacer(Modifier.height(36.dp))
			// While Loading the buttons are hidden, so a second delete cannot be started
			// mid-request.
			AnimatedVisibility(visible = responseCreateOrUpdateVehicle is ApiResult.Loading) {
				MelnoTiaCircularProgressIndicator(
					modifier = Modifier
						.wrapContentSize()
						.padding(15.dp),
					color = MaterialTheme.colorScheme.primary
				)
			}
			// With Success neither the spinner nor the buttons are drawn. After an Error the
			// buttons return so the user can retry or close.
			if (responseCreateOrUpdateVehicle is ApiResult.None || responseCreateOrUpdateVehicle is ApiResult.Error) {
				Row(
					verticalAlignment = Alignment.Top,
					horizontalArrangement = Arrangement.SpaceAround,
				) {
					// Both buttons take weight 1f, so they split the row equally. The 4dp end and
					// start paddings leave an 8dp gap between them.
					MelnoTiaElevatedButton(
						modifier = Modifier
							.padding(end = 4.dp)
							.weight(1f),
						buttonText = stringResource(id = com.melnotia.simorgh.drivers.core.R.string.button_delete),
						buttonIcon = com.melnotia.simorgh.drivers.core.R.drawable.ic_baseline_logout_24,
						containerColor = MaterialTheme.colorScheme.error,
						onClickAction = { deleteVehicleClicked() }
					)
					MelnoTiaOutLinedButton(
						modifier = Modifier
							.padding(start = 4.dp)
							.weight(1f),
						buttonText = stringResource(id = com.melnotia.simorgh.drivers.core.R.string.dialog_logout_close_button),
						buttonIcon = com.melnotia.simorgh.drivers.core.R.drawable.ic_outline_cancel_24,
						textAndTintIconColor = MaterialTheme.colorScheme.onSurface,
						containerColor = MaterialTheme.colorScheme.onPrimary,
						onClickAction = { onDismissDialog() },
						border = BorderStroke(
							width = 2.dp,
							color = MaterialTheme.colorScheme.onSurface
						)
					)
				}
			}
			Spacer(Modifier.height(9.dp))
		}
	}
}


/**
 * The preview renders only an empty full-size surface in the dark theme, without the sheet itself.
 */
@Preview(name = "dark_theme", showBackground = false)
@Composable
fun DeleteVehicleBottomSheetPreviewDark() {
	SimorghTheme(
		darkTheme = true
	) {
		Surface(
			modifier = Modifier.fillMaxSize(),
		) {

		}
	}
}
