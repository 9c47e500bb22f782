/*
 * Shows the screen where the user types the SMS code sent to a phone number, and acts on what each
 * login call returns. OTPVerificationScreen keeps the screen state and collects the view model's
 * result flows. Each result has its own effect that turns the progress flag on or off, resets the
 * countdown after a resend, or navigates on. Everything is drawn by the stateless
 * OTPVerificationContent, which gets plain values and hands user actions back as callbacks. A
 * driver-role change must be followed by a token refresh, and only the refresh's success
 * navigates; a code verification navigates directly.
 */
package com.melnotia.simorgh.login.ui

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnotia.simorgh.core.data.enums.TopAppBarActions
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.InputOTPTextFieldMelnoTia
import com.melnotia.simorgh.core.designSystem.component.ThemeModePreviews
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW900MelnoTia
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.MelnoTiaTextButton
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.core.ui.utils.LeftToRightLayout
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.drivers.core.R as CoreR
import com.melnotia.simorgh.drivers.login.R
import com.melnotia.simorgh.login.ui.dialogs.ChangePersonToDriverBottomSheetScreen
import com.melnotia.simorgh.login.ui.viewModels.LoginOTPVerificationViewModel
import kotlinx.coroutines.delay

/**
 * Number of digits in the SMS code.
 */
private const val OTP_CODE_LENGTH = 5

/**
 * Takes the SMS code sent to [mobileNumber]. [confirmToken] and [remainingTime] come from the
 * request that sent the code; a resend replaces both.
 */
@Composable
fun OTPVerificationScreen(
    viewModel: LoginOTPVerificationViewModel = hiltViewModel(),
    navigateToLoginByPhoneNumberScreen: (phoneNumber: String?) -> Unit,
    navigateToTechnicalInspectionScreen: () -> Unit,
    navigateToVersionInfo: () -> Unit,
    mobileNumber: String,
    confirmToken: String,
    remainingTime: Int
) {
    // May be null; it is used only for the back-press toast and for closing the task from the
    // error sheet.
    val activity = LocalActivity.current

    // Shared by all four result effects below; while it is true, the content disables the code
    // field and hides both the resend and verify buttons. It is held with remember, not
    // rememberSaveable, so it starts false again when the screen is recreated.
    val visibleProgress = remember { mutableStateOf(false) }
    // Only the change-person Error branch sets this to true, and only the sheet's exit action
    // clears it.
    val visibleChangePersonToDriverError = remember { mutableStateOf(false) }
    // Written by the code field with the field's own filled flag and cleared after a successful
    // resend; the verify button is enabled only while it is true.
    val otpInputFilled = rememberSaveable { mutableStateOf(false) }
    // Seconds left before the code can be sent again; saved so a recreated screen keeps counting.
    val remainingTimer = rememberSaveable { mutableFloatStateOf(remainingTime.toFloat()) }
    // Set once a resend result is applied, so a recreated screen does not apply it again.
    val resendSuccessHandled = rememberSaveable { mutableStateOf(false) }

    // The code field shows this value's inputString, and every edit goes back through
    // onOtpEntered, so the view model holds the code.
    val otpCode by viewModel.otpCode.collectAsStateWithLifecycle()
    // Each of these four flows drives one keyed LaunchedEffect below, which runs again whenever
    // the flow gives a value that is not equal to the last one.
    val responseVerifyOtpCode by viewModel.responseVerifyOtpCode.collectAsStateWithLifecycle()
    val responseResendVerifyCode by viewModel.responseResendVerifyCode.collectAsStateWithLifecycle()
    val responseChangePersonToDriver by viewModel.responseChangePersonToDriver.collectAsStateWithLifecycle()
    val responseRefreshToken by viewModel.responseRefreshToken.collectAsStateWithLifecycle()

    // The view model must hold the number and token before the code is verified or sent again.
    LaunchedEffect("arguments") {
        // The key is a constant, so this runs once each time the screen enters composition;
        // changed arguments alone do not run it again.
        viewModel.phoneNumber = mobileNumber
        viewModel.confirmToken = confirmToken
        viewModel.remainingTimeInSeconds = remainingTime
    }

    // Counts down once a second; restarts when a resend sets a new time.
    LaunchedEffect(remainingTimer.floatValue > 0f) {
        // The effect's key is whether time is left, not the time itself, so it is not restarted on
        // every tick from 60 down to 1. It restarts only when the value goes from zero to
        // positive, as when a resend sets 0 to 90.
        while (remainingTimer.floatValue > 0f) {
            delay(1000)
            // The clamp keeps a fractional start from going below zero: 9.5 counts 8.5 … 0.5, and
            // then −0.5 becomes 0, which ends the loop and shows the resend button.
            remainingTimer.floatValue = (remainingTimer.floatValue - 1f).coerceAtLeast(0f)
        }
    }

    // System back does not leave the code screen; the warning points to the back button.
    BackHandler(true) {
        Toast.makeText(
            activity, activity?.resources?.getString(R.string.otp_validate_back_press_warning),
            Toast.LENGTH_SHORT
        ).show()
    }

    // Verification: Loading shows progress, Error only hides it, and Success navigates without a
    // token refresh. Any other state, such as the flow's starting value, is ignored.
    LaunchedEffect(responseVerifyOtpCode) {
        when (responseVerifyOtpCode) {
            is ApiResult.Loading -> visibleProgress.value = true
            is ApiResult.Error -> visibleProgress.value = false
            is ApiResult.Success -> {
                visibleProgress.value = false
                navigateToTechnicalInspectionScreen()
            }
            else -> {}
        }
    }

    // Resend: Loading clears the handled flag, so the Success that follows is applied exactly
    // once. For example, Loading gives flag false, then Success with 120 sets the flag, the timer
    // and the view model to 120. If the screen is recreated still holding that Success, the saved
    // flag stops the timer from being reset to 120.
    LaunchedEffect(responseResendVerifyCode) {
        when (val response = responseResendVerifyCode) {
            is ApiResult.Loading -> {
                visibleProgress.value = true
                resendSuccessHandled.value = false
            }
            is ApiResult.Error -> visibleProgress.value = false
            is ApiResult.Success -> {
                visibleProgress.value = false
                if (!resendSuccessHandled.value) {
                    resendSuccessHandled.value = true
                    // The new code comes with its own time; the old code is cleared from the field.
                    remainingTimer.floatValue = (response.data.remainingTimeInSeconds ?: 0).toFloat()
                    viewModel.remainingTimeInSeconds = response.data.remainingTimeInSeconds ?: 0
                    // Both the view model's code and the filled flag are cleared, so verify stays
                    // disabled until all digits of the new code are typed.
                    viewModel.onOtpEntered("")
                    otpInputFilled.value = false
                }
            }
            else -> {}
        }
    }

    // There is no Loading branch here, so this effect never turns progress on. Error hides
    // progress and opens the error sheet, and Success hands over to the refresh effect below.
    LaunchedEffect(responseChangePersonToDriver) {
        when (responseChangePersonToDriver) {
            is ApiResult.Error -> {
                visibleProgress.value = false
                visibleChangePersonToDriverError.value = true
            }
            // The new role is in the token only after a refresh; navigation waits for it.
            is ApiResult.Success -> viewModel.callRefreshToken()
            else -> {}
        }
    }

    // Success is the only way the driver-role path reaches the inspection screen; Error only hides
    // progress and leaves the user on this screen.
    LaunchedEffect(responseRefreshToken) {
        when (responseRefreshToken) {
            is ApiResult.Error -> visibleProgress.value = false
            is ApiResult.Success -> {
                visibleProgress.value = false
                navigateToTechnicalInspectionScreen()
            }
            else -> {}
        }
    }

    // otpInputFilled is passed as the state itself, not its value, because the content writes it
    // from the field's callback.
    OTPVerificationContent(
        mobileNumber = mobileNumber,
        otpInputFilled = otpInputFilled,
        visibleProgress = visibleProgress.value,
        remainingTime = remainingTimer.floatValue,
        otpCode = otpCode,
        appBarButtonAction = {
            when (it) {
                // The number the code was sent to is passed back to the phone-number screen. The
                // app bar and the clickable link in the content both come here.
                TopAppBarActions.NavigateUp -> navigateToLoginByPhoneNumberScreen(mobileNumber)
                TopAppBarActions.VersionInfo -> navigateToVersionInfo()
                else -> {}
            }
        },
        onOtpEntered = { viewModel.onOtpEntered(it) },
        onVerifyClick = { viewModel.verifyOtpCode() },
        onResendClick = { viewModel.resendVerifyCode() }
    )

    // Shown only after the Error branch above, so the cast holds.
    if (visibleChangePersonToDriverError.value)
        // Closing the sheet also ends the activity and removes its task, so the user cannot stay
        // on the screen after this error.
        ChangePersonToDriverBottomSheetScreen(
            exitApp = {
                visibleChangePersonToDriverError.value = false
                activity?.finishAndRemoveTask()
            },
            errorDetails = (responseChangePersonToDriver as ApiResult.Error).errorResponse?.detail,
            visibleChangePersonToDriverError = visibleChangePersonToDriverError.value
        )
}

/**
 * Stateless body of the code screen. The resend button shows once [remainingTime] reaches zero,
 * and the verify button is enabled once every digit is typed.
 */
@Composable
internal fun OTPVerificationContent(
    mobileNumber: String,
    otpInputFilled: MutableState<Boolean>,
    visibleProgress: Boolean,
    remainingTime: Float,
    otpCode: InputWrapper,
    appBarButtonAction: (TopAppBarActions) -> Unit,
    onOtpEntered: (String) -> Unit,
    onVerifyClick: () -> Unit,
    onResendClick: () -> Unit,
) {
    // The status-bar inset padding keeps the header image below the system bar, and the surface
    // colour fills the whole screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars)
            .background(MaterialTheme.colorScheme.surface),
        contentAlignment = Alignment.TopStart
    ) {
        // The column scrolls and takes IME padding, so the code field and the verify button can
        // still be reached while the keyboard is open.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(remember { ScrollState(0) })
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                // ConstraintLayout is used so the logo can be placed relative to the header's edge
                // rather than stacked under it.
                val (topBar, logo) = createRefs()

                Box(modifier = Modifier.constrainAs(topBar) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }) {
                    Image(
                        painter = painterResource(CoreR.drawable.pic_profile_header),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Inside
                    )
                    ApplicationTopAppBar(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        titleTextColor = Color.White,
                        borderButton = Color.White,
                        isShowNavigateUp = true,
                        isShowVersionName = true,
                        appBarButtonAction = appBarButtonAction
                    )
                }
                // Centred on the header's bottom edge, like the other login screens.
                Image(
                    painter = painterResource(CoreR.drawable.app_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(logo) {
                            // Tying both the top and the bottom to the header's bottom puts the
                            // logo's centre on that line, so about 65.5 dp of its 131 dp height
                            // lies below the header.
                            bottom.linkTo(topBar.bottom)
                            top.linkTo(topBar.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .size(104.dp, 131.dp),
                    contentScale = ContentScale.Fit,
                )
            }

            Spacer(modifier = Modifier.height(42.dp))

            // The 24 dp side padding matches the verify button's, so the text, the field and the
            // button line up.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                labelW700MelnoTia(
                    text = stringResource(id = R.string.otp_otp),
                    fontSize = 16.sp,
                    textColor = MaterialTheme.colorScheme.onSurface
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The description and the underlined number sit side by side, and both use the
                // font family with Persian digits.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    labelW400MelnoTia(
                        text = stringResource(id = R.string.otp_description),
                        fontSize = 14.sp,
                        textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontFamily = fontsIranSansFaNumFamily
                    )
                    labelW400MelnoTia(
                        text = mobileNumber,
                        fontSize = 14.sp,
                        textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontFamily = fontsIranSansFaNumFamily,
                        textDecoration = TextDecoration.Underline
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                // Returns to the phone number screen, as the app bar's back button does.
                labelW900MelnoTia(
                    text = stringResource(id = R.string.otp_validate_back_button),
                    fontSize = 14.sp,
                    textColor = MaterialTheme.colorScheme.inversePrimary,
                    modifier = Modifier.clickable {
                        // This sends the same action as the app bar's back button, so both take
                        // the same navigation path.
                        appBarButtonAction(TopAppBarActions.NavigateUp)
                    }
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Digits run left to right whatever the layout direction.
                LeftToRightLayout {
                    // The field is disabled while a request runs. Its callback stores the filled
                    // flag before it passes the text on, and the field expects OTP_CODE_LENGTH
                    // digits.
                    InputOTPTextFieldMelnoTia(
                        modifier = Modifier.fillMaxWidth(),
                        otpText = otpCode.inputString,
                        otpCount = OTP_CODE_LENGTH,
                        enabled = !visibleProgress,
                        onOtpTextChange = { value, filled ->
                            otpInputFilled.value = filled
                            onOtpEntered(value)
                        }
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                // While time is left, a mm:ss label replaces the resend button. At zero, the
                // button shows only when no request is running, so during progress neither the
                // label nor the button is shown.
                if (remainingTime > 0f) {
                    // toInt truncates, so 125.0 shows "02:05" and 9.5 shows "00:09".
                    val seconds = remainingTime.toInt()
                    labelW400MelnoTia(
                        text = "%02d:%02d".format(seconds / 60, seconds % 60),
                        fontSize = 14.sp,
                        textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontFamily = fontsIranSansFaNumFamily
                    )
                } else if (!visibleProgress) {
                    MelnoTiaTextButton(
                        buttonText = stringResource(id = R.string.otp_resend_button),
                        buttonIcon = CoreR.drawable.ic_outline_refresh_24,
                        textAndTintIconColor = MaterialTheme.colorScheme.primary,
                        onClickAction = onResendClick
                    )
                }
            }

            Spacer(modifier = Modifier
                .height(32.dp)
                .weight(1f))

            // The loading list takes the verify button's place at the bottom while a request runs.
            AnimatedVisibility(visibleProgress, modifier = Modifier.padding(bottom = 22.dp)) {
                LoadingStateList(0.dp, 0.dp, false)
            }

            if (!visibleProgress)
                // The button is left out of composition during progress rather than disabled;
                // otherwise it is enabled only once the field reports every digit filled.
                MelnoTiaElevatedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 22.dp),
                    enable = otpInputFilled.value,
                    buttonText = stringResource(id = R.string.otp_validate_button),
                    buttonIcon = R.drawable.ic_log_in,
                    onClickAction = onVerifyClick
                )
        }
    }
}

@ThemeModePreviews
@Composable
fun OTPVerificationScreenPreview() {
    SimorghTheme {
        // The arguments are positional, in the order of OTPVerificationContent's parameters. A
        // time of 9.5 shows the "00:09" label instead of the resend button, the empty InputWrapper
        // leaves the field blank, and every callback does nothing.
        OTPVerificationContent(
            "09120000000",
            remember { mutableStateOf(false) },
            false,
            9.5f,
            InputWrapper(),
            {  },
            {  },
            {  },
            {  }
        )
    }
}
