/*
 * Renders a labelled text input with a trailing icon, whose text lives in a Compose TextFieldState
 * kept in step with a caller-held InputWrapper. Text flows in from the wrapper through one effect,
 * and each distinct field text flows back out to onValueChange through a snapshot flow, so the
 * caller can update the wrapper and recomposition closes the loop. Enabled, error and focus state
 * choose the text color, focus raises the card shadow, and a warning row appears under the card
 * only while the wrapper carries an error resource id.
 */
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
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnotia.simorgh.core.designSystem.FontsIranSansFaNumFamily
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.drivers.core.R

import kotlinx.coroutines.flow.distinctUntilChanged
import timber.log.Timber

@Composable
fun InputFieldTrailIconMelnoTia(
    modifier: Modifier = Modifier.fillMaxWidth(),
    labelResId: Int,
    trailIcon: Int,
    inputWrapper: InputWrapper,
    onValueChange: ((String) -> Unit),
    enabled: Boolean = true,
    readOnly: Boolean = false,
    fontFamily: FontFamily = remember { FontsIranSansFaNumFamily },
    trailIconClicked: () -> Unit,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onImeKeyAction: () -> Unit = {},
    interactionSource: MutableInteractionSource? = null,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
) {
    // Runs on every recomposition, so it logs the wrapper text each time the field is redrawn, not
    // only when the text changes.
    Timber.d("state ${inputWrapper.inputString}")
    // Remembered with no keys, so the state is built once from the first wrapper text with the
    // cursor at its end (for "abc", TextRange(3)); later wrapper values reach it only through the
    // effect below.
    val inputState = remember { TextFieldState(inputWrapper.inputString, TextRange(inputWrapper.inputString.length)) }
    // Keep the field text in sync with the wrapper whenever it changes
    LaunchedEffect(inputWrapper) {
        // A wrapper text that differs from the field's replaces it and moves the cursor to the end;
        // the echo of an edit leaves the cursor where the user had it.
        if (inputState.text.toString() != inputWrapper.inputString) inputState.setTextAndPlaceCursorAtEnd(inputWrapper.inputString)
    }
    // Reports each distinct text of the field to the caller, the starting one included.
    LaunchedEffect(inputState) {
        // distinctUntilChanged drops snapshots whose text is unchanged, such as cursor or
        // selection moves, so only real text changes are reported. The effect restarts only when
        // inputState changes, so the collector keeps the onValueChange passed when the effect
        // started.
        snapshotFlow { inputState.text.toString() }.distinctUntilChanged().collect(TextStateCollector(onValueChange))
    }
    // Keyed on errorId, so the flag is recomputed only when the error id changes; a null id means
    // no error.
    val isError by remember(inputWrapper.errorId) { mutableStateOf(inputWrapper.errorId != null) }
    // A caller-supplied source lets the caller observe or drive focus; without one, a locally
    // remembered source serves both the focus check and the field.
    val fieldInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    val isFocused by fieldInteractionSource.collectIsFocusedAsState()
    // An explicit text color wins; otherwise pick it from the colors by field state
    val textColor = textStyle.color.takeOrElse {
        // Order sets precedence: disabled beats error, error beats focus. A disabled field with an
        // error therefore uses disabledTextColor.
        when {
            !enabled -> colors.disabledTextColor
            isError -> colors.errorTextColor
            isFocused -> colors.focusedTextColor
            else -> colors.unfocusedTextColor
        }
    }
    // The TextStyle passed to merge overrides textStyle, so the fixed 12sp size, normal weight,
    // given font family and start alignment replace whatever the caller set for those, while the
    // color is the one resolved above.
    val mergedTextStyle = textStyle.merge(
        TextStyle(
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
            textAlign = TextAlign.Start
        )
    )
    Column(
        modifier = modifier.background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        labelW400MelnoTia(
            text = stringResource(id = labelResId),
            fontSize = 14.sp
        )
        Spacer(Modifier.height(8.dp))
        // The shadow rises from 0dp to 6dp while focused and is clipped to the same 5dp rounded
        // shape as the card.
        Card(modifier = Modifier.background(MaterialTheme.colorScheme.background).shadow(
            elevation = if (isFocused) 6.dp else 0.dp,
            shape = RoundedCornerShape(5.dp),
            clip = true
        ), shape = RoundedCornerShape(5.dp)) {
            // The modifier given to the outer Column is applied here a second time, so size and
            // other settings in it affect both the column and the inner field.
            InputFieldTrailIconContent(
                state = inputState,
                modifier = modifier,
                enabled = enabled,
                readOnly = readOnly,
                textStyle = mergedTextStyle,
                keyboardOptions = keyboardOptions,
                interactionSource = fieldInteractionSource,
                onKeyboardAction = onImeKeyAction,
                trailIcon = trailIcon,
                onTrailIconClick = trailIconClicked
            )
        }
        // The spacers and warning row are composed only while an error id is set, so the layout
        // grows when an error appears.
        if (inputWrapper.errorId != null) {
            Spacer(Modifier.height(12.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_warning),
                    contentDescription = null
                )
                Spacer(Modifier.width(6.dp))
                // The non-null assertion rests on the null check just above.
                TextFieldError(stringResource(id = inputWrapper.errorId!!))
            }
            Spacer(Modifier.height(4.dp))
        }
    }
}
