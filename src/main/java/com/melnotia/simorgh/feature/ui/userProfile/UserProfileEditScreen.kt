/*
 * Builds the screen where a user edits their profile's phone number, smart card number and date of
 * birth, under a header with their name, photo, login times and license number.
 * UserProfileEditScreen is the only stateful part: it reads the view model's flows into Compose
 * state and runs three collectors, for the profile result, the save result and the screen events.
 * It passes values and callbacks down to the stateless ProfileEditScreen, which shows a retry
 * screen, a spinner or the content, depending on the ApiResult. User edits travel back up as
 * callbacks into the view model, and its updated InputWrapper flows come back down as new values.
 * The header's children are placed through layoutIds by the constraint set held in the
 * startConstraintSet property. The previews at the end render pieces of the screen with sample
 * data.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Scale
import com.gmail.hamedvakhide.compose_jalali_datepicker.JalaliDatePickerDialog
import com.melnotia.simorgh.core.data.enums.TopAppBarActions
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.InputFieldMelnoTia
import com.melnotia.simorgh.core.designSystem.component.InputFieldTrailIconMelnoTia
import com.melnotia.simorgh.core.designSystem.component.ThemeModePreviews
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.network.mapModel.asEntity
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseUserProfile
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.core.ui.utils.inputValidation.ProfileEditFocusedTextFieldKey
import com.melnotia.simorgh.core.ui.utils.inputValidation.ScreenEvent
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.core.utils.persianDate.JalaliFormattedTime
import com.melnotia.simorgh.core.utils.persianDate.PersianDateUtils
import com.melnotia.simorgh.drivers.core.R as CoreR
import com.melnotia.simorgh.drivers.feature.R
import ir.huri.jcal.JalaliCalendar
import kotlinx.coroutines.flow.collectLatest

/**
 * Owns everything stateful on this screen: the view model, focus requesters, the save-progress
 * flag and the date picker flag. Every composable it calls gets only plain values and lambdas.
 * onConfirmLogOut defaults to a no-op, so a caller that omits it gets a retry screen whose log-out
 * action does nothing.
 */
@Composable
fun UserProfileEditScreen(
    viewModel: UserProfileEditViewModel = hiltViewModel(),
    onConfirmLogOut: () -> Unit = {},
    navigateProfileImageEditScreen: () -> Unit,
    navigateUp: () -> Unit
) {
    // Read here during composition because the save-result collector below runs in a coroutine,
    // where composition locals cannot be read.
    val context = LocalContext.current

    // collectAsStateWithLifecycle stops collecting when the lifecycle drops below STARTED. Each
    // .value read further down makes this function recompose when that flow emits.
    val userProfileState = viewModel.userProfileState.collectAsStateWithLifecycle()
    val userProfileImageState = viewModel.userProfileImageState.collectAsStateWithLifecycle()
    // Controls whether the date picker is shown. visibleDatePicker sets it, and it is also handed
    // to the dialog as openDialog.
    val setDateOfBirth = remember { mutableStateOf(false) }


    // These locals are captured during composition and handed to the event handler, which runs
    // later inside a LaunchedEffect coroutine. LocalSoftwareKeyboardController.current is
    // nullable, so keyboardController can be null.
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on the flow and the owner, so recompositions reuse one wrapped flow instead of
    // building a new one each time. flowWithLifecycle collects the upstream only while the
    // lifecycle is at least STARTED and cancels that collection below it.
    val eventsWithLifecycle = remember(viewModel.screenEvents, lifecycleOwner) {
        viewModel.screenEvents.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }

    // The three input values flow down from the view model. Typing goes up through
    // onPhoneNumberEntered and onSmartCardNumberEntered, and the result arrives back here as a new
    // InputWrapper.
    val phoneNumber = viewModel.phoneNumber.collectAsStateWithLifecycle()
    val smartCardNumber = viewModel.smartCardNumber.collectAsStateWithLifecycle()
    val dateOfBirth = viewModel.dateOfBirth.collectAsStateWithLifecycle()

    // The same two requesters go to the text fields through their focusRequester modifiers and to
    // the event handler, so the handler works on the very objects the fields are attached to.
    val focusRequesterSmartCardNo = remember { FocusRequester() }
    val focusRequesterPhoneNumber = remember { FocusRequester() }

    // Handed as a MutableState to the save-result handler, which is the only code here given write
    // access to it. It reaches the body as visibleProgress.
    val showProgress = remember { mutableStateOf(false) }

    // Runs once while this screen stays composed. A loaded profile is pushed into the editable
    // fields; the other states leave the fields as they are.
    LaunchedEffect(Unit ){
        // collectLatest cancels a handling that is still suspended when a newer profile state
        // arrives, so only the latest state finishes being handled.
        viewModel.userProfileState.collectLatest {
            handleUserProfileResult(it, viewModel)
        }
    }

    // The constant key keeps this collector alive across recompositions. The progress indicator is
    // on while saving is Loading, and the Error or Success that follows turns it off.
    LaunchedEffect(key1 = "response") {
        // The context captured above is passed along, since this block runs outside composition.
        viewModel.responseSaveProfile.collectLatest { response ->
            handleProfileUpdateResult(response, context, showProgress)
        }
    }
    // Handle screen events
    LaunchedEffect(key1 = "events") {
        // Collects through the lifecycle-aware wrapper, so events are handled only while the
        // screen is at least STARTED.
        eventsWithLifecycle.collectLatest { events ->
            handleProfileEditScreenEvent(
                event = events,
                keyboardController = keyboardController,
                phoneNumberFocusRequester = focusRequesterPhoneNumber,
                smartCardNumberFocusRequester = focusRequesterSmartCardNo,
                focusManager = focusManager,
            )
        }
    }

    // All state is hoisted: this call passes the current values and routes every user action
    // either to the view model or to a navigation lambda.
    ProfileEditScreen(
        uiState = userProfileState.value,
        userProfileImageState = userProfileImageState.value,
        onAppBarAction = { navType ->
            when(navType){
                // Only NavigateUp triggers anything. Any other TopAppBarActions value from the
                // header's app bar is ignored here.
                TopAppBarActions.NavigateUp -> navigateUp()
                else -> {}
            }
        },
        onConfirmLogOut = onConfirmLogOut,
        navigateProfileImageEditScreen = navigateProfileImageEditScreen,
        onRefreshButtonPressed = { viewModel.refreshData(false) },
        visibleProgress = showProgress.value,
        onPhoneNumberTextFieldFocusChanged = {
            viewModel.onTextFieldFocusChanged(ProfileEditFocusedTextFieldKey.PHONE_NUMBER, it)
        },
        onSmartCardNumberTextFieldFocusChanged = {
            viewModel.onTextFieldFocusChanged(ProfileEditFocusedTextFieldKey.SMART_CARD_NUMBER, it)
        },
        onImeAction = { screenEvent ->
            viewModel.onImeAction(screenEvent)
        },
        phoneNumber = phoneNumber.value,
        phoneNumberFocusRequester = focusRequesterPhoneNumber,
        smartCardNumber = smartCardNumber.value,
        smartCardNumberFocusRequester = focusRequesterSmartCardNo,
        dateOfBirth = dateOfBirth.value,
        onPhoneNumberEntered = viewModel::onPhoneNumberEntered,
        onSmartCardNumberEntered = viewModel::onSmartCardNumberEntered,
        visibleDatePicker = { setDateOfBirth.value = it },
    )


    // If setDateOfBirth is true, show the date picker dialog
    if(setDateOfBirth.value) {
        // When the view model holds a calendar year, the dialog opens on that year, month and day.
        // The !! operators then require the month and day to be non-null whenever the year is, or
        // this throws. With no year, it falls back to JalaliCalendar(). Picking a day does nothing
        // by itself; only confirming calls viewModel.setDateOfBirth. Because the date field is
        // read-only, that call is the only way its text changes.
        JalaliDatePickerDialog(
            openDialog = setDateOfBirth,
            initialDate = if (viewModel.calendarInitYear != null) JalaliCalendar(
                viewModel.calendarInitYear!!,
                viewModel.calendarInitMonth!!,
                viewModel.calendarInitDay!!
            ) else JalaliCalendar(),
            onSelectDay = { },
            onConfirm = { viewModel.setDateOfBirth(it) },
            backgroundColor = MaterialTheme.colorScheme.primaryContainer,
            textColor = MaterialTheme.colorScheme.onBackground,
            todayBtnColor = MaterialTheme.colorScheme.primary,
            dropDownColor = MaterialTheme.colorScheme.primary,
            yearSelectorColor = MaterialTheme.colorScheme.primary,
            selectedIconColor = MaterialTheme.colorScheme.secondary,
            nextPreviousBtnColor = MaterialTheme.colorScheme.secondary,
            cancelBtnColor = MaterialTheme.colorScheme.primary,
            confirmBtnColor = MaterialTheme.colorScheme.secondary,
            fontFamily = fontsIranSansFaNumFamily,
        )
    }



}

/**
 * Stateless renderer that picks a layout from uiState. Error and Loading fade their views in and
 * out through AnimatedVisibility. Success composes the header and body directly, and any other
 * state adds nothing beyond those two animated slots.
 */
@Composable
private fun ProfileEditScreen(
    uiState: ApiResult<ResponseUserProfile>,
    userProfileImageState: ApiResult<Bitmap>,
    onAppBarAction: (TopAppBarActions) -> Unit,
    onConfirmLogOut: () -> Unit,
    navigateProfileImageEditScreen: () -> Unit,
    onRefreshButtonPressed: () -> Unit,
    visibleProgress: Boolean,
    onPhoneNumberTextFieldFocusChanged: (Boolean) -> Unit,
    onSmartCardNumberTextFieldFocusChanged: (Boolean) -> Unit,
    onImeAction: (ScreenEvent) -> Unit,
    phoneNumber: InputWrapper,
    phoneNumberFocusRequester: FocusRequester,
    smartCardNumber: InputWrapper,
    smartCardNumberFocusRequester: FocusRequester,
    dateOfBirth: InputWrapper,
    onPhoneNumberEntered: (String) -> Unit,
    onSmartCardNumberEntered: (String) -> Unit,
    visibleDatePicker: (Boolean) -> Unit,
) {
    /** retry button action*/
    AnimatedVisibility(
        visible = uiState is ApiResult.Error,
    ) {
        // Retry calls onRefreshButtonPressed, which the screen wires to
        // viewModel.refreshData(false). Log out goes straight to the caller's onConfirmLogOut.
        RetryRequestScreen(
            onConfirmLogOut = {
                onConfirmLogOut()
            },
            onRetryClick = {
                onRefreshButtonPressed()
            }
        )
    }
    /** with loading effect*/
    AnimatedVisibility(
        visible = uiState is ApiResult.Loading,
    ) {
        // wrapContentSize centers the indicator within whatever space its parent gives it.
        CircularProgressIndicator(
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
        )
    }

    // Only the Success branch builds content. Error and Loading are covered by the two
    // AnimatedVisibility blocks above.
    when(uiState) {
        is ApiResult.Success -> {
            // uiState is smart-cast to Success here. The entity is mapped from the response the
            // first time this branch is composed and then kept in remembered state. The header
            // requires userPersonName to be non-null, because the !! below throws otherwise.
            uiState.data.let {
                /** values */
                // map server response into entity
                val item = remember { mutableStateOf(it.asEntity()) }

                /** view */
                // card content
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .windowInsetsPadding(WindowInsets.statusBars)
                        .background(MaterialTheme.colorScheme.background)
                ) {
                    /*************************/
                    /**
                     * header */
                    /************************/
                    ProfileTopBarEdit(
                        // data
                        userName = item.value.userPersonName!!,
                        nationalId = item.value.userName,
                        lastLoginTime = item.value.lastLoginTime,
                        previousSuccessfulLoginTime = item.value.previousSuccessfulLoginTime,
                        licenseNumber = item.value.licenseNumber,
                        userProfileImageState = userProfileImageState,
                        // view
                        modifier = Modifier
                            .layoutId(ProfileEditItem.HEADER),
                        appBarButtonAction = onAppBarAction,
                        navigateProfileImageEdit = {
                            navigateProfileImageEditScreen()
                        }
                    )

                    /*******************/
                    /**
                     * body
                     * phone number, smart card number, date of birth */
                    /******************/
                    BodyContentEdit(
                        modifier = Modifier
                            .layoutId(ProfileEditItem.BODY)
                            .fillMaxSize(),
                        visibleProgress = visibleProgress,
                        onPhoneNumberTextFieldFocusChanged = {
                            onPhoneNumberTextFieldFocusChanged(it)
                        },
                        onSmartCardNumberTextFieldFocusChanged = {
                            onSmartCardNumberTextFieldFocusChanged(it)
                        },

                        onImeAction = {
                            onImeAction(it)
                        },

                        phoneNumber = phoneNumber,
                        phoneNumberFocusRequester = phoneNumberFocusRequester,
                        smartCardNumber = smartCardNumber,
                        smartCardNumberFocusRequester = smartCardNumberFocusRequester,
                        dateOfBirth = dateOfBirth,

                        onPhoneNumberEntered = {
                            onPhoneNumberEntered(it)
                        },
                        onSmartCardNumberEntered = {
                            onSmartCardNumberEntered(it)
                        },

                        visibleDatePicker = visibleDatePicker,
                    )
                }
            }
        }
        else -> {}
    }
}

/**
 * Draws the profile header. Null optional values are handled per field: a null nationalId drops
 * its label, a null licenseNumber leaves the license card empty, and login times go through
 * nullCheck. The avatar shows the bitmap only when userProfileImageState is Success; otherwise
 * only its gradient ring is drawn.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongMethod")
fun ProfileTopBarEdit(
    userName: String,
    nationalId: String?,
    lastLoginTime: JalaliFormattedTime?,
    previousSuccessfulLoginTime: JalaliFormattedTime?,
    licenseNumber: String?,
    userProfileImageState: ApiResult<Bitmap>,
    modifier: Modifier = Modifier,
    appBarButtonAction: (TopAppBarActions) -> Unit = {},
    navigateProfileImageEdit: () -> Unit = {},
) {
    // The caller's modifier comes first, then the top app bar window insets and full width, so the
    // insets apply inside whatever the caller adds.
    val containerModifier = modifier
        .windowInsetsPadding(TopAppBarDefaults.windowInsets)
        .fillMaxWidth()
    // Every direct child is placed by startConstraintSet through its layoutId, so a new child
    // needs a matching TopBarEditItem entry there.
    ConstraintLayout(
        startConstraintSet,
        containerModifier,
    ) {
        // Needed by ImageRequest.Builder below.
        val context = LocalContext.current
        // A Box stacks its children, so the app bar is drawn over the header picture. The Box's
        // layoutId is the anchor whose bottom edge the avatar is centered on.
        Box(
            modifier = Modifier.layoutId(TopBarEditItem.BACKGROUND_BOX),
        ) {
            // ContentScale.Inside keeps the picture's aspect ratio and only ever scales it down,
            // never up, to fit.
            Image(
                painter = painterResource(id = com.melnotia.simorgh.drivers.core.R.drawable.pic_profile_header),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Inside,
            )
            // Shows a navigate-up button, and its presses go to appBarButtonAction. On this screen
            // that lambda acts only on NavigateUp.
            ApplicationTopAppBar(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .layoutId(TopBarEditItem.TopAppBar)
                    .align(Alignment.TopCenter),
                title = stringResource(R.string.profile_edit_title),
                titleTextColor = MaterialTheme.colorScheme.onPrimary,
                isShowNavigateUp = true,
                appBarButtonAction = appBarButtonAction
            )
        }
        // Bold 16sp name, centered under the avatar by the constraint set.
        labelW700MelnoTia(
            text = userName,
            fontSize = 16.sp,
            textColor = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.layoutId(TopBarEditItem.USER_NAME)
        )
        // The resource text and the ID are joined with nothing added between them. For nationalId
        // "123456789", the label is the resource string immediately followed by 123456789.
        nationalId?.let {
            labelW400MelnoTia(
                text = stringResource(R.string.profile_edit_national_id) + it,
                fontFamily = fontsIranSansFaNumFamily,
                textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.layoutId(TopBarEditItem.USER_NATIONAL_ID)
            )
        }
        // The request's data is the Bitmap from a successful image result and Unit in every other
        // state. The border comes before clip in the chain, so the 4dp gradient ring is drawn on
        // the circle's edge and the content inside is clipped to the same circle.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(context)
                // Without a loaded bitmap the request gets Unit as its data.
                .data(if (userProfileImageState is ApiResult.Success) userProfileImageState.data else Unit)
                .crossfade(true)
                .diskCachePolicy(CachePolicy.ENABLED)
                .scale(Scale.FIT)
                .build(),
            contentDescription = stringResource(R.string.profile_description),
            modifier = Modifier
                .layoutId(TopBarEditItem.USER_IMAGE)
                .border(
                    width = 4.dp,
                    brush = Brush.verticalGradient(
                        listOf(
                            MaterialTheme.colorScheme.secondary,
                            MaterialTheme.colorScheme.primary,
                        ),
                    ),
                    shape = CircleShape,
                )
                .clip(CircleShape),
            contentScale = ContentScale.FillBounds,
        ) {
            // Outside Success the content slot stays empty, so loading and failure both show only
            // the ringed empty circle. In Success, SubcomposeAsyncImageContent draws the painter's
            // current state.
            if (userProfileImageState is ApiResult.Success) {
                SubcomposeAsyncImageContent()
            }
        }
        // Placed by the constraint set over the avatar's lower start corner. A tap calls
        // navigateProfileImageEdit, which the screen routes to the profile image edit screen.
        IconButton(
            modifier = Modifier
                .clip(CircleShape)
                .layoutId(TopBarEditItem.USER_IMAGE_EDIT_BUTTON)
                .background(Color.Transparent),
            onClick = navigateProfileImageEdit,
        ) {
            Icon(
                imageVector = Icons.Filled.Edit,
                contentDescription = null,
            )
        }
        // SpaceBetween pushes the two login blocks to opposite ends of the full-width row, inside
        // 24dp side padding.
        Row(
            modifier = Modifier
                .layoutId(TopBarEditItem.LOGIN_DATE_TIME)
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // nullCheck turns each String? from a possibly null time into the non-null String that
            // LoginDateTimeEdit's parameters require.
            LoginDateTimeEdit(
                label = stringResource(R.string.profile_last_login_time),
                valueOfData =
                    lastLoginTime?.jalaliFullDate.nullCheck(),
                valueOfTime =
                    lastLoginTime?.jalaliTime.nullCheck(),
            )
            // Same handling for the previous successful login; the previews pass null here to
            // exercise that path.
            LoginDateTimeEdit(
                label = stringResource(R.string.profile_previous_login_time),
                valueOfData = previousSuccessfulLoginTime?.jalaliFullDate.nullCheck(),
                valueOfTime = previousSuccessfulLoginTime?.jalaliTime.nullCheck(),
            )
        }
        // A 1dp stroke, not a color, despite the name; the card uses it as its border.
        val borderColor = BorderStroke(1.dp, MaterialTheme.colorScheme.onTertiaryContainer)
        // The card is always drawn, with 4dp padding, rounded 8dp corners and the tertiary
        // container color, even when there is no license number to show.
        Card(
            modifier = Modifier
                .layoutId(TopBarEditItem.LICENSE_NUMBER)
                .padding(4.dp),
            shape = RoundedCornerShape(8.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                ),
            border = borderColor,
        ) {
            // With a null licenseNumber the card has no content. animateContentSize animates the
            // label's size when the text length changes.
            licenseNumber?.let { text ->
                labelW400MelnoTia(
                    text = text,
                    fontSize = 11.sp,
                    textColor = MaterialTheme.colorScheme.onTertiaryContainer,
                    modifier = Modifier
                        .animateContentSize()
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                )
            }
        }
    }
}

// Body of the profile edit screen: the phone number, smart card number and
// date of birth inputs, and the save button.
@Composable
private fun BodyContentEdit(
    modifier: Modifier,
    visibleProgress: Boolean,
    onSmartCardNumberTextFieldFocusChanged: (Boolean) -> Unit,
    onPhoneNumberTextFieldFocusChanged: (Boolean) -> Unit,
    onImeAction: (ScreenEvent) -> Unit,
    phoneNumber: InputWrapper,
    phoneNumberFocusRequester: FocusRequester,
    smartCardNumber: InputWrapper,
    smartCardNumberFocusRequester: FocusRequester,
    onPhoneNumberEntered: (String) -> Unit,
    onSmartCardNumberEntered: (String) -> Unit,
    dateOfBirth: InputWrapper,
    visibleDatePicker: (Boolean) -> Unit,
) {
    // Handed to the read-only date field, so presses on that field can be observed here even
    // though the field accepts no typing.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Pressing the date of birth field opens the date picker
    LaunchedEffect(isPressed) {
        // The effect reruns each time isPressed flips, but it acts only on the press-down. A
        // release does nothing, and the picker is closed through the dialog's openDialog state,
        // not from here.
        if (isPressed) {
            visibleDatePicker(true)
        }
    }

    // The caller's modifier is followed by 24dp side padding and 16dp bottom padding. Bottom
    // arrangement pushes children toward the bottom when there is spare height.
    Column(
        modifier = modifier.padding(
            start = 24.dp,
            end = 24.dp,
            bottom = 16.dp,
        ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Disabled while a save is in progress. Focus changes go up to the view model under
            // the PHONE_NUMBER key. The Done key sends UpdateKeyboard(false) rather than moving
            // focus, and the phone keyboard type limits the soft keyboard, not the accepted text.
            InputFieldMelnoTia(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .focusRequester(phoneNumberFocusRequester)
                    .onFocusChanged { onPhoneNumberTextFieldFocusChanged(it.isFocused) },
                labelResId = R.string.profile_edit_phone_number,
                inputWrapper = phoneNumber,
                onValueChange = { onPhoneNumberEntered(it) },
                enabled = !visibleProgress,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done,
                ),
                onImeKeyAction = {
                    onImeAction(ScreenEvent.UpdateKeyboard(false))
                },
            )
            Spacer(modifier = Modifier.height(16.dp))

            // Also disabled during a save. Its Next key sends ClearFocus instead of moving to
            // another field, and that is the same event the save button sends. What happens next
            // is decided by the view model and the event handler.
            InputFieldMelnoTia(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .focusRequester(smartCardNumberFocusRequester)
                    .onFocusChanged { onSmartCardNumberTextFieldFocusChanged(it.isFocused) },
                labelResId = R.string.profile_edit_smart_card_number,
                inputWrapper = smartCardNumber,
                onValueChange = { onSmartCardNumberEntered(it) },
                enabled = !visibleProgress,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ),
                onImeKeyAction = { onImeAction(ScreenEvent.ClearFocus) },
            )
            Spacer(modifier = Modifier.height(16.dp))

            // readOnly with a no-op onValueChange means typing never changes this field. Its text
            // follows the view model's dateOfBirth flow, which is updated when the picker is
            // confirmed. The picker opens either from the trailing calendar icon or from a press
            // on the field through the shared interactionSource. The field has no focus requester.
            InputFieldTrailIconMelnoTia(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp)),
                labelResId = R.string.profile_edit_date_of_birth,
                trailIcon = CoreR.drawable.ic_calendar,
                inputWrapper = dateOfBirth,
                onValueChange = {},
                enabled = !visibleProgress,
                readOnly = true,
                trailIconClicked = { visibleDatePicker(true) },
                interactionSource = interactionSource,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Takes whatever height is left, so the button or spinner below sits at the bottom of the
        // body.
        Spacer(modifier = Modifier.weight(1f))

        // The button is removed, not disabled, while saving. The spinner below takes its place
        // with the same 22dp bottom padding, so the bottom spacing stays at 22dp.
        if (!visibleProgress) {
            // Clicking sends ScreenEvent.ClearFocus through onImeAction to the view model, the
            // same event as the smart card field's Next key.
            MelnoTiaElevatedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 22.dp),
                buttonText = stringResource(CoreR.string.button_save),
                buttonIcon = CoreR.drawable.ic_outline_check_circle_24,
                onClickAction = { onImeAction(ScreenEvent.ClearFocus) },
            )
        }

        AnimatedVisibility(
            visible = visibleProgress,
            content = { CircularProgressIndicator() },
            modifier = Modifier.padding(bottom = 22.dp),
        )
    }
}

/**
 * Shows a label over a time-and-date line. For valueOfTime "16:20" and valueOfData "1403/02/07",
 * the second line reads "16:20 - 1403/02/07". With all the defaults, the label is empty and the
 * line reads " - ".
 */
@Composable
fun LoginDateTimeEdit(
    modifier: Modifier = Modifier,
    label: String = "",
    valueOfData: String = "",
    valueOfTime: String = "",
) {
    // The outer 4dp padding keeps two blocks in a row from touching.
    Box(modifier = modifier.padding(4.dp))
    {
        // Order matters here. The padding comes first, then clip, so the background fills only the
        // rounded 8dp shape. The border call takes no shape and draws a rectangle, but because it
        // comes after the clip, its corners are trimmed to the same rounding.
        Column(
            modifier = Modifier
                .padding(4.dp)
                .clip(shape = RoundedCornerShape(8.dp))
                .background(
                    color = MaterialTheme.colorScheme.secondaryContainer
                )
                .border(
                    border = BorderStroke(
                        1.dp,
                        MaterialTheme.colorScheme.onSecondaryContainer
                    )
                ),
            verticalArrangement = Arrangement.Top
            , horizontalAlignment = Alignment.CenterHorizontally)
        {
            Spacer(modifier = Modifier.height(8.dp))
            labelW400MelnoTia(text = label, fontSize = 16.sp, textColor = MaterialTheme.colorScheme.onSurface)
            Spacer(modifier = Modifier.height(12.dp))

            // Drawn with the Farsi-numeral font family, as the other numeric labels in the header
            // are.
            labelW400MelnoTia(
                text = "$valueOfTime - $valueOfData", modifier = Modifier.padding(
                    start = 19.dp,
                    end = 19.dp
                ),
                fontSize = 16.sp,
                fontFamily = fontsIranSansFaNumFamily,
                textColor = MaterialTheme.colorScheme.onSurface
            )
            Spacer(modifier = Modifier.height(7.dp))

        }
    }
}

private fun startConstraintSet() = ConstraintSet {
    val imgMainLogo = createRefFor("imgMainLogo")
    val txtSubTitleLogo = createRefFor("txtSubTitleLogo")
    val imgTopRight = createRefFor("imgTopRight")
    val imgTopLeft = createRefFor("imgTopLeft")
    val txtWelcome = createRefFor("txtWelcome")
    val btnSingUp = createRefFor("btnSingUp")
    val btnSingIn = createRefFor("btnSingIn")

    constrain(imgMainLogo) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(txtSubTitleLogo.top, margin = 5.dp)
        height = Dimension.fillToConstraints
        horizontalBias = 0.5f
        verticalBias = 0.7f
    }
    constrain(txtSubTitleLogo) {
        top.linkTo(imgMainLogo.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(txtWelcome.top, margin = 25.dp)

    }

    constrain(txtWelcome) {
        top.linkTo(txtSubTitleLogo.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(btnSingUp.top)
    }

    constrain(btnSingUp) {
        top.linkTo(txtWelcome.bottom, margin = 64.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(btnSingIn.top, 12.dp)
        width = Dimension.fillToConstraints

    }
    constrain(btnSingIn) {
        top.linkTo(btnSingUp.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom, margin = 12.dp)
        width = Dimension.fillToConstraints

    }

    constrain(imgTopRight) {}

}

/**
 * Built once as a top-level property and shared by every ProfileTopBarEdit. Each ref is looked up
 * by a TopBarEditItem layoutId, so ids here and in the layout must match.
 */
private val startConstraintSet = ConstraintSet {
    val topAppBar = createRefFor(TopBarEditItem.TopAppBar)
    val backgroundBox = createRefFor(TopBarEditItem.BACKGROUND_BOX)
    val userImage = createRefFor(TopBarEditItem.USER_IMAGE)
    val userImageEditButton = createRefFor(TopBarEditItem.USER_IMAGE_EDIT_BUTTON)
    val userName = createRefFor(TopBarEditItem.USER_NAME)
    val userNationalId = createRefFor(TopBarEditItem.USER_NATIONAL_ID)
    val loginDateTime = createRefFor(TopBarEditItem.LOGIN_DATE_TIME)
    val licenseNumber = createRefFor(TopBarEditItem.LICENSE_NUMBER)

    constrain(topAppBar) {
        width = Dimension.matchParent
        height = Dimension.wrapContent
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
    // Spans the full width from the top. Its bottom edge is the line that the avatar straddles.
    constrain(backgroundBox) {
        width = Dimension.matchParent
        height = Dimension.wrapContent
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
    // Top and bottom both link to the box's bottom edge, so the 128dp avatar is centered on that
    // edge: 64dp overlaps the header picture and 64dp hangs below it. The start and end links
    // center it horizontally on the box.
    constrain(userImage) {
        height = Dimension.value(128.dp)
        width = Dimension.value(128.dp)
        top.linkTo(backgroundBox.bottom)
        bottom.linkTo(backgroundBox.bottom)
        start.linkTo(backgroundBox.start)
        end.linkTo(backgroundBox.end)
    }
    // The top anchors at the avatar's bottom edge and the bottom anchors 12dp above it, so the
    // 48dp button centers 6dp above that edge. It spans from 30dp above the avatar's bottom to
    // 18dp below it, with its start aligned to the avatar's start.
    constrain(userImageEditButton) {
        height = Dimension.value(48.dp)
        width = Dimension.value(48.dp)
        top.linkTo(userImage.bottom)
        bottom.linkTo(userImage.bottom, margin = 12.dp)
        start.linkTo(userImage.start)
    }
    // 16dp below the avatar, centered between the avatar's start and end.
    constrain(userName) {
        top.linkTo(userImage.bottom, margin = 16.dp)
        start.linkTo(userImage.start)
        end.linkTo(userImage.end)
    }
    // 16dp below the name and centered on the name's horizontal span, not on the whole header.
    constrain(userNationalId) {
        top.linkTo(userName.bottom, margin = 16.dp)
        start.linkTo(userName.start)
        end.linkTo(userName.end)
    }
    // fillToConstraints stretches the row between the parent's edges, 4dp below the national ID
    // label.
    constrain(loginDateTime) {
        width = Dimension.fillToConstraints
        top.linkTo(userNationalId.bottom, margin = 4.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(loginDateTime.top, margin = 24.dp)
    }
    // Stretched between 24dp side margins, 8dp below the login row. The link to the parent's
    // bottom leaves a 24dp gap at the bottom of the header.
    constrain(licenseNumber) {
        width = Dimension.fillToConstraints
        top.linkTo(loginDateTime.bottom, margin = 8.dp)
        start.linkTo(parent.start, margin = 24.dp)
        end.linkTo(parent.end, margin = 24.dp)
        bottom.linkTo(parent.bottom, margin = 24.dp)
    }
}

/**
 * Renders only a themed empty Scaffold, showing the background and theme with no profile content.
 */
@ThemeModePreviews
@Composable
fun InitialStatePreview() {
    SimorghTheme {
        Scaffold(modifier = Modifier.statusBarsPadding(), topBar = {}) {

        }
    }
}

/**
 * The top bar gets the sample user with a loaded image and the body gets the same user's editable
 * fields, so header and body show the same user.
 */
@ThemeModePreviews
@Composable
fun BodyContentEditPreview() {
    // The header goes in the Scaffold's topBar, and the body receives the content padding pad, so
    // the body starts below the header as it does on the real screen.
    SimorghTheme {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            topBar = {
                ProfileTopBarEdit(
                    userName = "Sample User",
                    nationalId = "123456789",
                    lastLoginTime = JalaliFormattedTime(jalaliFullDate = "1403/02/07", jalaliTime = "16:20"),
                    previousSuccessfulLoginTime = null,
                    licenseNumber = "123456789012345",
                    userProfileImageState = ApiResult.Success(
                        data = ImageBitmap(128, 128).asAndroidBitmap()
                    ),
                )
            }) { pad ->
            BodyContentEdit(
                modifier = Modifier.padding(pad),
                visibleProgress = false,
                onSmartCardNumberTextFieldFocusChanged = {},
                onPhoneNumberTextFieldFocusChanged = {},
                onImeAction = {},
                phoneNumber = InputWrapper(inputString = "09000000000"),
                phoneNumberFocusRequester = remember { FocusRequester() },
                smartCardNumber = InputWrapper(),
                smartCardNumberFocusRequester = remember { FocusRequester() },
                onPhoneNumberEntered = {},
                onSmartCardNumberEntered = {},
                dateOfBirth = InputWrapper(),
                visibleDatePicker = {},
            )
        }
    }
}

@ThemeModePreviews
@Composable
fun ProfileEditScreenLoadingStatePreview() {
    SimorghTheme {
        // The indicator the screen shows while the profile is Loading, rather than the
        // retry/error state.
        Scaffold(modifier = Modifier.statusBarsPadding(), topBar = {}) { pad ->
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(pad)
                    .wrapContentSize(Alignment.Center)
            )

        }
    }
}

@ThemeModePreviews
@Composable
fun LoginDateTimeEditPreview() {
    // The login values are taken from PersianDateUtils when the preview renders rather than fixed
    // strings, so the shown text varies between renders.
    SimorghTheme {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            topBar = {}) { pad ->
            val now = PersianDateUtils.serverDateTimeToJalali(PersianDateUtils.getCurrentDateTime())
            LoginDateTimeEdit(
                modifier = Modifier.padding(pad),
                label = stringResource(R.string.profile_last_login_time),
                valueOfData = now.jalaliFullDate.nullCheck(),
                valueOfTime = now.jalaliTime.nullCheck(),
            )
        }
    }
}
/**
 * The image result is ApiResult.Error while the profile is shown, so this preview shows the
 * header with its image-failure branch.
 */
@Preview
@Composable
fun ProfileTopBarEditPreview() {
    val motionLayoutProgress = remember {
        Animatable(initialValue = 0f)
    }
    LaunchedEffect(key1 = Unit, block = {
        motionLayoutProgress.animateTo(
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 1 * 1000,
                    delayMillis = 1 * 1000,
                    easing = LinearEasing
                ),
            ),
        )
    })
    SimorghTheme {
        ProfileTopBarEdit(
            userName = "Sample User",
            nationalId = "123456789",
            lastLoginTime = JalaliFormattedTime(jalaliFullDate = "1403/02/07", jalaliTime = "16:20"),
            previousSuccessfulLoginTime = null,
            licenseNumber = "123456789012345",
            userProfileImageState = ApiResult.Error(message = ""),
        )
    }
}
