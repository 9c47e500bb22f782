/*
 * Builds the screen for starting a new driver inspection and keeps the device's location flowing
 * into the view model while it is shown. The entry composable collects the chosen vehicle, company
 * and loader, plus their ids, from the view model. It passes them to a stateless form and to three
 * bottom sheets, and writes each picker's selection back through the view model's setters. A
 * collector on the create-request result toggles the spinner and, on success, navigates to the
 * details screen with the returned id. The location half runs in order: a one-time effect checks
 * and requests permissions, and a SideEffect watches for the grant so it can raise the GPS dialog.
 * getUserLocationAndSaveOnViewModel then checks location settings and streams fixes into the view
 * model's latitude and longitude.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.InputFieldTrailIconMelnoTia
import com.melnotia.simorgh.core.designSystem.component.LoadingIndicatorMelnoTia
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.component.TopAppBarMelnoTia
import com.melnotia.simorgh.core.ui.utils.inputValidation.CreateVehicleScreenEvent
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.core.utils.checkPermission
import com.melnotia.simorgh.core.utils.LocationUtil
import com.melnotia.simorgh.drivers.feature.R
import com.melnotia.simorgh.drivers.core.R as CoreR
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SelectCompanyCreateDriverInspectionBottomSheetScreen
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SelectVehicleCreateDriverInspectionBottomSheetScreen
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SelectVehicleLoaderCreateDriverInspectionBottomSheetScreen
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

/**
 * Selections, dialog flags and coordinates live in the Hilt view model as flows, while the spinner
 * and the three sheet flags are local state. A Hilt view model outlives recomposition, but this
 * local state is reset when the composable leaves composition.
 */
@Composable
fun CreateDriverInspectionScreen(
    model: CreateDriverInspectionViewModel = hiltViewModel(),
    navigateUp: () -> Unit,
    navigateToSupportScreen: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    navigateToCreateVehicle: () -> Unit,
    navigateToMyCurrentDriverInspectionDetailsScreen: (id: String) -> Unit
) {
    // The context builds LocationUtil, checks permissions in the launch effect and starts the app
    // details settings activity.
    val context = LocalContext.current
    // Only the create-request collector writes this: true for ApiResult.Loading and false for
    // every other result. The form gets it as isLoading, which disables the fields and swaps the
    // save button for the spinner.
    val visibleProgress = remember { mutableStateOf(false) }
    // Each picker flag opens its sheet while true; the form sets it and the sheet callbacks clear
    // it on dismiss, selection or navigation.
    val visibleVechile = remember { mutableStateOf(false) }
    val visibleCompany = remember { mutableStateOf(false) }
    val visibleLoader = remember { mutableStateOf(false) }

    val responseCreateDriverInspestion = model.responseCreateDriverInspection.collectAsStateWithLifecycle()
    // Names and ids are collected separately: the wrapper text fills the read-only field, and the
    // id is handed to the matching sheet as selectedId.
    val vehicleInputWrapper = model.vehicle.collectAsStateWithLifecycle()
    val vehicleIdInputWrapper = model.vehicleID.collectAsStateWithLifecycle()
    val companyInputWrapper = model.company.collectAsStateWithLifecycle()
    val companyIdInputWrapper = model.companyID.collectAsStateWithLifecycle()
    val loaderInputWrapper = model.loader.collectAsStateWithLifecycle()
    val loaderIdInputWrapper = model.loaderID.collectAsStateWithLifecycle()
    // The loader sheet receives this; the vehicle sheet's onClick passes its activity type into
    // onVehicleEntered.
    val activityType = model.activityType.collectAsStateWithLifecycle()

    // The Unit key starts this collector once for the life of the composable. collectLatest
    // cancels a handler that is still running when a newer result arrives, and each new Success
    // navigates again.
    LaunchedEffect(key1 = Unit, block = {
        model.responseCreateDriverInspection.collectLatest {
            // The branch reads the item just emitted by collectLatest.
            when (val response = it) {
                is ApiResult.Loading -> visibleProgress.value = true
                is ApiResult.Success -> {
                    visibleProgress.value = false
                    // The id from the successful response picks which details screen opens.
                    navigateToMyCurrentDriverInspectionDetailsScreen(response.data.id)
                }
                else -> visibleProgress.value = false
            }
        }
    })

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The remember is keyed on the flow and the lifecycle owner, so the gated wrapper is rebuilt
    // only when either one changes. flowWithLifecycle stops collecting upstream below STARTED and
    // starts again when the lifecycle returns to it.
    val screenEvents = remember(model.screenEvents, lifecycleOwner) {
        model.screenEvents.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }
    // The constant key starts this collector once; only ClearFocus is acted on, by hiding the soft
    // keyboard and dropping focus.
    LaunchedEffect(key1 = "events", block = {
        screenEvents.collectLatest { event ->
            when (event) {
                is CreateVehicleScreenEvent.ClearFocus -> {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }
                else -> Unit
            }
        }
    })


    //Location services and Permissions
    val activity = LocalActivity.current

    // These three flags drive the GPS dialog, the permission dialog and whether the permission
    // dialog's button opens app settings instead of the system prompt.
    val showPermissionDialog by model.showPermissionDialog.collectAsState() // using this as it will observe changes
    val showLocationDialog by model.showLocationDialog.collectAsState() // using this as it will observe changes
    val launchAppSettings by model.launchAppSetting.collectAsState()


    // Fine and coarse are always requested together, and the rest of the code treats either one
    // being granted as enough.
    val permissionsRequested = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    // Any granted permission is enough to request location; otherwise each denial is checked.
    val multiplePermissionsRequestLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { permissionsMap ->
            if (permissionsMap.values.any { it }) {
                // Location updates start straight from the permission result, without waiting for
                // the SideEffect to notice the grant.
                model.updateShowPermissionDialog(false)
                getUserLocationAndSaveOnViewModel(activity!!, model)
            } else permissionsRequested.forEach { permission ->
                // Check if the current permission was not granted
                if (permissionsMap[permission] == false) {
                    // Check if we need to show a rationale for the current permission
                    val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        activity!!,
                        permission
                    )
                    // A denied permission with no rationale (for example after the user chose not
                    // to be asked again) marks the next dialog tap to open app details settings.
                    if (!shouldShowRationale) {
                        // If shouldShowRequestPermissionRationale returns false and the permission is not granted,
                        // it might be denied permanently, so the app settings are opened instead.
                        model.updateLaunchAppSettings(true)
                    }
                    // This runs for each denied entry, so with both denied the flag is set twice
                    // to the same value.
                    model.updateShowPermissionDialog(true)
                }
            }
        }
    )

    // One LocationUtil is kept across recompositions, and gpsStatus keeps its provider state.
    val locationUtil = remember { LocationUtil(context) }
    // gpsStatus itself is never reassigned in this code, so the GPS dialog check reacts only to
    // changes of the inner value it reads.
    val gpsStatus = remember { mutableStateOf(locationUtil.gpsProviderState) }
    // It starts false, so the first SideEffect that sees a granted permission, including one
    // already held at launch, counts it as a false-to-true change.
    val isPermissionGranted = remember { mutableStateOf(false) }

    // Runs after every successful composition; the location dialog flag is set to true only when
    // permission becomes held.
    SideEffect {
        // A non-null Activity host is required, because the non-null assertion throws without one;
        // the result is compared with the previous composition's value.
        val granted = checkPermission(activity!!, permissionsRequested)

        // For example, denied then granted: the next composition sees granted true while the
        // stored value is false, so the dialog flag is raised once. Later compositions see true
        // and true and leave the flag alone.
        if (granted && !isPermissionGranted.value) {
            model.updateShowLocationDialog(true)
        }
        // The value is stored after the comparison so the next run compares against it. Because
        // shouldTrackLocation reads this state during composition, changing it triggers a
        // recomposition.
        isPermissionGranted.value = granted
    }

    // The constant key runs this once per entry into composition. A held permission starts
    // location updates at once; otherwise each missing permission is looked at in turn.
    LaunchedEffect(key1 = true) {

        // Each missing permission either shows the rationale dialog or launches the request for
        // the whole array; the launcher is called at most once.
        if (!isPermissionGranted.value) {
            // Both entries go out in one launch, so this flag stops a second launch when both
            // permissions are missing.
            var requestLaunched = false
            permissionsRequested.forEach { permission ->
                val isGranted: Boolean = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                Timber.d("isGranted " + isGranted)
                if (!isGranted) {
                    val isShouldShowRationale: Boolean =
                        ActivityCompat.shouldShowRequestPermissionRationale(activity!!, permission)
                    Timber.d("isShouldShowRationale " + isShouldShowRationale)
                    // For example, with fine denied and rationale true, and coarse denied and
                    // rationale false, one pass both raises the permission dialog and launches the
                    // request.
                    if (isShouldShowRationale) {
                        model.updateShowPermissionDialog(true)
                    } else if (!requestLaunched) {
                        requestLaunched = true
                        multiplePermissionsRequestLauncher.launch(permissionsRequested)
                    }
                }
            }
        } else {
            // This path relies on isPermissionGranted already reflecting a grant when the effect
            // runs.
            getUserLocationAndSaveOnViewModel(activity!!, model)
        }

    }

    // Tracking runs only while a permission is held and the location dialog flag is false.
    val shouldTrackLocation = isPermissionGranted.value && !showLocationDialog
    // Keyed on the boolean, so each flip disposes the previous run and starts a new one. A run
    // with a false key neither starts nor stops the util.
    DisposableEffect(shouldTrackLocation) {
        if (shouldTrackLocation) {
            locationUtil.start()
        }
        // onDispose captures its own run's key, so stop is called only for runs that called start,
        // whether the key flips or the screen leaves composition.
        onDispose { if (shouldTrackLocation) locationUtil.stop() }
    }

    // The dialog needs both the flag raised by the permission grant and the inner GPS state being
    // false.
    if (!gpsStatus.value.value && showLocationDialog) {
        IsLocationEnable(context = context,
            onDismiss = { model.updateShowLocationDialog(false) },
            onEnableLocationClick = {

                val intent =
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Uri.fromParts("package", activity?.packageName, null))
                try {
                    // If no activity accepts the intent carrying package data, the catch retries
                    // with the bare settings action.
                    activity?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    val viewIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    activity?.startActivity(viewIntent)
                }

                model.updateShowLocationDialog(false)

            })
    }


    // The button's effect depends on launchAppSettings: true opens the app details settings and
    // clears the flag, false shows the system permission prompt again.
    if (showPermissionDialog) {
        PermissionAlertDialog(
            onDismiss = { model.updateShowPermissionDialog(false) },
            onEnableLocationClick = {

                model.updateShowPermissionDialog(false)

                if (launchAppSettings) {

                    val intent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity?.packageName, null))
                    // The app details screen for this package is opened with a null options
                    // bundle.
                    context.startActivity(intent, null)
                    // The flag is cleared so later dialogs fall back to the system prompt unless
                    // another denial without rationale sets it again.
                    model.updateLaunchAppSettings(false)
                } else {
                    multiplePermissionsRequestLauncher.launch(permissionsRequested)
                }
            }
        )
    }

    // The form gets only values and callbacks; the three visibility lambdas ignore their argument
    // and set the local flags to true.
    CreateDriverInspection(
        isLoading = visibleProgress.value,
        navigateUp = { navigateUp() },
        navigateToSupportScreen = { navigateToSupportScreen() },
        visibleVechile = { visibleVechile.value = true },
        vehicleInputWrapper = vehicleInputWrapper.value,
        visibleCompany = { visibleCompany.value = true },
        companyInputWrapper = companyInputWrapper.value,
        visibleLoader = { visibleLoader.value = true },
        loaderInputWrapper = loaderInputWrapper.value,

        onSave = { model.onImeAction(CreateVehicleScreenEvent.ClearFocus) }) // Hide keyboard on "onSave" button click
    // All three sheets are always composed, and showBottomSheet decides whether each one is
    // visible.
    SelectVehicleCreateDriverInspectionBottomSheetScreen(
        showBottomSheet = visibleVechile.value,
        selectedId = vehicleIdInputWrapper.value,
        onDismiss = {
            visibleVechile.value = false
        },
        navigateToLogOutDialogScreen = { navigateToLogOutDialogScreen() },
        onClick = { id, smartCardNumber, loaderName, loaderId, vehicleActivityType ->
            model.onVehicleEntered(smartCardNumber, id, vehicleActivityType)
            if (loaderId != null && loaderName != null) {
                // A loader is written only when the vehicle sheet returns both a name and an id;
                // otherwise onLoaderEntered is not called and the view model keeps its current
                // loader.
                model.onLoaderEntered(loaderName, loaderId)
            }
            visibleVechile.value = false
        },
        navigateToCreateVehicle = {
            navigateToCreateVehicle()
            visibleVechile.value = false
        }
    )
    // Choosing a company writes its name and id to the view model, then closes the sheet.
    SelectCompanyCreateDriverInspectionBottomSheetScreen(
        showBottomSheet = visibleCompany.value,
        selectedId = companyIdInputWrapper.value,
        onDismiss = {
            visibleCompany.value = false
        },
        navigateToLogOutDialogScreen = { navigateToLogOutDialogScreen() },
        onClick = { id, name ->
            model.onCompanyEntered(name, id)
            visibleCompany.value = false
        },
    )
    // The loader sheet gets the current activity type along with the selected loader id.
    SelectVehicleLoaderCreateDriverInspectionBottomSheetScreen(
        showBottomSheet = visibleLoader.value,
        selectedId = loaderIdInputWrapper.value,
        activityType = activityType.value,
        onDismiss = {
            visibleLoader.value = false
        },
        navigateToLogOutDialogScreen = { navigateToLogOutDialogScreen() },
        onClick = { id, name ->
            model.onLoaderEntered(name, id)
            visibleLoader.value = false
        },
    )
}

/**
 * Holds no data state of its own, only interaction sources that turn taps on the read-only fields
 * into sheet-open requests.
 */
@Composable
private fun CreateDriverInspection(
    isLoading: Boolean,
    navigateUp: () -> Unit,
    navigateToSupportScreen: () -> Unit,
    visibleVechile: (Boolean) -> Unit,
    vehicleInputWrapper: InputWrapper,
    visibleCompany: (Boolean) -> Unit,
    companyInputWrapper: InputWrapper,
    visibleLoader: (Boolean) -> Unit,
    loaderInputWrapper: InputWrapper,
    onSave: () -> Unit
) {
    // The fields are read-only, so a tap is detected as a press interaction instead of a value
    // change, and it opens the sheet just as the trailing icon does.
    val interactionSourceVechileTextField = remember { MutableInteractionSource() }
    val isPressedVechileTextField = interactionSourceVechileTextField.collectIsPressedAsState()
    // The pressed state is the key, so the effect restarts on each press and each release but acts
    // only when pressed, opening the sheet once per press.
    LaunchedEffect(key1 = isPressedVechileTextField.value, block = {

        if (isPressedVechileTextField.value) {
            visibleVechile(true)
        }
    })
    // The company field uses the same press-to-open pattern, with its own interaction source.
    val interactionSourseCompanyTextField = remember { MutableInteractionSource() }
    val isPressedCompanyTextField = interactionSourseCompanyTextField.collectIsPressedAsState()
    LaunchedEffect(key1 = isPressedCompanyTextField.value, block = {

        if (isPressedCompanyTextField.value) {
            visibleCompany(true)
        }
    })

    // The loader field does the same, tied to the loader sheet flag.
    val interactionSourseLoaderTextField = remember { MutableInteractionSource() }
    val isPressedLoaderTextField = interactionSourseLoaderTextField.collectIsPressedAsState()
    LaunchedEffect(key1 = isPressedLoaderTextField.value, block = {

        if (isPressedLoaderTextField.value) {
            visibleLoader(true)
        }
    })

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.primaryContainer)
            .padding(horizontal = 24.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {

        val titleTopAppBar = stringResource(CoreR.string.title_my_current_driver_inspection_create_new_one)
        TopAppBarMelnoTia(modifier = Modifier, title = titleTopAppBar, hasNavigateUpAction = true, navigateUp = { navigateUp() }, hasSupportAction = true, supportOnClick = { navigateToSupportScreen() })

        Spacer(modifier = Modifier.height(48.dp))

        // onValueChanged does nothing because the field is read-only. Disabling it while loading
        // blocks new selections during the request.
        InputFieldTrailIconMelnoTia(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp)),
            labelResource = R.string.driver_inspection_create_new_one_vehicle,
            iconResource = CoreR.drawable.ic_angle_down,
            inputWrapper = vehicleInputWrapper,
            onValueChanged = { },
            enabled = if (isLoading) false else true,
            readOnly = true,
            onTrailingIconClick = { visibleVechile(true) },
            interactionSource = interactionSourceVechileTextField
        )

        Spacer(modifier = Modifier.height(16.dp))

        InputFieldTrailIconMelnoTia(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp)),
            labelResource = R.string.driver_inspection_create_new_one_company,
            iconResource = CoreR.drawable.ic_angle_down,
            inputWrapper = companyInputWrapper,
            onValueChanged = { },
            enabled = if (isLoading) false else true,
            readOnly = true,
            onTrailingIconClick = { visibleCompany(true) },
            interactionSource = interactionSourseCompanyTextField
        )

        Spacer(modifier = Modifier.height(16.dp))

        InputFieldTrailIconMelnoTia(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp)),
            labelResource = R.string.driver_inspection_create_new_one_loader,
            iconResource = CoreR.drawable.ic_angle_down,
            inputWrapper = loaderInputWrapper,
            onValueChanged = { },
            enabled = if (isLoading) false else true,
            readOnly = true,
            onTrailingIconClick = { visibleLoader(true) },
            interactionSource = interactionSourseLoaderTextField
        )


        // The weight takes all the remaining height, which pins the save button or spinner to the
        // bottom of the column.
        Spacer(modifier = Modifier.weight(1.0f))

        // While loading, the button is removed and the animated spinner takes its place, so save
        // cannot be tapped again mid-request.
        if (!isLoading) {
            MelnoTiaElevatedButton(modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 22.dp),
                labelString = stringResource(CoreR.string.button_save),
                iconButton = CoreR.drawable.ic_outline_check_circle_24,
                onClick = { onSave() }
            )
        }

        AnimatedVisibility(
            modifier = Modifier.padding(bottom = 22.dp),
            visible = isLoading
        ) {
            LoadingIndicatorMelnoTia()
        }

    }

}

/**
 * The preview renders the form with empty InputWrappers and no-op callbacks, with no view model.
 */
@Preview(showBackground = false)
@Composable
fun CreateDriverInspectionPreviewLight() {
    SimorghTheme {
        CreateDriverInspection(
            isLoading = false,
            navigateUp = {},
            navigateToSupportScreen = {},
            visibleCompany = {},
            visibleVechile = {},
            visibleLoader = {},
            vehicleInputWrapper = InputWrapper(),
            companyInputWrapper = InputWrapper(),
            loaderInputWrapper = InputWrapper(),
            onSave = {},
        )
    }
}

/**
 * The lint suppression rests on the permission check inside; with neither permission granted the
 * function returns without registering anything.
 */
@SuppressLint("MissingPermission")
private fun getUserLocationAndSaveOnViewModel(
    activityContext: Activity,
    viewModel: CreateDriverInspectionViewModel
) {
    val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activityContext)

    // Either fine or coarse is enough, mirroring the any-granted rule in the permission result
    // handler.
    if (ContextCompat.checkSelfPermission(
            activityContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(
            activityContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        // Getting the user's latest location
        val locationRequest = LocationRequest.Builder(
            PRIORITY_HIGH_ACCURACY,
            10000 // Update interval in milliseconds
        ).setMinUpdateIntervalMillis(
            2000 // Fastest update interval in milliseconds
        ).build()

        // The settings check is built from the same request that will later be used for updates,
        // so both describe the same accuracy and intervals.
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val settingsClient = LocationServices.getSettingsClient(activityContext)
        // checkLocationSettings returns an asynchronous Task, and the two listeners below handle
        // its outcome.
        val task = settingsClient.checkLocationSettings(builder.build())

        // Create a location callback to be notified of location updates
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // One result can carry several fixes; each one is logged and written in order, so
                // the view model ends up holding the last fix of the batch.
                locationResult.locations.forEach { location ->
                    // Use the updated latitude and longitude of the user's location
                    Timber.d("latitude:" + location.latitude.toString() + " longitude:" + location.longitude.toString())

                    // Latitude and longitude are set by two separate calls, so between them the
                    // view model briefly holds a new latitude with the old longitude.
                    viewModel.setLatitude(location.latitude)
                    viewModel.setLongitude(location.longitude)
                }
            }
        }

        // We attempt to get the latest location updates if we are able to determine the location settings
        task.addOnSuccessListener {
            // Callbacks run on the main thread, until the view model is cleared with its screen.
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
            // Each successful call registers its own callback and closeable. When this function
            // runs twice, for example from both the permission result and the launch effect, both
            // callbacks stay active until the view model clears them.
            viewModel.addCloseable { fusedLocationProviderClient.removeLocationUpdates(locationCallback) }
        }

        // In case the location settings are not satisfied, for example if the gps is off
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult()
                    exception.startResolutionForResult(activityContext, 123)
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }
        }
    } else {
        return
    }

}
