/*
 * Builds the screen where a driver starts a new inspection by picking a vehicle, a loader and a
 * company from bottom sheets, then saving. The outer composable owns the view model, reads its
 * selection flows and keeps a local visibility flag for each sheet. It passes "open" callbacks and
 * current inputs down to a stateless form composable. Each sheet writes the chosen values back
 * through the view model's on…Entered methods, and the form shows them on the next recomposition.
 * The create response drives the progress flag and, on success, navigation. A screen event flow is
 * collected so the view model can hide the keyboard and clear focus.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.melnotia.simorgh.core.data.enums.TopAppBarActions
import com.melnotia.simorgh.core.designSystem.FontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.InputFieldTrailIconMelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.core.ui.utils.inputValidation.CreateVehicleScreenEvent
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectCompanyBottomSheetScreen
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectVehicleBottomSheetScreen
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectVehicleLoaderBottomSheetScreen
import com.melnotia.simorgh.feature.ui.myVehicle.CreateNewVehicleBottomSheet
import com.melnotia.simorgh.drivers.core.R
import com.melnotia.simorgh.drivers.feature.R as FeatureR
import kotlinx.coroutines.flow.collectLatest

@Composable
fun CreateDriverInspectionScreen(
    viewModel: CreateDriverInspectionViewModel = hiltViewModel(),
    navigateUp: () -> Unit,
    navigateToSupportScreen: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    navigateToMyCurrentDriverInspectionDetailsScreen: (driverInspectionId: String) -> Unit
) {
    //UI Controller, Context
    val activity = LocalActivity.current
    val context = LocalContext.current
    // LifecycleOwner
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // FocusManager
    val focusManager = LocalFocusManager.current
    // SoftwareKeyboardController
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    val vehicleListResult by viewModel.vehicleListState.collectAsStateWithLifecycle()
    val companyListResult by viewModel.companyListState.collectAsStateWithLifecycle()

    // Keyed on Unit, so these two view model calls run once each time the screen enters
    // composition. They are not repeated on recomposition, but they run again if the screen leaves
    // composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.getMyDriverVehicle()
        viewModel.getIsCurrentUserCompanyDTO()
    }

    // The five flags use remember, not rememberSaveable, so an activity recreation resets them and
    // any open sheet closes. Only visibleCreateProgress is driven by the create response; the
    // sheet flags change only through user taps and the sheets' callbacks.
    var visibleCreateProgress by remember { mutableStateOf(false) }
    var visibleVehicleSheet by remember { mutableStateOf(false) }
    var visibleCompanySheet by remember { mutableStateOf(false) }
    var visibleLoaderSheet by remember { mutableStateOf(false) }
    var visibleAddNewVehicle by remember { mutableStateOf(false) }

    //collect states
    val responseCreateDriverInspection by viewModel.responseCreateDriverInspection.collectAsStateWithLifecycle()

    // Each selection comes as a pair: the InputWrapper is what the read-only field shows, and the
    // id is handed to the matching sheet as its current selection.
    val vehicleInput by viewModel.vehicle.collectAsStateWithLifecycle()
    val vehicleId by viewModel.vehicleID.collectAsStateWithLifecycle()

    val companyInput by viewModel.company.collectAsStateWithLifecycle()
    val companyId by viewModel.companyID.collectAsStateWithLifecycle()

    val loaderInput by viewModel.loader.collectAsStateWithLifecycle()
    val loaderId by viewModel.loaderID.collectAsStateWithLifecycle()

    // This activity type is passed to the loader sheet as the selected vehicle's activity type; it
    // is set through the third argument of onVehicleEntered.
    val driverWorkingType by viewModel.activityType.collectAsStateWithLifecycle()

    // Loading sets the flag, and Error or Success clears it. None leaves it as it is.
    LaunchedEffect(responseCreateDriverInspection) {
        // Binding the subject to result lets the Success branch smart-cast it and read
        // result.data.
        when (val result = responseCreateDriverInspection) {
            is ApiResult.Error -> {
                visibleCreateProgress = false
            }

            ApiResult.Loading -> visibleCreateProgress = true
            is ApiResult.Success -> {
                visibleCreateProgress = false
                // The details screen is opened with the id from the create response, after the
                // progress flag has been cleared.
                navigateToMyCurrentDriverInspectionDetailsScreen(result.data.driverInspectionId)
            }

            ApiResult.None -> Unit
        }
    }


    // Remembered against the event flow and the lifecycle owner, so the flowWithLifecycle wrapper
    // is rebuilt only when either changes. The wrapper collects upstream only while the lifecycle
    // is at least STARTED, and it cancels collection below that state.
    val screenEvents = remember(viewModel.getScreenEvents(), lifecycleOwner) {
        viewModel.getScreenEvents().flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }
    // The constant key starts one collector that survives recomposition. collectLatest would
    // cancel an unfinished handler when a newer event arrives, but this handler does not suspend.
    LaunchedEffect("events") {
        screenEvents.collectLatest { event ->
            when (event) {
                CreateVehicleScreenEvent.ClearFocus -> {
                    // The keyboard is hidden first, then clearFocus(true) forces focus off the
                    // current field even if that field would otherwise keep it.
                    softwareKeyboardController?.hide()
                    focusManager.clearFocus(true)
                }
                else -> Unit
            }
        }
    }
    //UI
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.primaryContainer)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //TopAppBar
        ApplicationTopAppBar(title = stringResource(R.string.title_my_current_driver_inspection_create_new_one),
            modifier = Modifier,
            isShowNavigateUp = true,
            isShowSupport = true,
            appBarButtonAction = {
                when (it) {
                    // Only NavigateUp and GoToSupport are acted on; the else branch ignores any
                    // other action the bar reports.
                    TopAppBarActions.NavigateUp -> {
                        navigateUp.invoke()
                    }

                    TopAppBarActions.GoToSupport -> navigateToSupportScreen.invoke()
                    else -> Unit
                }
            })
        Spacer(modifier = Modifier.height(48.dp))
        // The arguments are positional and must follow the parameter order of
        // CreateDriverInspection: progress flag, then opener and input for vehicle, company and
        // loader, then the add-vehicle opener. Each opener lambda ignores its Boolean argument, so
        // visibleVehicle(false) would still open the sheet.
        CreateDriverInspection(visibleCreateProgress,
            { visibleVehicleSheet = true }, vehicleInput, { visibleCompanySheet = true }, companyInput,
            { visibleLoaderSheet = true }, loaderInput, { visibleAddNewVehicle = true },
            postCreateDriverInspection = {
                viewModel.onImeAction(CreateVehicleScreenEvent.ClearFocus)
            })
    }
    // Each sheet is in composition only while its flag is true, so showBottomSheet is always true
    // here and dismissing removes the sheet from composition.
    if (visibleVehicleSheet) {
        // selectVehicle always replaces the vehicle. It replaces the loader only when the vehicle
        // brings both a loader id and a name, so a vehicle without a loader leaves the earlier
        // loader in place. navigateToCreateVehicle closes this sheet and opens the add-vehicle
        // sheet in one callback, so the two are never shown together.
        SelectVehicleBottomSheetScreen(
            showBottomSheet = visibleVehicleSheet,
            selectedVehicleID = vehicleId,
            onDismiss = { visibleVehicleSheet = false },
            navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
            selectVehicle = { id, smartCardNumber, loaderFullName, loaderId, activityType ->
                viewModel.onVehicleEntered(smartCardNumber, id, activityType)
                if (loaderId != null && loaderFullName != null)
                    viewModel.onLoaderEntered(loaderFullName, loaderId)
                visibleVehicleSheet = false
            },
            navigateToCreateVehicle = { visibleVehicleSheet = false; visibleAddNewVehicle = true }
        )
    }
    // The loader sheet gets both the current loader id and the activity type of the chosen
    // vehicle.
    if (visibleLoaderSheet) {
        SelectVehicleLoaderBottomSheetScreen(
            showBottomSheet = visibleLoaderSheet,
            selectedVehicleLoaderID = loaderId,
            selectedVehicleActivityType = driverWorkingType,
            onDismiss = { visibleLoaderSheet = false },
            navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
            selectVehicleLoader = { _id: String, loaderFullName: String ->
                viewModel.onLoaderEntered(loaderFullName, _id)
                visibleLoaderSheet = false
            })
    }
    // Choosing a company writes its title and id through onCompanyEntered, then closes the sheet.
    if (visibleCompanySheet) {
        SelectCompanyBottomSheetScreen(
            showBottomSheet = visibleCompanySheet,
            selectedCompanyID = companyId,
            onDismiss = { visibleCompanySheet = false },
            navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
            selectCompany = { _id: String, companyTitle: String ->
                viewModel.onCompanyEntered(companyTitle, _id)
                visibleCompanySheet = false
            }
        )
    }
    // The loader is treated here the same way as in selectVehicle: it is set only when both id
    // and name are non-null.
    if (visibleAddNewVehicle) {
        // The sheet flag is cleared before the view model is updated, so the new vehicle fills the
        // field once the sheet is gone.
        CreateNewVehicleBottomSheet(
            onDismissDialog = { visibleAddNewVehicle = false },
            successAddNewVehicle = { smartCardNumber, vehicleId, activityType, loaderId, loaderFullName ->
                visibleAddNewVehicle = false
                viewModel.onVehicleEntered(smartCardNumber, vehicleId, activityType)
                if (loaderId != null && loaderFullName != null)
                    viewModel.onLoaderEntered(loaderFullName, loaderId)

            })
    }
}
/**
 * Stateless form: it holds only interaction sources and reports taps through the callbacks it
 * receives. Every field and the save button read the same progress flag, so a pending request
 * disables the three fields and swaps the save button for a loader.
 */
@Composable
private fun CreateDriverInspection(
    visibleCreateInspectionProgress: Boolean,
    visibleVehicle: (Boolean) -> Unit,
    vehicleInput: InputWrapper,
    visibleCompany: (Boolean) -> Unit,
    companyInput: InputWrapper,
    visibleLoader: (Boolean) -> Unit,
    loaderInput: InputWrapper,
    visibleAddNewVehicle: (Boolean) -> Unit,
    postCreateDriverInspection: () -> Unit
) {
    // The fields are read-only and their onValueChange is a no-op, so a tap is detected through
    // the press state of this interaction source. The effect is keyed on the Boolean, so it fires
    // when a press starts (false to true). Releasing sets it back to false and does nothing, which
    // means the sheet opens as soon as the finger goes down.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressedVehicle = interactionSource.collectIsPressedAsState().value// true if the user is pressing the vehicle field

    LaunchedEffect(isPressedVehicle) {
        if (isPressedVehicle) {
            visibleVehicle(true)
        }
    }
    // Same press-to-open pattern as the vehicle field, for the company sheet.
    val interactionSourceCompany = remember { MutableInteractionSource() }
    val isPressedCompany =
        interactionSourceCompany.collectIsPressedAsState().value

    LaunchedEffect(isPressedCompany) {
        if (isPressedCompany) {
            visibleCompany(true)
        }
    }
    // Same press-to-open pattern, for the loader sheet.
    val interactionSourceLoader = remember { MutableInteractionSource() }
    val isPressedLoader =
        interactionSourceLoader.collectIsPressedAsState().value

    LaunchedEffect(isPressedLoader) {
        if (isPressedLoader) {
            visibleLoader(true)
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The gray 1dp border and light surface set the card apart from the screen's
        // primaryContainer background.
        Card(
            modifier = Modifier, colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerLow
            ), elevation = CardDefaults.cardElevation(2.dp), border = BorderStroke(1.dp, Color.Gray)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This header block uses primaryContainer as its background, so it stands out
                // inside the card.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.primaryContainer),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    labelW700MelnoTia(
                        text = stringResource(id = FeatureR.string.driver_inspection_create_new_one_title),
                        fontSize = 14.sp, fontFamily = FontsIranSansFaNumFamily
                    )
                    Spacer(modifier = Modifier.height(height = 8.dp))
                    labelW400MelnoTia(text = stringResource(id = FeatureR.string.driver_inspection_create_new_one_description),
                        fontSize = 14.sp,
                        fontFamily = FontsIranSansFaNumFamily,
                        textAlign = TextAlign.Justify)
                }
                Spacer(modifier = Modifier.height(height = 16.dp))
                // IntrinsicSize.Min gives the row the height of its tallest child, so the plus
                // button's fillMaxHeight matches the vehicle field. The button's 24dp top padding
                // pushes it down within that height.
                Row(modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the field all the width left after the 8dp spacer and the
                    // plus button. The sheet can open from the trailing icon or from a press on
                    // the field itself.
                    InputFieldTrailIconMelnoTia(modifier = Modifier
                        .weight(1f)
                        .clip(shape = RoundedCornerShape(4.dp)),
                        inputWrapper = vehicleInput,
                        labelResId = FeatureR.string.driver_inspection_create_new_one_vehicle,
                        trailIcon = R.drawable.ic_angle_down,
                        onValueChange = {}, onImeKeyAction = {},
                        enabled = !visibleCreateInspectionProgress,
                        readOnly = true,
                        trailIconClicked = {
                            visibleVehicle(true)
                        },
                        interactionSource = interactionSource)
                    Spacer(modifier = Modifier.width(8.dp))
                    MelnoTiaElevatedButton(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .fillMaxHeight(), buttonIcon = R.drawable.ic_plus
                    ) {
                        // The plus button opens the add-vehicle sheet. Its successAddNewVehicle fills
                        // the vehicle field as a selection would.
                        visibleAddNewVehicle(true)
                    }
                }
                Spacer(modifier = Modifier.height(height = 16.dp))
                // On screen the loader field sits between the vehicle and company fields, while
                // the opener arguments come in vehicle, company, loader order.
                InputFieldTrailIconMelnoTia(modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape = RoundedCornerShape(4.dp)),
                    inputWrapper = loaderInput,
                    labelResId = FeatureR.string.driver_inspection_create_new_one_loader,
                    trailIcon = R.drawable.ic_angle_down,
                    onValueChange = {}, onImeKeyAction = {},
                    enabled = !visibleCreateInspectionProgress,
                    readOnly = true,
                    trailIconClicked = { visibleLoader(true) },
                    interactionSource = interactionSourceLoader)
                Spacer(modifier = Modifier.height(16.dp))
                // Company field: same setup as the loader field, with the company input and its
                // own interaction source.
                InputFieldTrailIconMelnoTia(modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape = RoundedCornerShape(4.dp)),
                    inputWrapper = companyInput,
                    labelResId = FeatureR.string.driver_inspection_create_new_one_company,
                    trailIcon = R.drawable.ic_angle_down,
                    onValueChange = {}, onImeKeyAction = {},
                    enabled = !visibleCreateInspectionProgress,
                    readOnly = true,
                    trailIconClicked = { visibleCompany(true) },
                    interactionSource = interactionSourceCompany)
            }
        }
        // The weighted spacer takes the leftover height, which pushes the save button and loader
        // below the card to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
        // The save button is removed while a request is in progress, so it cannot be tapped again
        // until Error or Success sets the flag back to false.
        if (!visibleCreateInspectionProgress) {
            // The click only calls the postCreateDriverInspection callback. From the outer screen
            // that callback sends ClearFocus through onImeAction.
            MelnoTiaElevatedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 22.dp),
                buttonText = stringResource(id = R.string.button_save),
                buttonIcon = R.drawable.ic_outline_check_circle_24,
                onClickAction = { postCreateDriverInspection() }
            )
        }
        // The loader animates in and out with the progress flag, while the save button above is
        // added and removed without animation. The 22dp bottom padding matches the save button's,
        // so the bottom spacing stays the same as they swap.
        AnimatedVisibility(
            modifier = Modifier.padding(bottom = 22.dp), visible = visibleCreateInspectionProgress
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LoadingStateList(8.dp, 8.dp, false)
            }
        }
    }
}
@Preview(showSystemUi = true)
@Composable
fun CreateDriverInspectionPreviewLight() {
    SimorghTheme {
    }
}
