/*
 * Provides the app's text-input composables: labelled outlined fields, a search field, a password
 * field and the body of a trailing-icon field, plus the caption and error text helpers. Each
 * labelled field stacks a label, an 8 dp gap and the field. Below that, when an error string
 * resource id is present, it adds a warning icon followed by TextFieldError. Text lives in a
 * TextFieldState: the InputWrapper variants create and remember their own state from inputString
 * and report edits outward through snapshotFlow, while the others use a state the caller supplies.
 * The four composables that take TextFieldColors resolve text color the same way: an explicit
 * textStyle color wins, otherwise disabled, error, focused and unfocused colors in that order,
 * with the search field having no error case.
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
import androidx.annotation.StringRes
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import com.melnotia.simorgh.core.designSystem.getFontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.getFontsIranSansFamily
import androidx.compose.foundation.border
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicSecureTextField
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import timber.log.Timber

/**
 * Labelled outlined field bound to an InputWrapper. The wrapper is the outside source of text and
 * error, while a remembered TextFieldState is what the field actually edits. The caller's modifier
 * is applied to the text field, not to the surrounding Column.
 */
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

    // Created once for this composition slot from the wrapper's first text, with the cursor after
    // the last character; for example "abc" gives TextRange(3). Later wrapper text reaches it only
    // through the effect below.
    val textFieldState = remember {
        TextFieldState(
            inputWrapper.inputString,
            TextRange(inputWrapper.inputString.length)
        )
    }

    // Push wrapper changes into the field and report field edits back to the caller.
    LaunchedEffect(inputWrapper) {
        // This reruns whenever inputWrapper is no longer equal to the previous key. A text that
        // differs from the field's replaces it and moves the cursor to the end, and the new text is
        // then reported back through onValueChange; the echo of an edit leaves the cursor alone.
        if (textFieldState.text.toString() != inputWrapper.inputString) textFieldState.setTextAndPlaceCursorAtEnd(
            inputWrapper.inputString
        )
    }

    // Keyed only on the state, so this collector runs for as long as the composable stays composed
    // and keeps the onValueChange captured when it started. snapshotFlow emits the current text as
    // soon as collection begins, so onValueChange is also called once with the initial text.
    LaunchedEffect(textFieldState) {
        snapshotFlow {
            textFieldState.text.toString()
        }.distinctUntilChanged().collect { newText ->
            onValueChange(newText)
        }
    }

    // Remembered without a key, so it holds the error flag as of the first composition. The error
    // row further down reads inputWrapper.errorId again on every recomposition.
    val isError = remember { mutableStateOf(inputWrapper.errorId != null) }

    val interactionSource = interactionSource ?: remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // takeOrElse keeps textStyle.color when it is specified; only an unspecified color falls
    // through to the when, where the first true branch wins. Example: an enabled, focused field
    // with an error gets errorTextColor, because the error test comes before the focus test.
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

    // merge lets the values given here override textStyle, so the text is always 12 sp, normal
    // weight, start-aligned and animated. A null fontFamily or textDecoration counts as
    // unspecified and keeps the one from textStyle.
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


    // The Column has its own fixed modifier, so sizing from the caller's modifier affects only the
    // text field inside it.
    Column(
        modifier = Modifier
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        labelW400MelnoTia(text = stringResource(labelResId), fontSize = 14.sp)

        Spacer(modifier = Modifier.height(8.dp))
        // Material outlined decoration with 5 dp corners. The IME handler is a fresh lambda on
        // each composition, so it always calls the current onImeKeyAction.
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

        // Composed only while errorId is non-null. Its spacers add 12 dp above and 4 dp below the
        // row, so showing an error makes the component 16 dp taller plus the row height.
        if (inputWrapper.errorId != null) {
            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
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

/**
 * The theme wraps no content, so this preview renders nothing of the input field.
 */
@Preview
@Composable
fun InputFieldMelnoTiaPreview(
    modifier: Modifier = Modifier
) {


    SimorghTheme {
    }
}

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
    // Falls back to a remembered source so focus can still be observed when the caller passes
    // none. The same instance is handed to OutlinedTextField, which is what lets isFocused follow
    // the field.
    val interaction = (interactionSource ?: remember { MutableInteractionSource() })

    val isFocused by interaction.collectIsFocusedAsState()

    // Resolve the color the way the text field does when the style leaves it unspecified
    val textColor =
        textStyle.color.takeOrElse {
            // The error case here comes from errorDescriptionState being non-null, so the color
            // follows the current error on every recomposition.
            when {
                !enabled -> colors.disabledTextColor
                errorDescriptionState != null -> colors.errorTextColor
                isFocused -> colors.focusedTextColor
                else -> colors.unfocusedTextColor
            }
        }

    // fontFamily and textDecoration are non-null here, so they always replace whatever textStyle
    // carries; TextDecoration.None is still a specified value.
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

    Column(
        modifier = Modifier.background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        labelW400MelnoTia(
            text = stringResource(labelResId),
            fontSize = 14.sp,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Remembered without keys, so it keeps calling the onImeKeyAction captured at the first
        // composition, even if a later recomposition passes a different lambda.
        val memoizedHandler = remember {
            KeyboardActionHandler { onImeKeyAction() }
        }
        // The caller owns state, and this composable neither writes text into it nor reports
        // changes. Callers read edits from the state they passed in.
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

        // One nullable resource id drives both the error text color above and this row, so the two
        // always appear together.
        if (errorDescriptionState != null) {
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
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

/**
 * Search field built on BasicTextField with SearchTextFieldDecorator instead of Material's
 * outlined field, with a 16 dp rounded border and 8 dp gaps above and below. The caller's modifier
 * defaults to fillMaxWidth and is placed before the border, so any size set there includes the
 * border.
 */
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
        // Keyed only on state, so onValueChange stays the lambda captured at start. The first
        // emission delivers the state's current text right away, for example an empty string for a
        // fresh TextFieldState.
        snapshotFlow { state.text.toString() }
            .distinctUntilChanged()
            .collect {
                onValueChange(it)
            }
    }
    val mergedInteractionSource: MutableInteractionSource =
        interactionSource ?: remember { MutableInteractionSource() }
    val isFocused: Boolean by mergedInteractionSource.collectIsFocusedAsState()
    // Disabled is checked before focus, and an explicit textStyle color overrides both.
    val textColor: Color =
        textStyle.color.takeOrElse {
            when {
                !enabled -> colors.disabledTextColor
                isFocused -> colors.focusedTextColor
                else -> colors.unfocusedTextColor
            }
        }
    // The textDirection argument is a TextDecoration and is applied as the text decoration. No
    // textDirection is set in this style, so the direction comes from textStyle.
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
    // Remembered once without keys, so it keeps invoking the first onImeKeyAction it captured.
    val keyboardActions: KeyboardActionHandler =
        remember {
            KeyboardActionHandler {
                onImeKeyAction()
            }
        }
    // A new decorator object is built on every composition from the state, the close callback and
    // the hint text, then handed to BasicTextField below.
    val decorator = SearchTextFieldDecorator(
        state,closeSearchButtonIconClicked,hintText)
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start

    ) {
        Spacer(modifier = Modifier.height(8.dp))

        // Modifier order matters: the caller's modifier comes first, then the 1 dp border, then a
        // transparent background. Both ends of the border gradient are outlineVariant, so it draws
        // as one solid color.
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

/**
 * Preview with no-op callbacks and a fixed hint string.
 */
@ThemeModePreviews
@Composable
fun InputFieldSearchMelnoTiaPreview(modifier: Modifier = Modifier) {
    SimorghTheme {
        InputFieldSearchMelnoTia(
            modifier = Modifier.fillMaxWidth(),
            onValueChange = {

            },
            closeSearchButtonIconClicked = {

            },
            hintText = "Close & Remove"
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
    // Seeded once from the wrapper's text with the cursor at the end. No effect here writes later
    // wrapper text into it, so changes to inputWrapper.inputString after the first composition do
    // not reach the field.
    val textFieldState = remember {
        TextFieldState(inputWrapper.inputString, TextRange(inputWrapper.inputString.length))
    }
    // Forwards every distinct text change to the caller.
    LaunchedEffect(textFieldState) {
        // Keyed on the state only, so the onValueChange captured at start is kept, and the initial
        // text is emitted once as soon as collection begins.
        snapshotFlow { textFieldState.text.toString() }
            .distinctUntilChanged()
            .collect { onValueChange(it) }
    }
    // Delegates to a state remembered without a key, so it reflects errorId at the first
    // composition. The row at the bottom checks errorId directly.
    val isError by remember { mutableStateOf(inputWrapper.errorId != null) }
    val resolvedInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    val isFocused by resolvedInteractionSource.collectIsFocusedAsState()

    // Disabled wins over everything else: a disabled field with an error still gets
    // disabledTextColor.
    val textColor = textStyle.color.takeOrElse {
        when {
            !enabled -> colors.disabledTextColor
            isError -> colors.errorTextColor
            isFocused -> colors.focusedTextColor
            else -> colors.unfocusedTextColor
        }
    }
    // No textDecoration or textMotion is set here, so those come from textStyle. The listed values
    // override textStyle.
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
    // Starts hidden. It lives only in this composition and goes back to hidden if the composable
    // leaves and re-enters composition.
    var passwordVisible by remember { mutableStateOf(false) }

    Column(modifier = Modifier.background(Color.Transparent)) {
        labelW400MelnoTia(text = stringResource(labelResId))
        Spacer(modifier = Modifier.height(8.dp))
        // The Card supplies the 5 dp rounded shape with a transparent container. The visible 1 dp
        // primary border is drawn by the ConstraintLayout inside.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        ) {
            // Padding comes after the border in the chain, so the 12.5 dp sits inside the border,
            // around both the field and the icon.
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
                // The field runs from the parent's start to 8 dp before the icon's start, and
                // fillToConstraints makes it take exactly that width. The caller's modifier is
                // applied here rather than on the outer Column.
                BasicSecureTextField(
                    state = textFieldState,
                    modifier = modifier.constrainAs(textField) {
                        start.linkTo(parent.start)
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
                        // Visible shows the whole text. RevealLastTyped hides the characters but
                        // briefly shows the one just typed.
                        TextObfuscationMode.Visible
                    } else {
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
        // Same error row layout as the labelled outlined fields, driven by the current errorId.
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
                TextFieldError(stringResource(inputWrapper.errorId!!))
            }
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

/**
 * Uses a fixed sample password and the OTP label; its onValueChange ignores edits.
 */
@ThemeModePreviews
@Composable
fun InputFieldPasswordMelnoTiaPreview(modifier: Modifier = Modifier) {
    SimorghTheme {
        InputFieldPasswordMelnoTia(
            modifier = Modifier.fillMaxWidth(),
            labelResId = R.string.label_otp_password_notify,
            inputWrapper = InputWrapper("dvrtjhndrtd"),
            onValueChange = {

            },
        )
    }
}

// Card content of the trailing-icon field: a bordered text field whose decorator adds the clickable icon.
@Composable
internal fun ColumnScope.InputFieldTrailIconContent(state: TextFieldState, modifier: Modifier, enabled:Boolean, readOnly:Boolean, textStyle: TextStyle, keyboardOptions: KeyboardOptions, interactionSource:MutableInteractionSource, onKeyboardAction:(()->Unit), trailIcon:Int, onTrailIconClick:(() -> Unit)) {
    // Logs the current text on every composition of this content.
    Timber.d("state.text "+state.text)
    // Applied in order: the caller's modifier, full width, the theme background, a 1 dp primary
    // border with 5 dp corners, then 12.5 dp of padding inside that border, so the text and icon
    // sit inset from it.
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
    // Remembered without keys, so it keeps invoking the onKeyboardAction from the first
    // composition.
    val keyboardActionHandler = remember {
        KeyboardActionHandler {
            onKeyboardAction.invoke()
        }
    }
    // The first four arguments are positional and fill BasicTextField's state, modifier, enabled
    // and readOnly parameters in that order.
    BasicTextField(state, customModifier, enabled,readOnly,
        textStyle = textStyle, keyboardOptions = keyboardOptions, onKeyboardAction = keyboardActionHandler,
        interactionSource = interactionSource,
        decorator = object : TextFieldDecorator {
            @Composable
            override fun Decoration(innerTextField: @Composable () -> Unit) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the text whatever width remains after the icon is measured,
                    // so long text cannot push the icon out of the row.
                    Box(modifier = Modifier.weight(1f)) {
                        innerTextField()
                    }
                    // Drawn from a drawable resource id, with no content description. Clicking it
                    // calls onTrailIconClick.
                    Icon(
                        painter = painterResource(id = trailIcon),
                        contentDescription = null,
                        modifier = Modifier.clickable { onTrailIconClick() }
                    )
                }
            }
        })
}



/**
 * The theme wraps no content, so this preview renders nothing.
 */
@Preview
@Composable
fun InputFieldTrailIconMelnoTiaPreview(modifier: Modifier= Modifier){
    SimorghTheme {

    }
}
/**
 * Single-line caption that defaults to the input_hint string. Its explicit color, weight, font
 * family and alignment override the titleSmall style, and text wider than the space ends in an
 * ellipsis.
 */
@Composable
fun textFieldTitle(text:String = stringResource(id = R.string.input_hint), fontSize: TextUnit = 14.sp){
    Text(text , color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.Normal, fontFamily = FontsIranSansFamily, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, softWrap = false,maxLines = 1, style = MaterialTheme.typography.titleSmall)
}

/**
 * Error line in the theme's error color and thin weight, defaulting to the input_error string.
 * softWrap off and maxLines 1 keep it to one line, truncated with an ellipsis.
 */
@Composable
fun TextFieldError(text:String = stringResource(id = R.string.input_error) ){
    Text(text , color = MaterialTheme.colorScheme.error, fontWeight = FontWeight.Thin, fontFamily = FontsIranSansFamily, textAlign = TextAlign.Start, overflow = TextOverflow.Ellipsis, softWrap = false,maxLines = 1, style = MaterialTheme.typography.bodySmall)
}
