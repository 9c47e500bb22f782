/*
 * Builds the sign-up screen, where the user enters a national code and a smart card number for a
 * given phone number. SignUpUserScreen wires up the view model. It collects the two field states,
 * listens to the sign-up response flow and the screen-event flow, and maps app bar actions to
 * navigation callbacks. SignUpScreen draws the layout. It reports edits, focus changes and
 * keyboard actions back through its parameters and does not read view model state itself. One
 * local visibleProgress flag links the two: sign-up results set it, and while it is true the
 * fields are disabled and the save button is replaced by a spinner.
 */
package com.melnotia.simorgh.login.ui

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewLightDark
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
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW900MelnoTia
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.core.ui.utils.inputValidation.ScreenEvent
import com.melnotia.simorgh.core.ui.utils.inputValidation.SignUpFocusedTextFieldKey
import com.melnotia.simorgh.drivers.login.R
import com.melnotia.simorgh.login.ui.viewModels.SignUpUserViewModel
import kotlinx.coroutines.flow.collectLatest
import com.melnotia.simorgh.drivers.core.R as CoreR

/**
 * Stateful entry point. The phoneNumber argument is shown in the layout and forwarded to the view
 * model. On success, navigateToOtpVerificationScreen receives the phone number, the token and the
 * remaining seconds, in that order.
 */
@Composable
fun SignUpUserScreen(
    viewModel: SignUpUserViewModel = hiltViewModel(),
    navigateToOtpVerificationScreen: (String, String, Int) -> Unit,
    navigateUp: () -> Unit,
    navigateToVersionInfo: () -> Unit,
    phoneNumber: String
) {
    // The progress flag lives in composition, not in the view model, so it starts false again
    // whenever the screen re-enters composition. False means the fields are enabled and the save
    // button is shown.
    val visibleProgress = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current

    // Keyed on the flow and the lifecycle owner, so the lifecycle-aware wrapper is rebuilt only
    // when one of them changes. Collection through it is cancelled when the lifecycle drops below
    // STARTED and resumes when it returns.
    val screenEventsFlowLifecycleAware = remember(viewModel.screenEvents, lifecycleOwner) {
        viewModel.screenEvents.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }

    // Each new InputWrapper emitted by the view model recomposes the screen with that field's
    // current value.
    val nationalCode by viewModel.nationalId.collectAsStateWithLifecycle()
    val smartCardNumber by viewModel.smartCardNumber.collectAsStateWithLifecycle()

    // The requesters are remembered so that the instance attached to each field's modifier is the
    // same one the event handler later asks for focus; a fresh instance on every recomposition
    // would not be attached to anything.
    val nationalCodeFocusRequester = remember {
        FocusRequester()
    }
    val smartCardNumberFocusRequester = remember {
        FocusRequester()
    }

    // The constant key starts this effect once when the screen enters composition and does not
    // restart it on recomposition. The phone number is handed to the view model before the
    // response flow is collected. Success navigates with the token and remaining time of the SMS
    // code the sign-up sent. Error only hides the progress, and any other result is ignored.
    LaunchedEffect("response") {
        // Because this effect runs only once, a different phoneNumber passed on a later
        // recomposition is shown in the layout but never reaches the view model.
        viewModel.phoneNumber = phoneNumber
        viewModel.responseSignUp.collectLatest { response ->
            when (response) {
                is ApiResult.Success -> navigateToOtpVerificationScreen(phoneNumber, response.data.token ?: "", response.data.remainingTimeInSeconds ?: 0)
                is ApiResult.Error -> visibleProgress.value = false
                is ApiResult.Loading -> {
                    // Setting the flag here both disables the two input fields and swaps the save
                    // button for the spinner in SignUpScreen.
                    visibleProgress.value = true
                }
                else -> {}
            }
        }
    }

    // The constant key keeps a single collector for the whole time the screen is composed. Pausing
    // while the screen is not started comes from the lifecycle-aware flow, not from this effect.
    LaunchedEffect("events") {
        screenEventsFlowLifecycleAware.collect {
            when (it) {
                is ScreenEvent.MoveFocus -> focusManager.moveFocus(it.direction)
                is ScreenEvent.SignUpRequestFocus -> {
                    // Only the two known field keys move focus; any other key is ignored.
                    when (it.textFieldKey) {
                        SignUpFocusedTextFieldKey.NATIONAL_CODE -> nationalCodeFocusRequester.requestFocus()
                        SignUpFocusedTextFieldKey.SMART_CARD_NUMBER -> smartCardNumberFocusRequester.requestFocus()
                        else -> {}
                    }
                }
                // The keyboard controller can be null, in which case focus is still cleared and
                // hiding the keyboard is skipped.
                ScreenEvent.ClearFocus -> {
                    focusManager.clearFocus()
                    keyboard?.hide()
                }
                else -> {}
            }
        }
    }

    // visibleProgress.value is read here, so any change to the flag recomposes the layout.
    SignUpScreen(
        viewModel = viewModel,
        phoneNumber = phoneNumber,
        visibleProgress = visibleProgress.value,
        appBarButtonAction = {
            when (it) {
                // Only these two app bar actions are handled; any other action does nothing.
                TopAppBarActions.NavigateUp -> navigateUp()
                TopAppBarActions.VersionInfo -> navigateToVersionInfo()
                else -> {}
            }
        },
        onImeAction = { viewModel.onImeAction(it) },
        nationalId = nationalCode,
        nationalIdFocusRequester = nationalCodeFocusRequester,
        smartCardNumber = smartCardNumber,
        smartCardNumberFocusRequester = smartCardNumberFocusRequester,
        onNationalCodeEntered = { viewModel.onNationalIdEntered(it) },
        onSmartCardNumberEntered = { viewModel.onSmartCardNumberEntered(it) }
    )

}

/**
 * Layout half of the screen. The view model is nullable so the layout can be rendered without one;
 * with null, focus changes are simply not reported.
 */
@Composable
internal fun SignUpScreen(
    viewModel: SignUpUserViewModel?,
    phoneNumber: String,
    visibleProgress: Boolean,
    appBarButtonAction: (TopAppBarActions) -> Unit,
    onImeAction: (ScreenEvent) -> Unit,
    nationalId: InputWrapper,
    nationalIdFocusRequester: FocusRequester,
    smartCardNumber: InputWrapper,
    smartCardNumberFocusRequester: FocusRequester,
    onNationalCodeEntered: (String) -> Unit,
    onSmartCardNumberEntered: (String) -> Unit,
) {

    // Status bar inset padding keeps the header image and app bar below the system status bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars)
            .background(MaterialTheme.colorScheme.background)
    ) {

        // The column scrolls and takes IME padding, so when the keyboard opens the content is
        // pushed up and stays reachable by scrolling. The remembered ScrollState starts at the
        // top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(remember { ScrollState(0) })
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Bottom
        ) {

            ConstraintLayout(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Two references: the header box is the anchor, and the logo is positioned
                // relative to it.
                val (appBar, logo) = createRefs()

                // The empty constraint block leaves the header at the layout's default top-start
                // position, where it serves as the anchor for the logo.
                Box(modifier = Modifier
                    .constrainAs(appBar) {

                    }) {
                    // The header image fills the width, and the app bar is drawn over it because
                    // both sit in the same Box.
                    Image(
                        modifier = Modifier
                            .fillMaxWidth(),
                        painter = painterResource(id = CoreR.drawable.pic_profile_header),
                        contentDescription = null,
                        contentScale = ContentScale.Inside
                    )
                    ApplicationTopAppBar(
                        modifier = Modifier.padding(
                            horizontal = 24.dp
                        ),
                        borderButton = Color.White,
                        titleTextColor = Color.White,
                        isShowNavigateUp = true,
                        isShowVersionName = true,
                        appBarButtonAction = appBarButtonAction
                    )
                }

                // The logo is linked to both the start (with a 24dp margin) and the end of the
                // header, so ConstraintLayout centers it between those anchors instead of pinning
                // it to the left edge.
                Image(
                    modifier = Modifier
                        .constrainAs(logo) {
                            start.linkTo(appBar.start, margin = 24.dp)
                            // The negative margin pulls the logo 30dp above the header's bottom
                            // edge, so the two overlap.
                            top.linkTo(appBar.bottom, margin = (-30).dp)
                            end.linkTo(appBar.end)
                        }
                        .size(width = 104.dp, height = 131.dp),
                    painter = painterResource(id = CoreR.drawable.app_logo),
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )
            }

            Spacer(modifier = Modifier.height(42.dp))

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {

                labelW700MelnoTia(
                    text = stringResource(id = R.string.sign_up_title),
                    fontSize = 16.sp,
                    textColor = MaterialTheme.colorScheme.onSurface
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The description and the phone number sit side by side. The phone number is
                // underlined to set it apart from the description text.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    labelW400MelnoTia(
                        text = stringResource(id = R.string.sign_up_description),
                        fontSize = 14.sp,
                        textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontFamily = fontsIranSansFaNumFamily
                    )

                    labelW400MelnoTia(
                        text = phoneNumber,
                        fontSize = 14.sp,
                        textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontFamily = fontsIranSansFaNumFamily,
                        textDecoration = TextDecoration.Underline
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                labelW900MelnoTia(
                    text = stringResource(id = R.string.sign_up_change_phone_number),
                    fontSize = 14.sp,
                    textColor = MaterialTheme.colorScheme.inversePrimary,
                    modifier = Modifier.clickable {
                        // Changing the phone number reuses the NavigateUp action, so in the
                        // stateful screen it behaves exactly like the app bar back button.
                        appBarButtonAction(TopAppBarActions.NavigateUp)
                    }
                )

                Spacer(modifier = Modifier.height(24.dp))

                InputFieldMelnoTia(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(4.dp))
                        .focusRequester(nationalIdFocusRequester)
                        .onFocusChanged {
                            // Called on every focus change, both gaining and losing focus, with
                            // this field's key and the new state.
                            viewModel?.onTextFieldFocusChanged(
                                SignUpFocusedTextFieldKey.NATIONAL_CODE,
                                it.isFocused
                            )
                        },
                    labelResId = R.string.sign_up_national_code,
                    inputWrapper = nationalId,
                    onValueChange = onNationalCodeEntered,
                    enabled = !visibleProgress,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next,
                    ),
                    onImeKeyAction = {
                        onImeAction(
                            ScreenEvent.MoveFocus()
                        )
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Same setup as the national code field, except the keyboard shows Done and
                // pressing it sends ClearFocus instead of moving to another field.
                InputFieldMelnoTia(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(4.dp))
                        .focusRequester(smartCardNumberFocusRequester)
                        .onFocusChanged {
                            viewModel?.onTextFieldFocusChanged(
                                SignUpFocusedTextFieldKey.SMART_CARD_NUMBER,
                                it.isFocused
                            )
                        },
                    labelResId = R.string.sign_up_smart_card_number,
                    inputWrapper = smartCardNumber,
                    onValueChange = onSmartCardNumberEntered,
                    enabled = !visibleProgress,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    onImeKeyAction = {
                        onImeAction(
                            ScreenEvent.ClearFocus
                        )
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))
            }

            // In a column taller than its content, this spacer takes the leftover height and
            // pushes the save button toward the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // While progress is visible the button leaves composition entirely rather than being
            // disabled. Tapping it sends only ClearFocus through onImeAction, the same event as
            // the Done key.
            if (!visibleProgress) {
                MelnoTiaElevatedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 22.dp),
                    buttonText = stringResource(id = R.string.sign_up_save_button),
                    buttonIcon = R.drawable.ic_circle_user,
                    onClickAction = {
                        onImeAction(ScreenEvent.ClearFocus)
                    }
                )
            }
            // The spinner animates in and out as the progress flag changes, taking the button's
            // place at the bottom.
            AnimatedVisibility(
                visible = visibleProgress,
                modifier = Modifier.padding(bottom = 22.dp)
            ) {
                Row(
                    modifier = Modifier.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(horizontal = 10.dp)
                            .size(24.dp), color = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }
}


/**
 * The theme's content block is empty, so this preview renders no part of the sign-up screen.
 */
@PreviewLightDark
@Composable
fun PreviewSignUpUserScreen() {
    SimorghTheme(false, false, true) {
    }
}
