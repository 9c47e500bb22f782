package com.melnotia.simorgh.core.designSystem.component

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnotia.simorgh.core.designSystem.FontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.FontsIranSansFamily

import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun InputFieldSearchMelnoTia(
    modifier: Modifier = Modifier.fillMaxWidth(),
    onValueChange: (String) -> Unit,
    closeSearchButtonIconClicked:()-> Unit,
    hintText:String,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    fontFamily: FontFamily = remember { FontsIranSansFaNumFamily },
    fontFamilyLabel: FontFamily = remember { FontsIranSansFamily },
    textStyle: TextStyle = LocalTextStyle.current,
    inputTransformation: InputTransformation = InputTransformation,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onImeKeyAction: () -> Unit = {},
    textDirection: TextDecoration = TextDecoration.None,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    interactionSource: MutableInteractionSource? = null,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    state: TextFieldState = remember { TextFieldState() },
) {
    // Reports each distinct text change of the field state to the caller.
    LaunchedEffect(state) {
        // The flow emits the current text as soon as it starts, so onValueChange also receives the
        // initial text once. distinctUntilChanged drops repeats, such as selection-only edits that
        // leave the string the same.
        snapshotFlow { state.text.toString() }
            .distinctUntilChanged()
            .collect {
                onValueChange(it)
            }
    }
    // The same source must go to BasicTextField below, or isFocused would not track this field.
    // Without a caller-supplied source, a remembered local one keeps focus state across
    // recompositions.
    val mergedInteractionSource: MutableInteractionSource =
        interactionSource ?: remember { MutableInteractionSource() }
    val isFocused: Boolean by mergedInteractionSource.collectIsFocusedAsState()
    // A colour set in textStyle always wins. Otherwise the disabled colour takes priority over the
    // focused one.
    val textColor: Color =
        textStyle.color.takeOrElse {
            when {
                !enabled -> colors.disabledTextColor
                isFocused -> colors.focusedTextColor
                else -> colors.unfocusedTextColor
            }
        }
    // Values given here override those of textStyle in the merge. So fontSize is always 12.sp and
    // fontFamily always the fontFamily parameter, whatever the caller's style sets.
    val mergedTextStyle =
        textStyle.merge(
            TextStyle(
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily,
                textDecoration = textDirection,
                textAlign = TextAlign.Start,
                textMotion = TextMotion.Animated,
            ),
        )
    val keyboardActions: KeyboardActionHandler =
        remember {
            KeyboardActionHandler {
                onImeKeyAction()
            }
        }
    val decorator = InputFieldSearchDecorator(
        state,closeSearchButtonIconClicked,hintText)
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start

    ) {
        // Fixed 8.dp gaps above and below give the field the same vertical spacing in any parent.
        Spacer(modifier = Modifier.height(8.dp))

        // Both gradient stops use the same colour, so the 1.dp border is a solid outlineVariant
        // line with 16.dp corners.
        BasicTextField(
            state = state,
            modifier =
                modifier
                    .border(
                        1.dp,
                        brush = Brush.horizontalGradient(
                            listOf(
                                MaterialTheme.colorScheme.outlineVariant,
                                MaterialTheme.colorScheme.outlineVariant
                            )),
                        RoundedCornerShape(16.dp)
                    )
                    .background(color = Color.Transparent),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = mergedTextStyle,
            keyboardOptions = keyboardOptions,
            onKeyboardAction = keyboardActions,
            lineLimits = lineLimits,
            interactionSource = mergedInteractionSource,
            decorator = decorator,
        )
        Spacer(modifier = Modifier.height(8.dp))


    }
}
