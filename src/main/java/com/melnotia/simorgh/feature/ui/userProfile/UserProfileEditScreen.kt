package com.melnotia.simorgh.feature.ui.userProfile

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import com.gmail.hamedvakhide.compose_jalali_datepicker.JalaliDatePickerDialog
import com.melnotia.simorgh.core.data.enums.TopAppBarActions
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.ui.utils.inputValidation.ProfileEditFocusedTextFieldKey
import com.melnotia.simorgh.core.ui.utils.inputValidation.ScreenEvent
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import ir.huri.jcal.JalaliCalendar
import kotlinx.coroutines.flow.collectLatest

@Composable
fun UserProfileEditScreen(
    viewModel: UserProfileEditViewModel = hiltViewModel(),
    onConfirmLogOut: () -> Unit = {},
    navigateProfileImageEditScreen: () -> Unit,
    navigateUp: () -> Unit
) {
    val context = LocalContext.current

    val userProfileState = viewModel.userProfileState.collectAsStateWithLifecycle()
    val userProfileImageState = viewModel.userProfileImageState.collectAsStateWithLifecycle()
    // Controls whether the date picker is shown. onDateOfBirthClick sets it, and it is also handed
    // to the dialog as openDialog.
    val setDateOfBirth = remember { mutableStateOf(false) }


    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered per flow and lifecycle owner so that recomposition does not rebuild the wrapper.
    // Events are collected only while the lifecycle is at least STARTED, and collection pauses
    // when it drops below that.
    val eventsWithLifecycle = remember(viewModel.screenEvents, lifecycleOwner) {
        viewModel.screenEvents.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }

    val phoneNumber = viewModel.phoneNumber.collectAsStateWithLifecycle()
    val smartCardNumber = viewModel.smartCardNumber.collectAsStateWithLifecycle()
    val dateOfBirth = viewModel.dateOfBirth.collectAsStateWithLifecycle()

    val focusRequesterSmartCardNo = remember { FocusRequester() }
    val focusRequesterPhoneNumber = remember { FocusRequester() }

    // Driven only by the save-profile response, not by the profile load.
    val showProgress = remember { mutableStateOf(false) }

    // Runs once while this screen stays composed. Success and Update both push the loaded profile
    // into the editable fields. Loading, Failure and Unset leave the fields as they are.
    LaunchedEffect(Unit ){
        viewModel.userProfileState.collectLatest {
            when(it){
                ApiResult.Loading -> {}
                is ApiResult.Failure ->{}
                is ApiResult.Success ->{
                    viewModel.loadUserProfile(it.data)
                }
                ApiResult.Unset -> {}
                is ApiResult.Update ->{
                    viewModel.loadUserProfile(it.data)
                }
            }
        }
    }

    // The constant key keeps this collector alive across recompositions. The progress indicator is
    // on only while saving is Loading, and every other state turns it off.
    LaunchedEffect(key1 = "response") {
        viewModel.responseSaveProfile.collectLatest { response ->
            when(response){
                ApiResult.Loading -> {
                    showProgress.value =true
                }

                is ApiResult.Failure ->{
                    showProgress.value =false
                    // The toast text comes from a string resource chosen by the failure's error
                    // type.
                    val msg = context.getString(Messages.getErrorMessage(response.errorType))
                    context.toast(msg)
                }
                is ApiResult.Success ->{
                    showProgress.value =false
                    context.toast("شماره پروفایل با موفقیت اعمال شد")
                }

                ApiResult.Unset ->  {
                    showProgress.value =false
                }

                is ApiResult.Update -> {
                    showProgress.value =false
                }
            }
        }
    }
    // Handle screen events
    LaunchedEffect(key1 = "events") {
        eventsWithLifecycle.collectLatest { events ->
            when (events) {
                // Nothing happens when no software keyboard controller is available.
                ScreenEvent.HideKeyboard -> keyboardController?.hide()
                ScreenEvent.FocusPhoneNumber -> focusRequesterPhoneNumber.requestFocus()
                ScreenEvent.FocusSmartCardNumber -> focusRequesterSmartCardNo.requestFocus()
                ScreenEvent.ClearFocus -> focusManager.clearFocus()
                // Date of birth has no text field to focus because it is picked through the
                // dialog, so only the current focus is dropped.
                ScreenEvent.FocusDateOfBirth -> {
                    focusManager.clearFocus()
                }

                is ScreenEvent.Navigate -> {

                }
                is ScreenEvent.ShowErrorSnack -> {

                }

                is ScreenEvent.ShowJalaliDatePickerDialog -> {

                }
            }
        }
    }

    ProfileEditScreen(
        userProfile = userProfileState.value,
        profileImage = userProfileImageState.value,
        onBackPress = { navType ->
            when(navType){
                // Only NavigateUp is acted on, and other top bar actions are ignored here.
                TopAppBarActions.NavigateUp -> navigateUp()
                else -> {}
            }
        },
        logOut = onConfirmLogOut,
        navigateProfileImageEditScreen = navigateProfileImageEditScreen,
        onRefresh = { viewModel.refreshData(false) },
        showProgress = showProgress.value,
        onPhoneNumberFocusChanged = {
            viewModel.onTextFieldFocusChanged(ProfileEditFocusedTextFieldKey.PHONE_NUMBER, it)
        },
        onSmartCardNumberFocusChanged = {
            viewModel.onTextFieldFocusChanged(ProfileEditFocusedTextFieldKey.SMART_CARD_NUMBER, it)
        },
        onImeAction = { screenEvent ->
            viewModel.onImeAction(screenEvent)
        },
        phoneNumberInputWrapper = phoneNumber.value,
        phoneNumberFocusRequester = focusRequesterPhoneNumber,
        smartCardNumberInputWrapper = smartCardNumber.value,
        smartCardNumberFocusRequester = focusRequesterSmartCardNo,
        dateOfBirthInputWrapper = dateOfBirth.value,
        onPhoneNumberEnter = viewModel::onPhoneNumberEntered,
        onSmartCardNumberEnter = viewModel::onSmartCardNumberEntered,
        onDateOfBirthClick = { setDateOfBirth.value = it },
    )


    // If setDateOfBirth is true, show the date picker dialog
    if(setDateOfBirth.value) {
        // The dialog receives the same state that gates it, so it can close itself by setting that
        // state to false. A non-null calendarInitYear is taken to mean the month and day are set
        // as well. Otherwise the no-argument JalaliCalendar is used.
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
