/*
 * Renders the login-by-user-name-and-password screen and turns the view model's state flows into
 * local UI flags and navigation calls. LoginByUserNamePasswordScreen collects three API results
 * plus the two input wrappers, and reacts to each result in its own LaunchedEffect. A login
 * Success navigates straight to technical inspection. A change-person-to-driver Success first
 * calls callRefreshToken, and only that call's Success navigates, while a change-person Error
 * opens a bottom sheet that ends the task. A separate one-shot event flow drives the keyboard and
 * focus. LoginByUserNameScreen only draws and forwards input, focus changes and clicks back to the
 * view model.
 */
package com.melnotia.simorgh.login.ui

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.melnotia.simorgh.core.data.enums.TopAppBarActions
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.InputFieldPasswordMelnoTia
import com.melnotia.simorgh.core.designSystem.component.InputFieldMelnoTia
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.core.ui.utils.inputValidation.FocusedTextFieldKey
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.core.ui.utils.inputValidation.ScreenEvent
import com.melnotia.simorgh.drivers.core.R as CoreR
import com.melnotia.simorgh.drivers.login.R
import com.melnotia.simorgh.login.ui.dialogs.ChangePersonToDriverBottomSheetScreen
import com.melnotia.simorgh.login.ui.viewModels.LoginByUserNameAndPasswordViewModel

/**
 * Stateful entry point that gets its view model from Hilt by default and leaves all navigation to
 * the three callbacks.
 */
@Composable
fun LoginByUserNamePasswordScreen(
    viewModel: LoginByUserNameAndPasswordViewModel = hiltViewModel(),
    navigateToTechnicalInspectionScreen: () -> Unit,
    navigateToVersionInfo: () -> Unit,
    navigateUp: () -> Unit
) {


    // These flags use remember, not rememberSaveable, so they survive recomposition but reset to
    // false when the composition is recreated.
    val visibleProgress = remember { mutableStateOf(false) }
    val visibleServerError = remember { mutableStateOf(false) }
    val visibleChangePersonToDriverError = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val activity = LocalActivity.current

    // Keying remember on the flow and the lifecycle owner keeps one lifecycle-bound wrapper across
    // recompositions; collection is cancelled while the lifecycle is below STARTED and restarted
    // when it reaches STARTED again.
    val screenEventFlow = remember(viewModel.events, lifecycleOwner) {
        viewModel.events.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }

    // Each response is read through a delegate, so a new ApiResult recomposes this function and
    // restarts the LaunchedEffect keyed on it.
    val responseLoginByUserNameAndPassword by viewModel.responseLoginByUserNameAndPassword.collectAsStateWithLifecycle()
    val responseChangePersonToDriver by viewModel.responseChangePersonToDriver.collectAsStateWithLifecycle()
    val responseRefreshToken by viewModel.responseRefreshToken.collectAsStateWithLifecycle()

    // Reading .value here makes every edit to either wrapper recompose the screen with the new
    // text and error state.
    val userPassword = viewModel.userPassword.collectAsStateWithLifecycle().value
    val userName = viewModel.userName.collectAsStateWithLifecycle().value
    val passwordFocusRequester = remember { FocusRequester() }
    val userNameFocusRequester = remember { FocusRequester() }

    // Progress is set on Loading and cleared on Error and Success, so it shows only while a
    // request is in flight.
    LaunchedEffect(responseLoginByUserNameAndPassword, block = {
        when (responseLoginByUserNameAndPassword) {
            is ApiResult.None -> {}
            is ApiResult.Loading -> visibleProgress.value = true
            is ApiResult.Error -> {
                // An Error only hides the progress indicator; this screen shows no login error
                // message of its own.
                visibleProgress.value = false
            }

            is ApiResult.Success -> {
                visibleProgress.value = false
                // Progress is cleared before navigating, so the flag is false if the user comes
                // back to this screen.
                navigateToTechnicalInspectionScreen()
            }
        }

    })

    // Handles the change-person-to-driver result, which is a two-step path: Success starts a token
    // refresh, and Error raises the flag that shows the bottom sheet below.
    LaunchedEffect(responseChangePersonToDriver, block = {
        when (responseChangePersonToDriver) {
            is ApiResult.Loading -> {}
            is ApiResult.Error -> visibleChangePersonToDriverError.value = true
            is ApiResult.None -> {}
            is ApiResult.Success -> {
                // The refresh result arrives through responseRefreshToken and is handled by the
                // next effect, so navigation waits until the refreshed token is in place.
                viewModel.callRefreshToken()
            }
        }
    })

    // Only Success has an effect here; the other branches evaluate to null and do nothing, so a
    // refresh failure leaves the user on this screen.
    LaunchedEffect(responseRefreshToken, block = {
        when (responseRefreshToken) {
            is ApiResult.Error -> null
            ApiResult.Loading -> null
            ApiResult.None -> null
            is ApiResult.Success -> {
                navigateToTechnicalInspectionScreen()
            }
        }
    })
    // The constant key starts this collector once for the life of the composition, so
    // recomposition does not cancel it. It collects the wrapper that screenEventFlow held when the
    // effect started.
    LaunchedEffect(key1 = "events", block = {
        screenEventFlow.collect { event ->
            when (event) {
                is ScreenEvent.UpdateKeyboard -> {
                    // A null keyboard controller turns both calls into no-ops.
                    if (event.show) softwareKeyboardController?.show() else softwareKeyboardController?.hide()
                }

                is ScreenEvent.ClearFocus -> focusManager.clearFocus()
                is ScreenEvent.RequestFocus -> {
                    // Only the user name and password keys map to a requester here; any other key
                    // is ignored.
                    when (event.textFieldKey) {
                        FocusedTextFieldKey.USER_NAME -> userNameFocusRequester.requestFocus()
                        FocusedTextFieldKey.PASSWORD -> passwordFocusRequester.requestFocus()
                        else -> {}
                    }
                }

                is ScreenEvent.MoveFocus -> focusManager.moveFocus(event.direction)
                else -> {}
            }
        }
    })
    // Hands the collected state down to the stateless layout and maps the two top bar actions to
    // the matching navigation callbacks.
    LoginByUserNameScreen(
        performOnActionClick = {
            when (it) {
                TopAppBarActions.NavigateUp -> {
                    navigateUp()
                }

                TopAppBarActions.VersionInfo -> {
                    navigateToVersionInfo()
                }
            }
        },
        viewModel = viewModel,
        password = userPassword,
        userName = userName,
        passwordFocusRequester = passwordFocusRequester,
        userNameFocusRequester = userNameFocusRequester,
        visibleProgress = visibleProgress.value,
    )
    // The sheet is composed only while the flag is true. The cast assumes the response is still an
    // Error for as long as the flag is set, which holds because only the Error branch sets it.
    if (visibleChangePersonToDriverError.value)
        // exitApp clears the flag and then finishes the activity and removes its task. If there is
        // no activity, only the flag is cleared.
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
 * Stateless layout. The nullable view model lets it render without one, and then every input,
 * focus and click callback becomes a no-op.
 */
@Composable
internal fun LoginByUserNameScreen(
    userName: InputWrapper,
    userNameFocusRequester: FocusRequester,
    visibleProgress: Boolean,
    password: InputWrapper,
    passwordFocusRequester: FocusRequester,
    viewModel: LoginByUserNameAndPasswordViewModel?,
    performOnActionClick: (TopAppBarActions) -> Unit,
) {

    // Chooses between plain and masked password text; it starts false, so the password is masked.
    val visibilityPassword = remember { mutableStateOf(false) }
    // Status bar padding keeps the header below the system bar, and surface colour fills the whole
    // screen behind it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars)
            .background(MaterialTheme.colorScheme.surface),
        contentAlignment = Alignment.TopStart
    ) {


        // Scroll position starts at the top and is kept across recompositions only.
        val scrollState = remember { ScrollState(0) }

        // The scrollable column with IME padding lets the fields move above the soft keyboard
        // instead of being covered by it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState, true)
                .imePadding()
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val (ivBackground, ivLogo) = createRefs()

                // Header box that stacks the top app bar on top of the full-width header image;
                // its empty constraint block leaves it at the layout's default position.
                Box(modifier = Modifier
                    .constrainAs(ivBackground) {
                    }) {
                    Image(
                        painter = painterResource(id = CoreR.drawable.pic_profile_header),
                        contentDescription = null,
                        contentScale = ContentScale.Inside,
                        modifier = Modifier
                            .fillMaxWidth()
                    )
                    ApplicationTopAppBar(
                        borderButton = Color.White,
                        modifier = Modifier.padding(horizontal = 24.dp),
                        titleTextColor = Color.White,
                        isShowNavigateUp = true,
                        isShowVersionName = true,
                        appBarButtonAction = performOnActionClick,
                    )
                }
                // Linking both top and bottom to the header's bottom edge centres the logo on that
                // edge, so with a height of 131dp about 65.5dp of it overlaps the header.
                Image(
                    painter = painterResource(id = CoreR.drawable.app_logo),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .constrainAs(ivLogo) {
                            // The logo sits on the bottom edge of the header image
                            top.linkTo(ivBackground.bottom)
                            bottom.linkTo(ivBackground.bottom)
                            centerHorizontallyTo(parent)
                        }
                        .size(width = 104.dp, height = 131.dp)
                )
            }

            Spacer(modifier = Modifier.height(42.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxSize()
                    .imePadding()
                    .padding(horizontal = 24.dp),
            ) {
                // Forces left-to-right layout for the user name field whatever the locale's
                // direction, matching its numeric keyboard and Ltr text direction.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // Focus changes are reported with the USER_NAME key so the view model can
                    // track which field is active. The IME action is delegated to the view model
                    // rather than moving focus here.
                    InputFieldMelnoTia(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(4.dp))
                            .focusRequester(userNameFocusRequester)
                            .onFocusChanged { focusState ->
                                viewModel?.onTextFieldFocusChanged(
                                    FocusedTextFieldKey.USER_NAME,
                                    focusState.isFocused
                                )
                            },
                        labelResId = R.string.login_by_user_name_user_name,
                        inputWrapper = userName,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        onValueChange = { viewModel?.onUserNameEntered(it) },
                        onImeKeyAction = { viewModel?.onUserNameImeActionClick() },
                        textDirection = TextDirection.Ltr,
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))

                // Not wrapped in the LTR provider, so only its text direction is fixed. The IME
                // action calls onContinueClick, the same entry point as the login button.
                InputFieldPasswordMelnoTia(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(4.dp))
                        .focusRequester(passwordFocusRequester)
                        .onFocusChanged { focusState ->
                            viewModel?.onTextFieldFocusChanged(
                                FocusedTextFieldKey.PASSWORD,
                                focusState.isFocused
                            )
                        },
                    labelResId = R.string.login_by_user_name_password,
                    inputWrapper = password,
                    onValueChange = { viewModel?.onUserPasswordEntered(it) },
                    onImeKeyAction = { viewModel?.onContinueClick() },
                    visualTransformation = if (visibilityPassword.value)
                        VisualTransformation.None
                    else
                        PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    textDirection = TextDirection.Ltr
                )
            }
            Spacer(Modifier.height(32.dp).weight(1f))

            // The progress indicator and the button are mutually exclusive. The indicator animates
            // in while a request is loading.
            AnimatedVisibility(
                visible = visibleProgress, modifier = Modifier.padding(bottom = 22.dp)
            ) {
                LoadingStateList(0.dp, 0.dp, false)
            }

            // Removing the button while loading stops repeated taps from starting another login
            // during the request.
            if (!visibleProgress) {
                MelnoTiaElevatedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 22.dp),
                    buttonText = stringResource(id = R.string.login_button),
                    buttonIcon = R.drawable.ic_log_in,
                    onClickAction = {
                        viewModel?.onContinueClick()
                    })
            }
        }

    }

}

/**
 * The preview applies the theme to empty content, so it shows no part of the login layout.
 */
@Preview(showBackground = true)
@Composable
fun PreviewLoginByUserNameScreenLight() {
    SimorghTheme(
        content = {
        }
    )
}
