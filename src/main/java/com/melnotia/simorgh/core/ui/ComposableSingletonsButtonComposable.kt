/*
 * Holds a set of reusable composable lambdas, each drawing one of the MelnoTia button variants
 * labelled with the button_text string resource. Keeping them as vals on a single object means
 * each lambda is built once, and the same instance is passed wherever it is referenced.
 */
package com.melnotia.simorgh.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnotia.simorgh.drivers.core.R

object ComposableSingletonsButtonComposable {
    internal val `lambda$-1586144783`: @Composable () -> Unit = {
        MelnoTiaElevatedButton(
            text = stringResource(R.string.button_text)
        )
    }

    /**
     * Outlined variant with the check-circle drawable as its leading icon, so text and icon render
     * side by side.
     */
    internal val `lambda$797393497`: @Composable () -> Unit = {
        MelnoTiaOutLinedButton(
            text = stringResource(R.string.button_text),
            leadingIcon = R.drawable.ic_outline_check_circle_24
        )
    }

    internal val `lambda$-872725861`: @Composable () -> Unit = {
        MelnoTiaVerticalElevatedButton(
            text = stringResource(R.string.button_text)
        )
    }

    internal val `lambda$1719446670`: @Composable () -> Unit = {
        MelnoTiaTextButton(
            text = stringResource(R.string.button_text),
            leadingIcon = R.drawable.ic_outline_check_circle_24
        )
    }

    /**
     * Same call and arguments as the lambda above, so both draw an identical text button.
     */
    internal val `lambda$-607039436`: @Composable () -> Unit = {
        MelnoTiaTextButton(
            text = stringResource(R.string.button_text),
            leadingIcon = R.drawable.ic_outline_check_circle_24
        )
    }

    /**
     * Icon-only button that takes the plus drawable and no text, unlike the other lambdas here.
     */
    internal val `lambda$-1378886472`: @Composable () -> Unit = {
        MelnoTiaElevatedIconButton(
            icon = R.drawable.ic_plus
        )
    }
}
