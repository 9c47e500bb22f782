package com.melnotia.simorgh.core.designSystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnotia.simorgh.core.designSystem.FontsIranSansFamily
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.drivers.core.R
import timber.log.Timber

// Card content of the trailing-icon field: a bordered text field whose decorator adds the clickable icon.
@Composable
private fun ColumnScope.InputFieldTrailIconMelnoTia(state: TextFieldState, modifier: Modifier, enabled:Boolean, readOnly:Boolean, textStyle: TextStyle, keyboardOptions: KeyboardOptions, interactionSource:MutableInteractionSource, onKeyboardAction:(()->Unit), trailIcon:Int, onTrailIconClick:(() -> Unit)) {
    Timber.d("state.text "+state.text)
    // Order matters: the background fills the whole field under the 1dp border, and padding comes
    // last so the text and icon sit 12.5dp inside the border.
    val customModifier = modifier
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.background)
        .border(
            1.dp,
            Brush.horizontalGradient(
                listOf(
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.colorScheme.primary
                )
            ), RoundedCornerShape(5.dp)
        ).padding(12.5.dp)
    // Remembered without keys, so the handler keeps calling the onKeyboardAction from the first
    // composition; a different lambda passed on a later recomposition is not picked up.
    val keyboardActionHandler = remember {
        KeyboardActionHandler {
            onKeyboardAction.invoke()
        }
    }
    BasicTextField(state, customModifier, enabled,readOnly,
        textStyle = textStyle, keyboardOptions = keyboardOptions, onKeyboardAction = keyboardActionHandler,
        interactionSource = interactionSource,
        decorator = object : TextFieldDecorator {
            @Composable
            override fun Decoration(innerTextField: @Composable () -> Unit) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Weight gives the text all width left over after the icon, so a long text
                    // cannot push the icon off the end.
                    Box(modifier = Modifier.weight(1f)) {
                        innerTextField()
                    }
                    // The click is not tied to enabled or readOnly, so onTrailIconClick still
                    // fires when the field is disabled or read-only.
                    Icon(
                        painter = painterResource(id = trailIcon),
                        contentDescription = null,
                        modifier = Modifier.clickable { onTrailIconClick() }
                    )
                }
            }
        })
}



@Preview
@Composable
fun InputFieldTrailIconMelnoTiaPreview(modifier: Modifier= Modifier){
    SimorghTheme {

    }
}
@Composable
fun textFieldTitle(text:String = stringResource(id = R.string.input_hint), fontSize: TextUnit = 14.sp){
    // One line with no wrapping: longer titles are cut with an ellipsis. The explicit color,
    // weight and font override those in titleSmall.
    Text(text , color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.Normal, fontFamily = FontsIranSansFamily, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, softWrap = false,maxLines = 1, style = MaterialTheme.typography.titleSmall)
}

@Composable
fun TextFieldError(text:String = stringResource(id = R.string.input_error) ){
    // Like the title, the error is kept to one ellipsized line.
    Text(text , color = MaterialTheme.colorScheme.error, fontWeight = FontWeight.Thin, fontFamily = FontsIranSansFamily, textAlign = TextAlign.Start, overflow = TextOverflow.Ellipsis, softWrap = false,maxLines = 1, style = MaterialTheme.typography.bodySmall)
}
