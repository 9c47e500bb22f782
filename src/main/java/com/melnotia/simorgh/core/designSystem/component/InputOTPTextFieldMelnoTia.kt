/*
 * Composes a one-time-code input. A BasicTextField holds the whole code string, and a row of
 * fixed-width boxes shows one character each. The caller owns the text and must pass each accepted
 * value back as otpText. Every accepted edit goes up through onOtpTextChange with a flag saying
 * whether the length equals otpCount. CharView draws one box, picking its character by index and
 * its color from the enabled, error and focus flags.
 */
package com.melnotia.simorgh.core.designSystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnotia.simorgh.core.designSystem.FontsIranSansFaNumFamily
import com.melnotia.simorgh.core.ui.utils.LeftToRightLayout

@Composable
fun InputOTPTextFieldMelnoTia(
    modifier: Modifier = Modifier,
    otpText: String,
    otpCount: Int = 4,
    enabled: Boolean = true,
    isErrorShow: Boolean = false,
    onOtpTextChange: (String, Boolean) -> Unit
) {
    // Keyed on Unit, this runs once when the composable enters composition, so only the first
    // otpText is checked against otpCount.
    LaunchedEffect(Unit) {
        if (otpText.length > otpCount) {
            throw IllegalArgumentException("Otp text value must not have more than otpCount: $otpCount characters")
        }
    }

    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSecondary,
        fontWeight = FontWeight.Normal,
        fontFamily = FontsIranSansFaNumFamily,
        textAlign = TextAlign.Start
    )


    // The value is rebuilt from otpText on each recomposition with the cursor at the end, so
    // typing appends and backspace removes the last character.
    BasicTextField(
        value =
        TextFieldValue(
            text = otpText,
            selection = TextRange(otpText.length)
        ),
        onValueChange = remember(otpCount, onOtpTextChange) {
            {
                // With otpCount 4, typing "4" after "123" reports "1234" with true. An edit that
                // would give "12345" is dropped, and the field keeps showing the old otpText.
                if (it.text.length <= otpCount) {
                    onOtpTextChange.invoke(
                        it.text,
                        (it.text.length == otpCount)
                    )
                }
            }
        },
        // The inner text field is not drawn; each digit is rendered by CharView.
        decorationBox = @Composable { innerTextField ->
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Each index gets one box, and boxes at or past otpText's length show nothing.
                repeat(otpCount) { index ->
                    CharView(
                        index = index,
                        text = otpText,
                        enabled = enabled,
                        isErrorShow = isErrorShow
                    )

                    // The spacer also follows the last box, so the row ends with an 8dp gap.
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        },
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        )
    )
}

@Composable
private fun CharView(
    index: Int = 0,
    text: String = "123",
    family: FontFamily = remember { FontsIranSansFaNumFamily },
    style: TextStyle = LocalTextStyle.current,
    enabled: Boolean = true,
    isErrorShow: Boolean = false,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    source: MutableInteractionSource? = null,
    decoration: TextDecoration = TextDecoration.None
) {

    // With text "123", index 3 gives an empty string, which leaves the fourth box blank.
    val char = when {
        index >= text.length -> ""
        else -> text[index].toString()
    }

    // If no source is passed, a new one is remembered for this box, and isFocused reads its focus
    // interactions.
    val interactionSource = source ?: remember { MutableInteractionSource() }

    val isFocused by interactionSource.collectIsFocusedAsState()

    // State colors apply only when style has an unspecified color. The order below means disabled
    // wins over error, and error wins over focus.
    val textColor =
        style.color.takeOrElse {
            when {
                !enabled -> colors.disabledTextColor
                isErrorShow -> colors.errorTextColor
                isFocused -> colors.focusedTextColor
                else -> colors.unfocusedTextColor
            }
        }

    // Values set in the second TextStyle override those in style, so the 12sp size and the
    // computed color always apply.
    val mergedTextStyle = style.merge(
        TextStyle(
            color = textColor,
            fontFamily = family,
            textDecoration = decoration,
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            textAlign = TextAlign.Start,
            textMotion = TextMotion.Animated
        )
    )

    // Each box is 60dp wide with a 1dp rounded border. A gradient of the same primary color twice
    // draws as a solid line. The textAlign argument centres the character over the style's Start
    // alignment.
    Text(
        text = char, modifier = Modifier
            .width(60.dp)
            .background(color = Color.Transparent)
            .border(
                width = 1.dp,
                brush = Brush.horizontalGradient(
                    listOf(
                        MaterialTheme.colorScheme.primary,
                        MaterialTheme.colorScheme.primary
                    )
                ),
                shape = RoundedCornerShape(5.dp)
            )
            .padding(12.5f.dp), style = mergedTextStyle, textAlign = TextAlign.Center
    )
}

@Preview
@Composable
fun InputOTPTextFieldMelnoTiaPreview(
    modifier: Modifier = Modifier
) {
    LeftToRightLayout {
        // Three digits against otpCount 4 leave the last box empty, and the filled flag would be
        // false.
        val otpText = "123"
        InputOTPTextFieldMelnoTia(
            enabled = true,
            otpText = otpText,
            onOtpTextChange = { value, otpInputFilled -> },
            otpCount = 4
        )
    }


}
