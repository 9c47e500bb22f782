/*
 * Shows the phone-number login screen and connects it to LoginByPhoneNumberViewModel. The stateful
 * LoginByPhoneNumberScreen collects the view model's flows and sends typing, focus and IME events
 * back to it. It hands the navigation callbacks to VerifyPhoneNumberCollector, which reacts to
 * login state, and it moves focus through PhoneNumberScreenEventCollector. The stateless
 * LoginByPhoneNumber only lays out the header, logo, input field and send button from the values
 * it is given. A top-level flag shared with doubleTap makes back exit the app only when pressed
 * twice within two seconds.
 */
package com.melnotia.simorgh.login.ui

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import com.melnotia.simorgh.core.data.enums.TopAppBarActions
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.InputFieldMelnoTia
import com.melnotia.simorgh.core.designSystem.component.ThemeModePreviews
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.core.ui.utils.BackInvokeHandler
import com.melnotia.simorgh.core.ui.utils.inputValidation.FocusedTextFieldKey
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.core.ui.utils.inputValidation.ScreenEvent
import com.melnotia.simorgh.drivers.core.R as CoreR
import com.melnotia.simorgh.drivers.login.R
import com.melnotia.simorgh.login.ui.viewModels.LoginByPhoneNumberViewModel
import timber.log.Timber

/**
 * Process-wide flag read and written only by doubleTap. It is true from a first back press until
 * the main-looper callback clears it 2000 ms later, so it is not tied to any one composition.
 */
var doubleBackToExitPressedOnce = false

/**
 * Stateful entry point. phoneNumberFromOtpVerifyScreen carries a number back from the OTP screen
 * so the field can be prefilled.
 */
@Composable
fun LoginByPhoneNumberScreen(
    viewModel: LoginByPhoneNumberViewModel = hiltViewModel(),
    navigateToOtpVerificationScreen: (userId: String, tempToken: String, countryCode: Int) -> Unit,
    navigateToLoginByUserNameScreen: () -> Unit,
    navigateToSignUpUserScreen: (String) -> Unit,
    navigateToSupportScreen: () -> Unit,
    navigateToVersionInfo:()->Unit,
    phoneNumberFromOtpVerifyScreen: String?
) {

    val context = LocalActivity.current

    // From API 33 (TIRAMISU) up, back goes through BackInvokeHandler, and on older versions
    // through BackHandler. Both call doubleTap with a lambda remembered per activity, so the
    // callback is rebuilt only when the activity changes.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        BackInvokeHandler(
            isEnabled = true,
            onBack = remember(context) { { doubleTap(context) } }
        )
    else
        BackHandler(true, remember(context) { { doubleTap(context) } })


    // The view model holds the logo tap count. Each tap sends the current count plus one, and only
    // an exact value of 5 triggers the switch. For example, after four taps the count is 4, the
    // fifth tap sends 5, and the next composition navigates and resets the count to 0.
    val imageLogoClickCount by viewModel.imageLogoClickCount.collectAsStateWithLifecycle()
    if (imageLogoClickCount == 5) {
        navigateToLoginByUserNameScreen()
        viewModel.increaseImageLogoClickCount(0)
    }
    // Holds the progress flag for this composition. It is passed to VerifyPhoneNumberCollector,
    // and its value disables the input and swaps the send button for a loader.
    val visibleProgressState = remember { mutableStateOf(false) }

    val lifecycleOwner = LocalLifecycleOwner.current

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Remembered so that recompositions reuse one lifecycle-bound flow. flowWithLifecycle delivers
    // events only while the lifecycle is at least STARTED and stops collecting upstream below that
    // state.
    val lifecycleAwareScreenEventFlow = remember(viewModel.screenEvents, lifecycleOwner) {
        viewModel.screenEvents.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }


    // The constant key makes this run once each time the screen enters composition. A non-empty
    // number returned from the OTP screen goes through the same onPhoneNumberEntered path as
    // typing, which fills the field again.
    LaunchedEffect("key1") {
        Timber.d("phoneNumberFromOtpScreen $phoneNumberFromOtpVerifyScreen")
        if (phoneNumberFromOtpVerifyScreen.isNullOrEmpty().not()) {
            viewModel.onPhoneNumberEntered(phoneNumberFromOtpVerifyScreen!!)
        }
    }

    // Kept as a State object rather than its value so that VerifyPhoneNumberCollector receives the
    // holder and not a snapshot taken at launch.
    val phoneNumberInputWrapper = viewModel.phoneNumberInputWrapper.collectAsStateWithLifecycle()

    val phoneNumberFocusRequester = remember { FocusRequester() }


    // Collects login state for as long as the screen is composed. Unlike screen events, this
    // collection is not paused when the lifecycle drops below STARTED.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.loginByPhoneNumberState.collect(
            VerifyPhoneNumberCollector(
                navigateToSignUpUserScreen,
                navigateToOtpVerificationScreen,
                viewModel,
                phoneNumberInputWrapper,
                visibleProgressState
            )
        )
    })

    LaunchedEffect(key1 = "events") {
        // Collect screen events while the lifecycle is at least STARTED
        lifecycleAwareScreenEventFlow.collect(PhoneNumberScreenEventCollector(keyboardController,phoneNumberFocusRequester,focusManager))
    }



    // Passes plain values and lambdas down, so LoginByPhoneNumber never touches the view model
    // directly.
    LoginByPhoneNumber(
        phoneNumberFocusRequester = phoneNumberFocusRequester,
        phoneNumberInputWrapper = phoneNumberInputWrapper.value,
        visibleProgress = visibleProgressState.value,
        appBarButtonAction = {
                             when(it){
                                 // NavigateUp has no effect on this screen. Only the back handling
                                 // above can leave it.
                                 TopAppBarActions.NavigateUp -> {  }
                                 TopAppBarActions.GoToSupport -> navigateToSupportScreen()
                                 TopAppBarActions.VersionInfo -> navigateToVersionInfo()
                             }
        },
        onImeAction = { viewModel.onImeAction(it) },
        onTextFieldFocusChanged = { focusedTextFieldKey, isFocused ->
            viewModel.onTextFieldFocusChanged(focusedTextFieldKey, isFocused)
        },
        onPhoneNumberEntered = { viewModel.onPhoneNumberEntered(it) },
        onImageLogoClicked = { viewModel.increaseImageLogoClickCount(imageLogoClickCount + 1) }
    )

}

/**
 * Stateless layout: every value and action comes from parameters, which lets the preview render it
 * with defaults.
 */
@Composable
internal fun LoginByPhoneNumber(
    phoneNumberFocusRequester: FocusRequester,
    phoneNumberInputWrapper: InputWrapper,
    visibleProgress: Boolean,
    appBarButtonAction: (TopAppBarActions) -> Unit,
    onImeAction: (ScreenEvent) -> Unit,
    onTextFieldFocusChanged: (FocusedTextFieldKey, Boolean) -> Unit,
    onPhoneNumberEntered: (String) -> Unit,
    onImageLogoClicked:() -> Unit
) {
    Box(
        Modifier
            .windowInsetsPadding(WindowInsets.statusBars)
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        contentAlignment = Alignment.TopStart
    ) {
        // Plain remember keeps the scroll position across recompositions but does not save it
        // across configuration changes.
        val scrollState = remember { ScrollState(0) }
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState, true),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ConstraintLayout lets the logo overlap the header image instead of stacking below
            // it.
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth()
            ) {
                val (topAppBarImage, appIconLogo) = createRefs()

                Box(
                    Modifier
                        .constrainAs(topAppBarImage) { },
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(id = CoreR.drawable.pic_profile_header),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Inside,
                    )

                    ApplicationTopAppBar(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        borderButton = Color.White,
                        titleTextColor = Color.White,
                        isShowSupport = true,
                        isShowVersionName = true,
                        appBarButtonAction = appBarButtonAction
                    )
                }

                Image(
                    painter = painterResource(id = CoreR.drawable.app_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(appIconLogo) {
                            // Linking both the top and the bottom to the header's bottom centres
                            // the 131dp logo on that edge, so about 65.5dp of it overlaps the
                            // header.
                            top.linkTo(topAppBarImage.bottom)
                            bottom.linkTo(topAppBarImage.bottom)
                            centerHorizontallyTo(parent)
                        }
                        .size(104.dp, 131.dp)
                        .clickable { onImageLogoClicked() },
                    contentScale = ContentScale.Fit
                )
            }

            Spacer(modifier = Modifier.height(42.dp))

            // imePadding adds bottom padding while the soft keyboard is open, so the field can
            // scroll above it.
            Column(
                Modifier
                    .fillMaxSize()
                    .imePadding()
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                labelW700MelnoTia(
                    modifier = Modifier,
                    text = stringResource(id = R.string.login_app_title),
                    fontSize = 16.sp,
                    textColor = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Visible
                )

                Spacer(modifier = Modifier.height(8.dp))

                labelW400MelnoTia(
                    modifier = Modifier,
                    text = stringResource(id = R.string.login_app_description_one),
                    fontSize = 14.sp,
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Visible
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The focus requester lets screen events move focus to this field. Every focus
                // change is reported under the PHONE_NUMBER key so the view model knows which
                // field is active.
                val modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .focusRequester(phoneNumberFocusRequester)
                    .onFocusChanged { focusState ->
                        onTextFieldFocusChanged(FocusedTextFieldKey.PHONE_NUMBER, focusState.isFocused)
                    }

                // The field is disabled while progress shows, which blocks edits during a request.
                // The keyboard action only sends ClearFocus, and the view model decides what
                // follows.
                InputFieldMelnoTia(
                    modifier = modifier,
                    labelResId = R.string.login_phone_number,
                    inputWrapper = phoneNumberInputWrapper,
                    onValueChange = { onPhoneNumberEntered(it) },
                    enabled = !visibleProgress,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    onImeKeyAction = { onImeAction(ScreenEvent.ClearFocus) }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Weighted spacer between the form and the bottom action, with a 32dp height.
            Spacer(modifier = Modifier
                .height(32.dp)
                .weight(1f))

            // The loader and the send button are mutually exclusive: the loader shows only while
            // visibleProgress is true, and the button only while it is false.
            AnimatedVisibility(visibleProgress, modifier = Modifier.padding(bottom = 22.dp)) {
                LoadingStateList(0.dp, 0.dp, false)
            }

            if (!visibleProgress)
                // The button sends the same ClearFocus event as the keyboard action, so both
                // routes reach the view model through onImeAction.
                MelnoTiaElevatedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 22.dp),
                    buttonText = stringResource(id = R.string.login_send_otp_button),
                    buttonIcon = R.drawable.ic_phone_login,
                    onClickAction = { onImeAction(ScreenEvent.ClearFocus) }
                )
        }

    }
}

/**
 * Preview with an empty InputWrapper, progress off and no-op callbacks, rendered in each theme
 * mode through ThemeModePreviews.
 */
@ThemeModePreviews
@Composable
fun LoginScreenPreview(modifier: Modifier = Modifier) {
    SimorghTheme {
        LoginByPhoneNumber(
            remember { FocusRequester() },
            InputWrapper(),
            false,
            {  },
            {  },
            { _, _ -> },
            {  },
            {  }
        )
    }
}

/**
 * The first press sets the flag, schedules its reset and shows a warning toast. A second press
 * while the flag is set finishes the activity and removes its task. For example, a press at 0 s
 * warns, a press at 1.5 s exits, and a press at 2.5 s only warns again. With a null activity, the
 * finish call is skipped by the safe call.
 */
fun doubleTap(activity: Activity?) {
    if (doubleBackToExitPressedOnce) {
        activity?.finishAndRemoveTask()
        return
    }

    doubleBackToExitPressedOnce = true
    // Posting to the main looper runs the reset on the UI thread, the same thread where back
    // callbacks read the flag.
    Handler(Looper.getMainLooper()).postDelayed({
        doubleBackToExitPressedOnce = false
    }, 2000)
    Toast.makeText(
        activity, activity?.resources?.getString(CoreR.string.exit_app_double_tap_warning),
        Toast.LENGTH_SHORT
    ).show()
}
