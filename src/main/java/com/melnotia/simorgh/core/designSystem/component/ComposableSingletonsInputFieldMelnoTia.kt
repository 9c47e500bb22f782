/*
 * Keeps ready-made composable lambdas that render each input field of the design system with fixed
 * sample arguments and empty callbacks, so typing and IME actions change nothing. The text field
 * and the password field build the same InputWrapper, whose text is the resolved
 * R.string.input_hint and whose error id is R.string.input_error. The first field uses the
 * check-icon lambda below as its leading icon.
 */
package com.melnotia.simorgh.core.designSystem.component

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDirection
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.drivers.core.R

internal object `ComposableSingletons$InputFieldMelnoTiaKt` {
    /**
     * The leading icon refers to a field declared further down. This works because the lambda
     * reads that field only when it runs, after the object has finished initializing. The wrapper
     * is not remembered, so it is rebuilt on every recomposition and its text resets to the hint.
     */
    internal val `lambda$1188117344`: @Composable () -> Unit = {
        InputFieldMelnoTia(
            labelResId = R.string.input_hint,
            inputWrapper = InputWrapper(
                stringData = stringResource(R.string.input_hint),
                errorTextId = R.string.input_error
            ),
            onValueChange = { /* No action */ },
            leadingIcon = `lambda$175824038`,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            onImeAction = { /* No action */ }
        )
    }

    /**
     * Check icon used as the first field's leading icon. With no content description,
     * accessibility services treat it as decorative.
     */
    internal val `lambda$175824038`: @Composable () -> Unit = {
        // Untinted icon: the null tint selects the ColorProducer overload
        Icon(
            painter = painterResource(R.drawable.outline_check_24),
            tint = null,
            contentDescription = null
        )
    }

    /**
     * Close icon tinted with the onSurfaceVariant color of the current theme, and it has no
     * content description.
     */
    internal val `lambda$_735599183`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.outline_close_24),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * Search field with an empty leading-icon lambda. Its labelResId argument is given the
     * resolved hint string rather than a resource id.
     */
    internal val `lambda$1261866280`: @Composable () -> Unit = {
        InputFieldSearchMelnoTia(
            onValueChange = { /* No action */ },
            leadingIcon = {},
            labelResId = stringResource(R.string.input_hint),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            onImeAction = { /* No action */ }
        )
    }

    /**
     * Password variant that combines the Password keyboard type with an explicit
     * TextDirection.Ltr.
     */
    internal val `lambda$_1969831909`: @Composable () -> Unit = {
        InputFieldPasswordMelnoTia(
            labelResId = R.string.input_hint,
            inputWrapper = InputWrapper(
                stringData = stringResource(R.string.input_hint),
                errorTextId = R.string.input_error
            ),
            onValueChange = { /* No action */ },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            onImeAction = { /* No action */ },
            textDirection = TextDirection.Ltr
        )
    }

    /**
     * Trailing-icon variant that takes its hint as a resource id plus a drawable for the icon. Its
     * icon-click handler does nothing.
     */
    internal val `lambda$1702417247`: @Composable () -> Unit = {
        InputFieldTrailIconMelnoTia(
            hint = R.string.input_hint,
            trailIconResId = R.drawable.ic_android_black_24dp,
            inputWrapper = InputWrapper(
                stringData = stringResource(R.string.input_hint),
                errorTextId = R.string.input_error
            ),
            onValueChange = { /* No action */ },
            onTrailIconClick = { /* No action */ },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            onImeAction = { /* No action */ }
        )
    }
}
