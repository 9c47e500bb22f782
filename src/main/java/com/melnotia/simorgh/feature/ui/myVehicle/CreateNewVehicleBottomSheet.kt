/*
 * A modal bottom sheet that registers a vehicle from a smart card number and a chosen activity
 * type. CreateNewVehicleBottomSheet connects the view model's state flows and one-off screen
 * events to the stateless CreateVehicleBottom, which draws the sheet and reports every user action
 * back through callbacks. Typing, focus changes, activity-type picks and the save tap go to the
 * view model; the save result returns through responseCreateVehicle and either toggles the
 * progress flag or fires the success callback. Keyboard and focus commands flow the other way,
 * through screenEvents, and are collected only while the lifecycle is at least STARTED.
 */
package com.melnotia.simorgh.feature.ui.myVehicle

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.rememberModalBottomSheetState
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
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.hwangjr.rxbus.RxBus
import com.melnotia.simorgh.core.designSystem.getFontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.component.InputFieldMelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseCreateOrUpdateVehicle
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseVehicleLoaderActivityTypeItem
import com.melnotia.simorgh.core.network.responseModel.myVehicles.VehicleValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.utils.inputValidation.CreateVehicleFocusedTextFieldKey
import com.melnotia.simorgh.core.ui.utils.inputValidation.CreateVehicleScreenEvent
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.drivers.core.R as CoreR
import com.melnotia.simorgh.drivers.feature.R as FeatureR
import timber.log.Timber

/**
 * Stateful entry point that owns the view model, defaulting to a Hilt-provided one.
 * successAddNewVehicle receives the fields of the vehicle returned by a successful save; the
 * loader id and name may be null.
 */
@Composable
fun CreateNewVehicleBottomSheet(
    viewModel: CreateNewVehicleViewModel2 = hiltViewModel(),
    onDismissDialog: () -> Unit,
    successAddNewVehicle: (
        smartCard: String, vehicleId: String,
        activityType: String,
        vehicleLoaderId: String?,
        vehicleLoaderName: String?
    ) -> Unit
) {
    val context = LocalContext.current
    // Read through .value rather than collected. Both the chip highlighting and the null check in
    // onSaveButton use this value from the current composition.
    val activityType = viewModel.activityType.value
    // Captured here so the success message can be resolved inside the LaunchedEffect below, which
    // runs outside composable scope.
    val resources = LocalResources.current
    val responseVehicleType by viewModel.responseVehicleType.collectAsStateWithLifecycle()
    val responseCreateVehicle by viewModel.responseCreateVehicle.collectAsStateWithLifecycle()

    // Local UI flag mirrored from responseCreateVehicle. When true it disables the smart card
    // field and replaces the save button with a progress bar.
    var visibleProgress by remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val screenEvents = viewModel.screenEvents
    // Remembered so the lifecycle-aware wrapper is not rebuilt on every recomposition.
    // flowWithLifecycle stops collecting upstream when the lifecycle drops below STARTED and
    // resumes when it returns.
    val events = remember(screenEvents, lifecycleOwner) {
        viewModel.screenEvents.flowWithLifecycle(
            lifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        )
    }
    val smartCardInputWrapper by viewModel.smartCardNumberInputWrapper.collectAsStateWithLifecycle()
    val smartCardFocusRequester = remember { FocusRequester() }
    // One-off UI events from the view model: keyboard visibility and focus handling
    LaunchedEffect(key1 = "events") {
        // The effect key is a constant string, so collection starts once when this composable
        // enters composition. It keeps the events flow from that first composition and is not
        // restarted if the remembered flow is later rebuilt.
        events.collect { event ->
            when (event) {
                is CreateVehicleScreenEvent.UpdateKeyboard -> {
                    // keyboardController can be null when no software keyboard controller is
                    // available; the safe calls then make this event a no-op.
                    if (event.show) keyboardController?.show() else keyboardController?.hide()
                }

                is CreateVehicleScreenEvent.ClearFocus -> focusManager.clearFocus()

                is CreateVehicleScreenEvent.RequestFocus -> smartCardFocusRequester.requestFocus()

                else -> Unit
            }
        }
    }

    // Reruns each time the save result changes and maps each ApiResult state to UI work. For
    // example, a Loading value followed by an Error value first shows and then hides the progress
    // bar.
    LaunchedEffect(responseCreateVehicle) {
        when (responseCreateVehicle) {
            is ApiResult.Success -> {
                // The explicit cast is needed because Kotlin cannot smart-cast a property
                // delegated with by, even inside the matching when branch.
                val vehicle: VehicleValueItem =
                    (responseCreateVehicle as ApiResult.Success<ResponseCreateOrUpdateVehicle>).data.vehicle
                // The success message is posted on the RxBus tag before the caller's callback
                // runs.
                RxBus.get().post(
                    "RxBus_SHOW_SUCCESS",
                    resources.getString(FeatureR.string.create_update_vehicle_is_success)
                )
                successAddNewVehicle(
                    vehicle.smartCardNumber,
                    vehicle.vehicleId,
                    vehicle.activityType,
                    vehicle.vehicleLoaderId,
                    vehicle.vehicleLoaderName
                )
                // Called only after successAddNewVehicle, so the caller receives the vehicle data
                // before the view model state is reset.
                viewModel.resetState()
            }

            is ApiResult.Error -> {
                // An error only re-enables the form. No message is posted from this branch.
                visibleProgress = false
            }

            ApiResult.Loading -> {
                // While the save is in flight, the input is disabled and the save button is
                // hidden, which prevents a second submission.
                visibleProgress = true
            }

            ApiResult.None -> {
                visibleProgress = false
            }
        }
    }

    // Every callback forwards directly to the view model, so CreateVehicleBottom holds no business
    // state of its own.
    CreateVehicleBottom(
        onDismissDialog = onDismissDialog,
        smartCardFocusRequester = smartCardFocusRequester,
        smartCardInputWrapper = smartCardInputWrapper,
        visibleProgress = visibleProgress,
        onTextFieldFocusChanged = { key, isFocused ->
            viewModel.onTextFieldFocusChanged(key, isFocused)
        },
        onSmartCardNumberEntered = { smartCardNumber ->
            viewModel.onSmartCardNumberEntered(smartCardNumber)
        },
        onImeAction = { ev -> viewModel.onImeAction(ev) },
        vehicleTypes = responseVehicleType,
        refreshVehicleType = { viewModel.getVehicleType() },
        changeActivityType = { value -> viewModel.changeActivityType(value) },
        activityType = activityType,
        onSaveButton =
        {
            Timber.d("smartCardInputWrapper.errorId " + smartCardInputWrapper.errorId)
            viewModel.onImeAction(CreateVehicleScreenEvent.ClearFocus)
            if (activityType == null) {
                // The two checks are independent. With activityType null, an error is posted and
                // nothing is saved. With activityType 2 and errorId non-null, nothing is posted
                // here and the save is skipped. The errorId comes from the value captured at the
                // last composition, not from any update the ClearFocus event may cause.
                RxBus.get().post(
                    "RxBus_SHOW_ERROR",
                    context.resources.getString(CoreR.string.message_error_value_is_null)
                )
            }
            if (activityType != null && smartCardInputWrapper.errorId == null) {
                // Reached only when activityType is set and the smart card input has no error, for
                // example activityType 2 with errorId null.
                viewModel.justSave()
            }
        }
    )
}

/**
 * Stateless sheet body. All values arrive as parameters and every interaction leaves through a
 * callback, so it can be previewed or reused with any state holder.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateVehicleBottom(
    onDismissDialog: () -> Unit,
    smartCardFocusRequester: FocusRequester,
    smartCardInputWrapper: InputWrapper,
    visibleProgress: Boolean,
    onTextFieldFocusChanged: (key: CreateVehicleFocusedTextFieldKey, isFocused: Boolean) -> Unit,
    onSmartCardNumberEntered: (newValue: String) -> Unit,
    onImeAction: (ev: CreateVehicleScreenEvent) -> Unit,
    vehicleTypes: ApiResult<List<ResponseVehicleLoaderActivityTypeItem>?>,
    refreshVehicleType: () -> Unit,
    changeActivityType: (activityType: Int) -> Unit,
    activityType: Int?,
    onSaveButton: () -> Unit,
) {

    // With skipPartiallyExpanded set to false, the sheet may rest half-expanded before it is
    // dragged or animated to full height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false,
    )
    val background = MaterialTheme.colorScheme.background
    // Swiping the sheet down or tapping the scrim calls the same onDismissDialog as the close icon
    // in the header.
    ModalBottomSheet(
        onDismissRequest = { onDismissDialog() },
        sheetState = sheetState,
        containerColor = background
    ) {
        // Outer column holding the form content above a footer. The footer shows either the save
        // button or the save progress bar.
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.surface
                )
                .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 16.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)

                ) {
                    labelW700MelnoTia(
                        text = stringResource(id = CoreR.string.title_my_vehicles_create_or_update),
                        fontSize = 16.sp,
                        fontFamily = getFontsIranSansFaNumFamily()
                    )
                    // Tapping the icon dismisses the sheet through the same callback the sheet
                    // uses for its own dismiss request.
                    Icon(
                        painter = painterResource(id = CoreR.drawable.outline_close_24),
                        contentDescription = null,
                        modifier = Modifier.clickable { onDismissDialog() },
                        tint = MaterialTheme.colorScheme.error
                    )
                }
                Spacer(Modifier.height(6.dp))
                HorizontalDivider(thickness = 0.5.dp, color = Color.Gray)
                Spacer(Modifier.height(6.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.primaryContainer)
                        .padding(4.dp)
                ) {
                    labelW700MelnoTia(
                        text = stringResource(id = FeatureR.string.create_update_vehicle_title),
                        fontSize = 14.sp,
                        fontFamily = getFontsIranSansFaNumFamily()
                    )
                    Spacer(Modifier.height(8.dp))
                    labelW400MelnoTia(
                        text = stringResource(id = FeatureR.string.create_update_vehicle_description),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Justify,
                        fontFamily = getFontsIranSansFaNumFamily()
                    )
                }
                Spacer(Modifier.height(16.dp))
                // Focus changes are reported with the SMART_CARD key so the view model knows which
                // field changed. The Done key does not hide the keyboard directly; it sends
                // UpdateKeyboard(show = false) through onImeAction, and the view model decides
                // what to emit in response. The field is disabled while a save is in progress.
                InputFieldMelnoTia(
                    inputWrapper = smartCardInputWrapper,
                    onValueChange = onSmartCardNumberEntered,
                    labelResId = FeatureR.string.create_update_vehicle_smart_card,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(4.dp))
                        .focusRequester(smartCardFocusRequester)
                        .onFocusChanged { focusState ->
                            onTextFieldFocusChanged(
                                CreateVehicleFocusedTextFieldKey.SMART_CARD,
                                focusState.isFocused
                            )
                        },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    enabled = !visibleProgress,
                    onImeKeyAction = { onImeAction(CreateVehicleScreenEvent.UpdateKeyboard(show = false)) }
                )
                Spacer(Modifier.height(32.dp))
                labelW400MelnoTia(
                    text = stringResource(id = FeatureR.string.create_update_vehicle_activity_type),
                    fontSize = 14.sp,
                    lineHeight = 24.sp,
                    textColor = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Start,
                )
                // The bar is visible only while vehicle types are loading. In the Error and None
                // states nothing is drawn under the label.
                AnimatedVisibility(visible = vehicleTypes is ApiResult.Loading) {
                    LinearProgressIndicator()
                }

                // A Success result can carry a null list; the safe call below then renders an
                // empty group.
                if (vehicleTypes is ApiResult.Success) {
                    Spacer(Modifier.height(8.dp))

                    // Allows at most two chips per row, and weight(1f) splits each row's free
                    // space equally. For example, three types give two half-width chips on the
                    // first row and one chip spanning the whole second row.
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .selectableGroup(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        maxItemsInEachRow = 2,
                    ) {
                        vehicleTypes.data?.forEach { item ->
                            val selected = activityType != null && item.numeralValue == (activityType)
                            // selectable makes the whole chip a single click target with the
                            // RadioButton role, and a click reports the item's numeralValue. The
                            // end padding comes before the border, so the border is inset by 8dp
                            // on that side, in addition to the FlowRow spacing.
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center,
                                modifier = Modifier
                                    .weight(1f)
                                    .height(50.dp)
                                    .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
                                    .selectable(
                                        selected = selected,
                                        onClick = {
                                            changeActivityType(item.numeralValue)
                                        },
                                        role = Role.RadioButton
                                    )
                                    .border(
                                        BorderStroke(
                                            1.dp,
                                            when (activityType == null || item.numeralValue != (activityType)) {
                                                // This condition is the negation of selected.
                                                // Unselected chips get the outline color and the
                                                // selected chip gets the primary color, and the same
                                                // test drives the background and the label color
                                                // below.
                                                true -> MaterialTheme.colorScheme.outline
                                                else -> MaterialTheme.colorScheme.primary
                                            }
                                        ),
                                        RoundedCornerShape(8.dp)
                                    )
                                    .background(
                                        when (activityType == null || item.numeralValue != (activityType)) {
                                            true -> Color.Transparent
                                            else -> MaterialTheme.colorScheme.primaryContainer
                                        },
                                    )
                                    .clip(RoundedCornerShape(8.dp))
                                    .padding(8.dp)
                            ) {
                                // onClick is null, so the radio button handles no clicks itself.
                                // The enclosing selectable row handles clicks and selection
                                // semantics as a single element.
                                RadioButton(
                                    selected =
                                        activityType != null && item.numeralValue == (activityType),
                                    modifier = Modifier.size(16.dp),
                                    onClick = null,
                                    colors = RadioButtonDefaults.colors(
                                        selectedColor = MaterialTheme.colorScheme.primary,
                                        unselectedColor = MaterialTheme.colorScheme.surfaceContainerLow
                                    )
                                )
                                labelW700MelnoTia(
                                    text = item.display,
                                    fontSize = 12.sp,
                                    textColor = when (activityType == null || item.numeralValue != (activityType)) {
                                        true -> MaterialTheme.colorScheme.onBackground
                                        else -> MaterialTheme.colorScheme.primary
                                    },
                                    modifier = Modifier.padding(start = 8.dp)
                                )

                            }
                        }
                    }
                }
            }
            Spacer(Modifier.height(12.5.dp))

            // The save button and the progress bar swap on visibleProgress. The button is removed
            // from composition during a save, so it cannot be tapped again until the result
            // arrives.
            if (!visibleProgress)
                MelnoTiaElevatedButton(
                    buttonText = stringResource(id = CoreR.string.button_save),
                    onClickAction = {
                        onSaveButton()
                    },
                    buttonIcon = CoreR.drawable.ic_outline_check_circle_24,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 22.dp)
                )
            // Appears with an animation in place of the save button and keeps the same bottom
            // padding, so the footer height stays about the same.
            AnimatedVisibility(
                visible = visibleProgress,
                modifier = Modifier.padding(bottom = 22.dp)
            ) {
                LinearProgressIndicator()
            }
        }
    }
}
