package com.melnotia.simorgh.core.designSystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnotia.simorgh.core.designSystem.FontsIranSansFamily
import com.melnotia.simorgh.core.designSystem.FontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.drivers.core.R
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun InputFieldMelnoTia(
    modifier: Modifier = Modifier,
    labelResId: Int,
    inputWrapper: InputWrapper,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    fontFamily: FontFamily? = remember { FontsIranSansFaNumFamily },
    fontFamilyLabel: FontFamily? = remember { FontsIranSansFamily },
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    inputTransformation: InputTransformation = InputTransformation,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onImeKeyAction: () -> Unit = {},
    textDecoration: TextDecoration? = TextDecoration.None,
    textDirection: TextDirection = TextDirection.Rtl,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    interactionSource: MutableInteractionSource? = null,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        focusedBorderColor = MaterialTheme.colorScheme.primary,
        unfocusedBorderColor = MaterialTheme.colorScheme.outlineVariant,
        disabledBorderColor = MaterialTheme.colorScheme.outline
    )
) {

    // Remembered once with the cursor after the last character (e.g. "abc" gives TextRange(3)).
    // Later wrapper values reach the field only through the effect below.
    val textFieldState = remember {
        TextFieldState(
            inputWrapper.inputString,
            TextRange(inputWrapper.inputString.length)
        )
    }

    // Push wrapper changes into the field and report field edits back to the caller.
    LaunchedEffect(inputWrapper) {
        // This reruns whenever inputWrapper is no longer equal to the previous key. It replaces
        // the whole text and moves the cursor to the end, and the new text is then reported back
        // through onValueChange.
        textFieldState.setTextAndPlaceCursorAtEnd(
            inputWrapper.inputString
        )
    }

    // snapshotFlow emits the current text first, so onValueChange fires once on entry with the
    // starting text, then on every edit that changes the content.
    LaunchedEffect(textFieldState) {
        snapshotFlow {
            // toString() takes a copy of the current text, so distinctUntilChanged compares by
            // content and skips changes that leave the text the same, such as selection-only
            // updates.
            textFieldState.text.toString()
        }.distinctUntilChanged().collect { newText ->
            onValueChange(newText)
        }
    }

    val isError = remember { mutableStateOf(inputWrapper.errorId != null) }

    // The same source is passed to the field, so isFocused follows the field's real focus.
    val interactionSource = interactionSource ?: remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // An explicit color in textStyle wins. Otherwise the order is disabled, then error, then
    // focused, then unfocused.
    val textColor = textStyle.color.takeOrElse {
        when {
            !enabled -> colors.disabledTextColor
            isError.value -> {
                colors.errorTextColor
            }

            isFocused -> {
                colors.focusedTextColor
            }

            else -> colors.unfocusedTextColor
        }
    }

    // Values set here override the same fields in textStyle, so the caller's font size, weight and
    // alignment are always replaced. A null fontFamily or textDecoration keeps the caller's value.
    val mergedTextStyle = textStyle.merge(
        TextStyle(
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
            textDecoration = textDecoration,
            textAlign = TextAlign.Start,
            textDirection = textDirection,
            textMotion = TextMotion.Animated
        )
    )


    Column(
        modifier = Modifier
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label sits above the field rather than in OutlinedTextField's label slot, so it
        // never floats into the border.
        labelW400MelnoTia(text = stringResource(labelResId), fontSize = 14.sp)

        Spacer(modifier = Modifier.height(8.dp))
        // The caller's modifier goes on the field, not the outer Column.
        OutlinedTextField(
            state = textFieldState,
            modifier = modifier
                .fillMaxWidth()
                .background(Color.Transparent),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = mergedTextStyle,
            keyboardOptions = keyboardOptions,
            onKeyboardAction = { onImeKeyAction() },
            lineLimits = lineLimits,
            shape = RoundedCornerShape(5.dp),
            colors = colors,
            interactionSource = interactionSource
        )

        // The error row is added only while errorId is set, so the layout grows by the row plus
        // 16dp of spacing.
        if (inputWrapper.errorId != null) {
            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Decorative only, because the text next to it carries the message.
                Icon(
                    painter = painterResource(id = R.drawable.ic_warning),
                    modifier = Modifier,
                    contentDescription = null,
                )

                Spacer(modifier = Modifier.width(6.dp))
                TextFieldError(stringResource(inputWrapper.errorId!!))
            }

            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

@Preview
@Composable
fun InputFieldMelnoTiaPreview(
    modifier: Modifier = Modifier
) {


    SimorghTheme {
    }
}
