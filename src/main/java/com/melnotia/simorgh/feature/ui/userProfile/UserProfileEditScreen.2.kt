package com.melnotia.simorgh.feature.ui.userProfile

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.layoutId
import com.melnotia.simorgh.core.data.enums.TopAppBarActions
import com.melnotia.simorgh.core.network.mapModel.asEntity
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseUserProfile
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.core.ui.utils.inputValidation.ScreenEvent

/**
 * Stateless screen: the field values, focus requesters and progress flag all come from the caller,
 * and every user action goes back out through a callback without being changed here.
 */
@Composable
private fun ProfileEditScreen(
    uiState: ApiResult<ResponseUserProfile>,
    userProfileImageState: ApiResult<Bitmap?>,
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
        // The screen's second button does not navigate back. It runs onConfirmLogOut, so an Error
        // state offers either a retry or a log-out.
        RetryRequestScreen(
            navigateButton = {
                onConfirmLogOut()
            },
            onRetryRequestClick = {
                onRefreshButtonPressed()
            }
        )
    }
    /** with loading effect*/
    AnimatedVisibility(
        visible = uiState is ApiResult.Loading,
    ) {
        // wrapContentSize keeps the indicator at its own size, centred in the space it is given,
        // rather than stretched to fill it.
        CircularProgressIndicator(
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
        )
    }

    // Only Success draws the profile. Error and Loading are shown by the AnimatedVisibility blocks
    // above, which sit in the same parent beside this when and animate in and out on their own.
    when(uiState) {
        is ApiResult.Success -> {
            // The entity is mapped once and kept by remember without a key, so a later Success
            // carrying new data does not replace it while this branch stays composed. Leaving
            // Success for Loading or Error removes the branch, and the next Success maps the data
            // again. userPersonName must be non-null here, because the !! below throws otherwise.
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
                        userPersonName = item.value.userPersonName!!,
                        userName = item.value.userName,
                        lastLoginTime = item.value.lastLoginTime,
                        previousSuccessfulLoginTime = item.value.previousSuccessfulLoginTime,
                        licenseNumber = item.value.licenseNumber,
                        userProfileImageState = userProfileImageState,
                        // view
                        modifier = Modifier
                            .layoutId(ProfileEditItem.HEADER),
                        onAppBarAction = onAppBarAction,
                        onEditClick = {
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
