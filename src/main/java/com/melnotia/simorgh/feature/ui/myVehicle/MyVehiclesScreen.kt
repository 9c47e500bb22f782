/*
 * Shows the driver's vehicle list screen and its create and delete bottom sheets. MyVehiclesScreen
 * collects the view model's ApiResult state, starts the first fetch and keeps the local flags and
 * the selected id that decide which sheet is shown. It passes the state and callbacks down to the
 * stateless MyVehicles, which picks the error, loading or success layout from the ApiResult
 * variant. Retrying, adding a vehicle and reloading after a delete all call getMyVehicles again,
 * so the collected state produces the refreshed list.
 */
package com.melnotia.simorgh.feature.ui.myVehicle

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnotia.simorgh.core.data.enums.TopAppBarActions
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.network.responseModel.myVehicles.MyVehiclesValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.ListIsEmpty
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedIconButton
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.drivers.core.R
import timber.log.Timber

@Composable
fun MyVehiclesScreen(
    viewModel: MyVehiclesViewModel = hiltViewModel(),
    navigateToLogOutDialogScreen: () -> Unit,
    navigateToSupportScreen: () -> Unit,
) {

    // The delegate re-reads the view model's flow on each emission, and collection pauses while
    // the lifecycle is below STARTED, so a backgrounded screen does not consume updates.
    val state: ApiResult<List<MyVehiclesValueItem>> by viewModel.responseMyVehicles.collectAsStateWithLifecycle()
    // Keying on Unit runs the fetch once when the screen enters composition, not on each
    // recomposition; leaving and re-entering composition fetches again.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.getMyVehicles()
    })
    // Holds the id picked from a row's delete action, and null when no delete is pending; clearing
    // it on dismiss and on reload keeps a later sheet from getting a stale id.
    var selectedVehicleId by remember {
        mutableStateOf<String?>(null)
    }
    var showDeleteVehicleDialog by remember { mutableStateOf(false) }
    // The sheet exists only while the flag is true; dismissing it resets both the flag and the
    // selected id.
    if (showDeleteVehicleDialog) {
        DeleteVehicleBottomSheet(
            vehicleId = selectedVehicleId,
            reloadMyVehicleList = {
                selectedVehicleId = null
                viewModel.getMyVehicles()
            },
            onDismissDialog = {
                showDeleteVehicleDialog = false
                selectedVehicleId = null
            },
        )
    }
    var showCreateVehicleDialog by remember { mutableStateOf(false) }
    if (showCreateVehicleDialog) {
        // The values passed back on success are not used here; the sheet closes and the list is
        // fetched again so the new vehicle shows up.
        CreateNewVehicleBottomSheet(
            onDismissDialog = {
                showCreateVehicleDialog = false
            },
            successAddNewVehicle = { smartCardNumber,
                         vehicleId,
                         activityType,
                         vehicleCode,
                         vehiclePlate,
                         ->
                showCreateVehicleDialog = false
                viewModel.getMyVehicles()
            })
    }
    // MyVehicles gets only callbacks and the current state, so all state changes stay in this
    // composable.
    MyVehicles(
        appBarButtonAction = {
            when (it) {
                // Only the support action is handled; any other top bar action does nothing.
                TopAppBarActions.GoToSupport -> {
                    navigateToSupportScreen()
                }

                else -> {}
            }
        },
        myVehiclesState = state,
        reloadMyVehicleList = {
            viewModel.getMyVehicles()
        },
        navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
        navigateToCreateOrUpdateVehicle = {
            showCreateVehicleDialog=true
        },
        showDeleteVehicleDialog = {
            selectedVehicleId = it
            Timber.d("selectedVehicleId $selectedVehicleId")
            showDeleteVehicleDialog=true
        }
    )

}

@Composable
private fun MyVehicles(
    appBarButtonAction: (TopAppBarActions) -> Unit,
    myVehiclesState: ApiResult<List<MyVehiclesValueItem>>,
    reloadMyVehicleList: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    navigateToCreateOrUpdateVehicle: () -> Unit,
    showDeleteVehicleDialog: (selectedVehicleID: String) -> Unit,
) {
    ConstraintLayout(modifier = Modifier
        .background(color = MaterialTheme.colorScheme.surface)
        .padding(horizontal = 24.dp)) {
        // One reference for the floating add button, which is pinned to the bottom end of the
        // layout over the column.
        val (addVehicle) = createRefs()
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            ApplicationTopAppBar(
                modifier = Modifier.height(56.dp),
                title = stringResource(R.string.bottom_nav_title_vehicle_list),
                titleTextColor = MaterialTheme.colorScheme.onSurface,
                isShowSupport = true,
                appBarButtonAction = appBarButtonAction,
            )
            // A value cannot be both Error and Loading, so at most one of these animated blocks is
            // visible; the retry screen fades out once a retry moves the state to Loading.
            AnimatedVisibility(
                visible = myVehiclesState is ApiResult.Error,
            ) {
                RetryRequestScreen(
                    onConfirmLogOut = navigateToLogOutDialogScreen,
                    onRetryClick = reloadMyVehicleList,
                )
            }

            AnimatedVisibility(
                visible = myVehiclesState is ApiResult.Loading,
            ) {
                createVehicleCenteredLoading()
            }
            if (myVehiclesState is ApiResult.Success) {
                Spacer(modifier = Modifier.height(8.dp))
                // Null data shows only the spacer, an empty list shows the empty placeholder, and
                // otherwise the rows are built.
                myVehiclesState.data?.let {
                    if (it.isEmpty()) {
                        ListIsEmpty()
                    } else {
                        LazyColumn {
                            // The call's result is invoked with the LazyColumn's scope, so the
                            // rows it builds become this list's items.
                            MyVehiclesListContent(
                                list = it,
                                showDeleteVehicleDialog = showDeleteVehicleDialog,
                            )(this)
                        }
                    }
                }
            }
        }
        // The add button appears only after a successful load, so it stays hidden during loading
        // and on error.
        if (myVehiclesState is ApiResult.Success) {
            MelnoTiaElevatedIconButton(
                modifier = Modifier.constrainAs(addVehicle) {
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                },
                buttonIconSize = 22.dp,
                textAndTintIconColor = Color.White,
                buttonIcon = R.drawable.ic_plus,
                onClickAction = { navigateToCreateOrUpdateVehicle() },
            )
        }

    }
}

/**
 * The two Preview annotations render the same content in light and in night mode.
 */
@Composable
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun MyVehiclesPreviewLight(modifier: Modifier = Modifier) {
    SimorghTheme {
        MyVehiclesPreviewContent()
    }
}

@Composable
private fun MyVehiclesPreviewContent() {
    // A Success state with a single sample vehicle previews the list branch, not the empty or
    // error layouts.
    MyVehicles(
        appBarButtonAction = {},
        myVehiclesState = ApiResult.Success(
            listOf(
                MyVehiclesValueItem(
                    plaqueSerial = "20",
                    plaqueOne = "12",
                    plaqueTwo = "ل",
                    plaqueThree = "345",
                    smartCardNumber = "1478963",
                    vehicleId = "V12345",
                    isActive = true,
                    activityType = "GravelTransport",
                    lastUsedVehicleLoaderName = "MachineXYZ",
                )
            )
        ),
        reloadMyVehicleList = {},
        navigateToLogOutDialogScreen = {},
        navigateToCreateOrUpdateVehicle = {},
        showDeleteVehicleDialog = {},
    )
}
