/*
 * Shows a bottom sheet that reports a failed person-to-driver change and lets the user retry the
 * call or leave the app. The public composable collects the view model's result and opens the
 * sheet when the caller flags the error as visible. It reacts to each new result by marking the
 * user logged in on Success, or by replacing the shown message with the server's detail on Error.
 * The private composable draws the sheet from that state: a loading indicator for Loading, a retry
 * button for None or Error, and an exit button that clears user data before running the caller's
 * exit callback.
 */
package com.melnotia.simorgh.login.ui.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melnotia.simorgh.core.designSystem.component.LoadingIndicatorMelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.MelnoTiaTextButton
import com.melnotia.simorgh.drivers.core.R

import timber.log.Timber

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangePersonToDriverBottomSheetScreen(
    viewModel: ChangePersonToDriverViewModel = hiltViewModel(),
    exitApp: () -> Unit,
    errorDetails: String?,
    visibleChangePersonToDriverError: Boolean
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, and this
    // value drives both effects and the dialog.
    val response by viewModel.responseChangePersonToDriver.collectAsStateWithLifecycle()
    // Starting in Expanded puts the sheet open on first composition, and the effect below also
    // calls show() when the flag is true.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
    )

    // errorDetails only seeds this state, because remember has no key, so a later change to the
    // parameter is ignored and the text changes only when an Error result arrives.
    var errorMessage by remember {
        mutableStateOf(errorDetails)
    }

    // Show the sheet when the error is meant to be visible
    LaunchedEffect(visibleChangePersonToDriverError) {
        // A false flag does nothing here, so it never hides a sheet that is already open.
        if (visibleChangePersonToDriverError) {
            sheetState.show()
        }
    }

    // Log the user in on success, show the server's detail on error
    LaunchedEffect(response) {
        // Keyed on response, the effect restarts only when a value that is not equal to the
        // previous one arrives, so repeating the same result does not rerun it.
        when (response) {
            is ApiResult.Success -> {
                viewModel.setUserIsLogin(true)
            }

            is ApiResult.Error -> {
                // The explicit cast is needed because a delegated property cannot be smart-cast; a
                // null errorResponse or detail sets the message to null, which hides the message
                // label.
                errorMessage = (response as ApiResult.Error).errorResponse?.detail
            }

            else -> {}
        }
    }

    // Dismissal clears user data first and then calls exitApp, so the app exits only after logout
    // has been requested.
    ChangePersonToDriverDialog(
        sheetState = sheetState,
        onDismissDialog = {
            viewModel.clearUserDataAndLogoutUser()
            exitApp()
        },
        retryChangePersonAPI = { viewModel.changePersonToDriver() },
        errorMessage = errorMessage,
        result = response
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChangePersonToDriverDialog(
    sheetState: SheetState,
    onDismissDialog: () -> Unit,
    retryChangePersonAPI: () -> Unit,
    errorMessage: String?,
    result: ApiResult<Unit>
) {
    // Logs on every recomposition of this composable, not only when the result changes.
    Timber.d("responseChangePersonToDriver $result")
    // Back press and taps outside are turned off, so the exit button is the visible way out, and
    // any dismiss request still goes through logout and exit.
    ModalBottomSheet(
        onDismissRequest = { onDismissDialog() },
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background,
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = false,
            shouldDismissOnClickOutside = false
        )
    ) {
        Column(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.pic_error_response),
                contentDescription = null,
                modifier = Modifier
                    .size(120.dp)
                    .padding(10.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )

            Spacer(modifier = Modifier.height(22.dp))

            // A null or empty message drops both the label and its spacer, so the title moves up
            // by the 16dp gap.
            if (!errorMessage.isNullOrEmpty()) {
                labelW700MelnoTia(
                    text = errorMessage,
                    fontSize = 20.sp,
                    lineHeight = 28.sp,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            labelW400MelnoTia(
                text = stringResource(com.melnotia.simorgh.drivers.login.R.string.change_person_to_driver_title),
                fontSize = 18.sp,
                lineHeight = 25.2.sp
            )

            Spacer(modifier = Modifier.height(33.5.dp))

            // Indicator and retry button cover disjoint states: Loading shows only the indicator,
            // Error or None shows only retry, and Success shows neither, leaving just the exit
            // button.
            AnimatedVisibility(visible = (result is ApiResult.Loading)) {
                LoadingIndicatorMelnoTia()
            }

            Spacer(modifier = Modifier.height(4.dp))

            // None also shows retry, so if no call has been made yet, the user starts it with this
            // button.
            AnimatedVisibility(visible = result is ApiResult.None || result is ApiResult.Error) {
                MelnoTiaElevatedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClickAction = { retryChangePersonAPI() },
                    buttonText = stringResource(id = R.string.button_retry),
                    buttonIcon = R.drawable.ic_outline_refresh_24,
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // The exit button is shown for every result state, including Loading.
            MelnoTiaTextButton(
                modifier = Modifier.fillMaxWidth(),
                buttonText = stringResource(id = R.string.button_exit),
                textAndTintIconColor = MaterialTheme.colorScheme.error,
                buttonIcon = R.drawable.outline_close_24,
                onClickAction = { onDismissDialog() }
            )

            Spacer(modifier = Modifier.height(9.dp))
        }
        // This spacer sits outside the Column and adds space below it inside the sheet's content.
        Spacer(modifier = Modifier.height(9.dp))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@PreviewLightDark
@Composable
fun ChangePersonToDriverDialogPreview(
    modifier: Modifier = Modifier
) {
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
    )
    // Passing None renders the fixed message together with the retry and exit buttons, and the
    // callbacks do nothing.
    ChangePersonToDriverDialog(
        sheetState = sheetState,
        onDismissDialog = {},
        retryChangePersonAPI = {},
        errorMessage = "پیام سرور",
        result = ApiResult.None
    )
}
