/*
 * Builds a Compose screen where a driver enters a vehicle's smart card number, picks an activity
 * type and saves. CreateOrUpdateVehicleScreen collects the view model's flows into local values
 * and passes plain values and callbacks down to the stateless CreateOrUpdateVehicle layout. Focus
 * and keyboard changes go to the view model and come back as screen events, which a
 * lifecycle-bound collector applies to the focus manager and keyboard. A second collector reads
 * the save result: it toggles the progress flag and navigates up on success.
 */
package com.melnotia.simorgh.feature.ui.myVehicle

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.hwangjr.rxbus.RxBus
import com.melnotia.simorgh.core.designSystem.component.InputFieldMelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseVehicleLoaderActivityTypeItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.core.ui.component.TopAppBarMelnoTia
import com.melnotia.simorgh.core.ui.utils.inputValidation.CreateVehicleFocusedTextFieldKey
import com.melnotia.simorgh.core.ui.utils.inputValidation.CreateVehicleScreenEvent
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.drivers.core.R
import com.melnotia.simorgh.drivers.feature.R as FeatureR
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

/**
 * Stateful entry point: it owns the focus requester and the progress flag, and passes every view
 * model call to the layout as a lambda.
 */
@Composable
fun CreateOrUpdateVehicleScreen(
	viewModel: CreateOrUpdateVehicleViewModel = hiltViewModel(),
	navigateUp: () -> Unit,
	navigateToSupportScreen: () -> Unit,
	navigateToLogOutDialogScreen: () -> Unit,
	navigateToVehicleDetailsScreen: (String) -> Unit,
) {
	val context = LocalContext.current
	val vehicleTypes by viewModel.responseVehicleType.collectAsStateWithLifecycle()
	// Read as a plain snapshot during composition, so the save lambda below checks the value from
	// the most recent composition.
	val activityType = viewModel.activityType.value

	
	// Written only by the save-result collector. While true, the layout hides the save button and
	// turns off input validation.
	var visibleProgress by remember { mutableStateOf(false) }

	val lifecycleOwner = LocalLifecycleOwner.current

	val focusManager = LocalFocusManager.current
	val keyboardController = LocalSoftwareKeyboardController.current

	val screenEvents = viewModel.screenEvents
	// Remembered with the flow and lifecycle owner as keys, so the wrapped flow is built once
	// instead of on every recomposition. flowWithLifecycle stops collecting when the lifecycle
	// drops below STARTED and starts again when it returns to STARTED.
	val screenEventFlow =
		remember(screenEvents, lifecycleOwner) {
			viewModel.screenEvents.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
		}

	
	val smartCardInputWrapper by viewModel.smartCardNumberInputWrapper.collectAsStateWithLifecycle()

	val smartCardFocusRequester = remember { FocusRequester() }

	// Applies keyboard and focus events emitted by the view model
	LaunchedEffect("events") {
		// The effect key is a constant, so this collector starts once and runs as long as the
		// composable stays in the composition.
		screenEventFlow.collect { event ->
			when (event) {
				is CreateVehicleScreenEvent.UpdateKeyboard -> {
					if (event.show)
						// If there is no keyboard controller, the null-safe call skips the request
						// without any error.
						keyboardController?.show()
					else
						keyboardController?.hide()
				}

				is CreateVehicleScreenEvent.RequestFocus -> {
					when (event.textFieldKey) {
						// Only the smart card field has a focus requester, so requests for any
						// other key are ignored.
						CreateVehicleFocusedTextFieldKey.SMART_CARD -> smartCardFocusRequester.requestFocus()
						else -> {}
					}
				}


				is CreateVehicleScreenEvent.MoveFocus -> {
					focusManager.moveFocus(event.direction)
				}

				CreateVehicleScreenEvent.ClearFocus -> focusManager.clearFocus()
			}
		}
	}

	
		
	// collectLatest keeps only the newest result. Error and None both clear the progress flag, and
	// Loading sets it. Success navigates up without clearing the flag. For example, Loading
	// followed by Error hides the save button and then shows it again.
	LaunchedEffect(Unit) {
		viewModel.responseCreateOrUpdateVehicle.collectLatest { response ->
			when (response) {
				is ApiResult.Success -> {
					navigateUp()
				}

				is ApiResult.Error -> {
					visibleProgress = false
				}

				ApiResult.Loading -> {
					visibleProgress = true
				}

				ApiResult.None -> {
					visibleProgress = false
				}
			}
		}
	}

	
	// The save lambda first asks the view model to clear focus. If no activity type is chosen, it
	// posts an error message on the "RxBus_SHOW_ERROR" topic. It calls justSave only when an
	// activity type is set and the smart card wrapper has no errorId, using the values captured in
	// this composition.
	CreateOrUpdateVehicle(
		smartCardFocusRequester = smartCardFocusRequester,
		smartCardInputWrapper = smartCardInputWrapper,
		visibleProgress = visibleProgress,
		onTextFieldFocusChanged = { textFieldType, isFocused ->
			viewModel.onTextFieldFocusChanged(
				textFieldType,
				isFocused
			)
		},
		onSmartCardNumberEntered = {
			viewModel.onSmartCardNumberEntered(
				it
			)
		},
		onImeAction = { viewModel.onImeAction(it) },
		vehicleTypes = vehicleTypes,
		navigateToLogOutScreen = navigateToLogOutDialogScreen,
		refreshVehicleType = { viewModel.getVehicleType() },
		changeActivityType = { viewModel.changeActivityType(it) },
		activityType = activityType,
		onSaveButton = {
			Timber.d("smartCardInputWrapper.errorId " + smartCardInputWrapper.errorId)
			viewModel.onImeAction(CreateVehicleScreenEvent.ClearFocus)
			// An activity type must be chosen before saving
			if (activityType == null)
				RxBus.get().post(
					"RxBus_SHOW_ERROR",
					context.resources.getString(R.string.message_error_value_is_null)
				)
			if (activityType != null && smartCardInputWrapper.errorId == null)
				viewModel.justSave()
		},
		navigateUp = navigateUp,
		navigateToSupportScreen = navigateToSupportScreen
	)
}

/**
 * Stateless layout. Everything it shows comes from its parameters, and every user action is passed
 * back through a callback.
 */
@Composable
fun CreateOrUpdateVehicle(
	smartCardFocusRequester: FocusRequester,
	smartCardInputWrapper: InputWrapper,
	visibleProgress: Boolean,
	onTextFieldFocusChanged: (CreateVehicleFocusedTextFieldKey, Boolean) -> Unit,
	onSmartCardNumberEntered: (String) -> Unit,
	onImeAction: (CreateVehicleScreenEvent) -> Unit,
	vehicleTypes: ApiResult<List<ResponseVehicleLoaderActivityTypeItem>>,
	navigateToLogOutScreen: () -> Unit,
	refreshVehicleType: () -> Unit,
	changeActivityType: (Int) -> Unit,
	activityType: Int?,
	onSaveButton: () -> Unit,
	navigateUp: () -> Unit,
	navigateToSupportScreen: () -> Unit
) {
	// Top-level column for the screen. Together with the weighted Spacer further down, it pushes
	// the save button or progress area to the bottom.
	Column(
		Modifier
			.background(MaterialTheme.colorScheme.surface)
			.padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
		verticalArrangement = Arrangement.Bottom,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Column(
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			val title = stringResource(id = R.string.title_my_vehicles_create_or_update)
			
			TopAppBarMelnoTia(
				title = title,
				showDivider = true,
				navigationOnClick = navigateUp,
				icon2Visibility = true,
				icon2OnClick = navigateToSupportScreen
			)
			Spacer(modifier = Modifier.height(48.dp))

			// The focus requester and focus listener share this modifier, so focus that the view
			// model requests and focus the user gives both report SMART_CARD to the view model.
			val modifier = Modifier.fillMaxWidth()
				.clip(RoundedCornerShape(4.dp))
				.focusRequester(smartCardFocusRequester)
				.onFocusChanged {
					onTextFieldFocusChanged(
						CreateVehicleFocusedTextFieldKey.SMART_CARD,
						it.isFocused
					)
				}

			// Validation is off while a save is in progress. The Done key sends a hide-keyboard
			// event instead of moving focus.
			InputFieldMelnoTia(
				modifier = modifier,
				labelStringResource = FeatureR.string.create_update_vehicle_smart_card,
				inputWrapper = smartCardInputWrapper,
				onValueChange = onSmartCardNumberEntered,
				validateInput = !visibleProgress,
				keyboardOptions = KeyboardOptions(
					keyboardType = KeyboardType.Number,
					imeAction = ImeAction.Done
				),
				onDone = {
					onImeAction(CreateVehicleScreenEvent.UpdateKeyboard(false))
				},
			)

			Spacer(modifier = Modifier.height(32.dp))
			labelW400MelnoTia(
				text = stringResource(id = FeatureR.string.create_update_vehicle_activity_type),
				fontSize = 14.sp,
				lineHeight = 24.sp,
				color = MaterialTheme.colorScheme.onSurface,
				textAlign = TextAlign.Start
			)
			// On a load error, a retry screen appears. Its refresh calls the view model's
			// getVehicleType, which can change this state again.
			AnimatedVisibility(visible = vehicleTypes is ApiResult.Error) {
				RetryRequestScreen(
					navigateToLogOutScreen = navigateToLogOutScreen,
					refreshOnClick = refreshVehicleType
				)
			}
			AnimatedVisibility(visible = vehicleTypes is ApiResult.Loading) {

			}

			// Choices are drawn only after a successful load. Null data produces an empty row.
			if (vehicleTypes is ApiResult.Success) {
				Spacer(modifier = Modifier.height(8.dp))
				// At most two choices per row, and each has weight 1f, so a row's choices share
				// its width. For example, five types make three rows.
				FlowRow(
					modifier = Modifier
						.fillMaxWidth()
						.selectableGroup(),
					maxItemsInEachRow = 2,
					horizontalArrangement = Arrangement.spacedBy(8.dp)
				) {
					vehicleTypes.data?.forEach { item ->
						val isSelectedItem = activityType != null && (item.numeralValue == activityType)

						// The whole tile is the clickable, radio-role target. A choice is matched
						// to the current activity type by numeralValue, so two items with the same
						// value would both show as selected.
						val modifier = Modifier.weight(1f)
							.height(50.dp)
							.padding(end = 8.dp)
							.selectable(
								selected = isSelectedItem,
								onClick = {
									changeActivityType(item.numeralValue)
								},
								role = Role.RadioButton
							)

						// Border and background switch to the tertiary colours only for the
						// selected tile. The end padding adds to the row's 8 dp spacing.
						Row(
							modifier = modifier
								.border(
									1.dp,
									if (activityType == null || (item.numeralValue != activityType)) MaterialTheme.colorScheme.outline else MaterialTheme.colorScheme.tertiary,
									RoundedCornerShape(8.dp)
								)
								.background(
									if (activityType == null || (item.numeralValue != activityType)) Color.Transparent else MaterialTheme.colorScheme.tertiaryContainer
								)
								.clip(RoundedCornerShape(8.dp))
								.padding(8.dp),
							horizontalArrangement = Arrangement.Center,
							verticalAlignment = Alignment.CenterVertically

						) {
							// onClick is null, so taps go to the tile's selectable modifier and
							// the radio only shows state.
							RadioButton(
								selected = activityType != null && (item.numeralValue == activityType),
								onClick = null,
								modifier = Modifier
									.size(16.dp),
								colors = RadioButtonDefaults.colors(
									selectedColor = MaterialTheme.colorScheme.tertiary,
									unselectedColor = MaterialTheme.colorScheme.surfaceContainerLow
								)
							)
							// Shows the item's display text next to the radio.
							labelW700MelnoTia(
								modifier = Modifier.padding(start = 8.dp),
								text = item.display,
								fontSize = 12.sp,
							)
						}

					}
				}
			}
		}
		// Takes the remaining height, which keeps the button at the bottom of the outer column.
		Spacer(modifier = Modifier.weight(1f))
		// The save button is removed while a request is running, so it cannot be pressed twice
		// during one save.
		if (!visibleProgress) {
			MelnoTiaElevatedButton(
				modifier = Modifier
					.fillMaxWidth()
					.padding(bottom = 22.dp),
				text = stringResource(R.string.button_save),
				icon = R.drawable.ic_outline_check_circle_24,
				onClick = {
					onSaveButton()
				}
			)
		}
		AnimatedVisibility(
			visible = visibleProgress,
			modifier = Modifier
				.padding(bottom = 22.dp)
		) {

		}
	}
}
