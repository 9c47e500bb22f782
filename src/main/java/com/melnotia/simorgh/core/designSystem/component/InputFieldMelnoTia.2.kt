package com.melnotia.simorgh.core.designSystem.component

import androidx.annotation.StringRes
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
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnotia.simorgh.core.designSystem.getFontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.getFontsIranSansFamily
import com.melnotia.simorgh.drivers.core.R

/**
 * Outlined text field backed by a [TextFieldState], with a label above it
 * and an optional error line below it, shown through TextFieldError.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InputFieldStateMelnoTia(
    modifier: Modifier = Modifier,
    @StringRes labelResId: Int,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    fontFamily: FontFamily = remember { getFontsIranSansFaNumFamily() },
    fontFamilyLabel: FontFamily = remember { getFontsIranSansFamily() },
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
    textDecoration: TextDecoration = TextDecoration.None,
    textDirection: TextDirection = TextDirection.Rtl,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    interactionSource: MutableInteractionSource? = null,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        focusedBorderColor = MaterialTheme.colorScheme.primary,
        unfocusedBorderColor = MaterialTheme.colorScheme.outlineVariant,
        disabledBorderColor = MaterialTheme.colorScheme.outline,
    ),
    state: TextFieldState = remember { TextFieldState() },
    @StringRes errorDescriptionState: Int? = null,
) {
    // A local source is created when the caller passes none, so focus can still be observed; the
    // same instance must go to the text field below, or isFocused would never change.
    val interaction = (interactionSource ?: remember { MutableInteractionSource() })

    val isFocused by interaction.collectIsFocusedAsState()

    // Resolve the color the way the text field does when the style leaves it unspecified
    val textColor =
        textStyle.color.takeOrElse {
            // Order sets priority: a disabled field ignores error and focus, and an error outranks
            // focus.
            when {
                !enabled -> colors.disabledTextColor
                errorDescriptionState != null -> colors.errorTextColor
                isFocused -> colors.focusedTextColor
                else -> colors.unfocusedTextColor
            }
        }

    // merge lets these values override the caller's textStyle, so font size, weight, family and
    // alignment always win; the caller's color survives only because textColor was taken from it
    // first.
    val customStyle =
        textStyle.merge(
            TextStyle(
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily,
                textDecoration = textDecoration,
                textAlign = TextAlign.Start,
                textDirection = textDirection,
                textMotion = TextMotion.Animated,
            ),
        )

    // The modifier parameter is applied to the text field, not to this column.
    Column(
        modifier = Modifier.background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label is always shown, so labelResId must name a valid string resource.
        labelW400MelnoTia(
            text = stringResource(labelResId),
            fontSize = 14.sp,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Remembered without keys, so the handler keeps calling the onImeKeyAction captured on
        // first composition; a different lambda passed on a later recomposition is not picked up.
        val memoizedHandler = remember {
            KeyboardActionHandler { onImeKeyAction() }
        }
        OutlinedTextField(
            state = state,
            modifier = modifier
                .fillMaxWidth()
                .background(Color.Transparent),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = customStyle,
            keyboardOptions = keyboardOptions,
            onKeyboardAction = memoizedHandler,
            lineLimits = lineLimits,
            shape = RoundedCornerShape(5.dp),
            colors = colors,
            interactionSource = interaction,
        )

        // The error row appears only when a resource id is given, with 12dp above it and 4dp below
        // it.
        if (errorDescriptionState != null) {
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // tint null keeps the drawable's own colors; the icon is decorative, and the
                // message text carries the meaning for accessibility.
                Icon(
                    painter = painterResource(R.drawable.ic_warning),
                    tint = null,
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(6.dp))
                TextFieldError(stringResource(errorDescriptionState))
            }
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}
