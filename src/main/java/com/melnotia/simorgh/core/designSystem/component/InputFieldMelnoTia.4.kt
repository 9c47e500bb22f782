package com.melnotia.simorgh.core.designSystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicSecureTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.drivers.core.R
import kotlinx.coroutines.flow.distinctUntilChanged

@ThemeModePreviews
@Composable
fun InputFieldSearchMelnoTiaPreview(modifier: Modifier = Modifier) {
    SimorghTheme {
        InputFieldSearchMelnoTia(
            modifier = Modifier.fillMaxWidth(),
            labelResId = core.simorgh.labels.R.string.label_contact_us,
            inputWrapper = InputWrapper("",),
            triggerWrapper = InputWrapper("",),
            onValueChange = {

            },
            onTriggerAction = {

            },
            text = "Close & Remove"
        )
    }
}

// Password input with a label, a visibility toggle and an optional error row below.
@Composable
fun InputFieldPasswordMelnoTia(
    modifier: Modifier = Modifier,
    labelResId: Int,
    inputWrapper: InputWrapper,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    fontFamily: FontFamily = remember { fontsIranSansFaNumFamily },
    textStyle: TextStyle = LocalTextStyle.current,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onImeKeyAction: () -> Unit = {},
    interactionSource: MutableInteractionSource? = null,
    textDirection: TextDirection = TextDirection.Rtl,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
) {
    // Remembered with no key, so the field takes inputWrapper.inputString only on first
    // composition and places the cursor at its end ("abc" gives TextRange(3)). Later changes to
    // inputWrapper do not reset the typed text.
    val textFieldState = remember {
        TextFieldState(inputWrapper.inputString, TextRange(inputWrapper.inputString.length))
    }
    // Forwards every distinct text change to the caller.
    LaunchedEffect(textFieldState) {
        // snapshotFlow emits the current text when collection starts, so onValueChange also
        // receives the initial string once. distinctUntilChanged drops repeats such as
        // selection-only updates.
        snapshotFlow { textFieldState.text.toString() }
            .distinctUntilChanged()
            .collect { onValueChange(it) }
    }
    val isError by remember { mutableStateOf(inputWrapper.errorId != null) }
    // A caller-supplied source lets the caller observe focus too. Otherwise a local one is kept
    // across recompositions.
    val resolvedInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    val isFocused by resolvedInteractionSource.collectIsFocusedAsState()

    // An explicit color in textStyle always wins. Otherwise disabled takes precedence over error,
    // and error over focus.
    val textColor = textStyle.color.takeOrElse {
        when {
            !enabled -> colors.disabledTextColor
            isError -> colors.errorTextColor
            isFocused -> colors.focusedTextColor
            else -> colors.unfocusedTextColor
        }
    }
    // Fields set here override the same fields of textStyle, so the size is always 12.sp whatever
    // the caller passes.
    val mergedTextStyle = textStyle.merge(
        TextStyle(
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
            textAlign = TextAlign.Start,
            textDirection = textDirection,
        )
    )
    // Starts obscured, and is held per composition, so it resets when this field leaves the
    // composition.
    var passwordVisible by remember { mutableStateOf(false) }

    Column(modifier = Modifier.background(Color.Transparent)) {
        labelW400MelnoTia(text = stringResource(labelResId))
        Spacer(modifier = Modifier.height(8.dp))
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent)
                    .border(
                        width = 1.dp,
                        brush = Brush.horizontalGradient(
                            listOf(
                                MaterialTheme.colorScheme.primary,
                                MaterialTheme.colorScheme.primary,
                            )
                        ),
                        shape = RoundedCornerShape(5.dp),
                    )
                    .padding(12.5.dp)
            ) {
                val (textField, visibilityButton) = createRefs()
                // The caller's modifier goes on the text field, not on the outer Column, and is
                // chained with its constraints.
                BasicSecureTextField(
                    state = textFieldState,
                    modifier = modifier.constrainAs(textField) {
                        start.linkTo(parent.start)
                        // Ends 8.dp before the toggle icon. With fillToConstraints the field takes
                        // all width left between the start and the icon.
                        end.linkTo(visibilityButton.start, margin = 8.dp)
                        centerVerticallyTo(parent)
                        width = Dimension.fillToConstraints
                    },
                    enabled = enabled,
                    readOnly = readOnly,
                    textStyle = mergedTextStyle,
                    keyboardOptions = keyboardOptions,
                    onKeyboardAction = { onImeKeyAction() },
                    interactionSource = resolvedInteractionSource,
                    textObfuscationMode = if (passwordVisible) {
                        TextObfuscationMode.Visible
                    } else {
                        // Shows only the most recently typed character briefly, then masks it.
                        TextObfuscationMode.RevealLastTyped
                    },
                )
                Icon(
                    imageVector = if (passwordVisible) Icons.Outlined.Lock else Icons.Filled.Lock,
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(visibilityButton) {
                            end.linkTo(parent.end)
                            centerVerticallyTo(parent)
                        }
                        .clickable { passwordVisible = !passwordVisible },
                )
            }
        }
        // The error row, with its spacing, is laid out only while an error id is present.
        if (inputWrapper.errorId != null) {
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_warning),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(6.dp))
                // errorId was checked non-null by the enclosing condition.
                TextFieldError(stringResource(inputWrapper.errorId!!))
            }
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

@ThemeModePreviews
@Composable
fun InputFieldPasswordMelnoTiaPreview(modifier: Modifier = Modifier) {
    SimorghTheme {
        InputFieldPasswordMelnoTia(
            modifier = Modifier.fillMaxWidth(),
            labelResId = core.simorgh.labels.R.string.label_otp_password_notify,
            inputWrapper = InputWrapper("dvrtjhndrtd"),
            onValueChange = {

            },
        )
    }
}
