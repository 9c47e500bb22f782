package com.melnotia.simorgh.feature.ui.userProfile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.melnotia.simorgh.core.designSystem.component.InputFieldMelnoTia
import com.melnotia.simorgh.core.designSystem.component.InputFieldTrailIconMelnoTia
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.core.ui.utils.inputValidation.ScreenEvent
import com.melnotia.simorgh.drivers.feature.R
import com.melnotia.simorgh.drivers.core.R as CoreR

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
    // This source is shared with the read-only date of birth field so that a press anywhere on the
    // field can be observed. A read-only field never calls onValueChange, so a press is the only
    // signal available.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Pressing the date of birth field opens the date picker
    LaunchedEffect(isPressed) {
        // The effect restarts each time isPressed changes. Only the change to pressed opens the
        // picker, so releasing the press does nothing and each press opens it once.
        if (isPressed) {
            visibleDatePicker(true)
        }
    }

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
            // Focus changes are reported upward so the caller can track which field is active.
            // Done on this field only hides the keyboard.
            InputFieldMelnoTia(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .focusRequester(phoneNumberFocusRequester)
                    .onFocusChanged { onPhoneNumberTextFieldFocusChanged(it.isFocused) },
                fieldName = R.string.profile_edit_phone_number,
                inputField = phoneNumber,
                onValueChange = { onPhoneNumberEntered(it) },
                enable = !visibleProgress,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done,
                ),
                keyboardAction = {
                    onImeAction(ScreenEvent.UpdateKeyboard(false))
                },
            )
            Spacer(modifier = Modifier.height(16.dp))

            // Next on this field sends ClearFocus rather than moving focus, because the next field
            // is read-only.
            InputFieldMelnoTia(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .focusRequester(smartCardNumberFocusRequester)
                    .onFocusChanged { onSmartCardNumberTextFieldFocusChanged(it.isFocused) },
                fieldName = R.string.profile_edit_smart_card_number,
                inputField = smartCardNumber,
                onValueChange = { onSmartCardNumberEntered(it) },
                enable = !visibleProgress,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ),
                keyboardAction = { onImeAction(ScreenEvent.ClearFocus) },
            )
            Spacer(modifier = Modifier.height(16.dp))

            // The date can only be changed through the date picker. Typing is blocked by readOnly,
            // onValueChange is a no-op, and both the field press and the calendar icon open the
            // picker.
            InputFieldTrailIconMelnoTia(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp)),
                fieldName = R.string.profile_edit_date_of_birth,
                iconResource = CoreR.drawable.ic_calendar,
                inputField = dateOfBirth,
                onValueChange = {},
                enable = !visibleProgress,
                readOnly = true,
                onIconClick = { visibleDatePicker(true) },
                interactionSource = interactionSource,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Takes the remaining height so the save button and progress indicator sit at the bottom
        // while the inputs stay at the top.
        Spacer(modifier = Modifier.weight(1f))

        // While progress is shown the button is removed and every input is disabled, so nothing
        // can be edited or resubmitted during a save.
        if (!visibleProgress) {
            MelnoTiaElevatedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 22.dp),
                buttonText = stringResource(CoreR.string.button_save),
                buttonIConResource = CoreR.drawable.ic_outline_check_circle_24,
                keyboardAction = { onImeAction(ScreenEvent.ClearFocus) },
            )
        }

        // Uses the same 22.dp bottom padding as the button, so the indicator appears where the
        // button was.
        AnimatedVisibility(
            visible = visibleProgress,
            content = { CircularProgressIndicator() },
            modifier = Modifier.padding(bottom = 22.dp),
        )
    }
}
