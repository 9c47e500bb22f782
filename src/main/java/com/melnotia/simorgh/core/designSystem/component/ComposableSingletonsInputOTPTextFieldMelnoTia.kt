/*
 * Keeps one reusable composable that renders the one-time-code input in an enabled, error-free
 * state.
 */
package com.melnotia.simorgh.core.designSystem.component

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$InputOTPTextFieldMelnoTiaKt` {
    /**
     * Prefilled with four digits, and the two-argument finish callback ignores both values.
     */
    internal val `lambda$23639067`: @Composable () -> Unit = {
        InputOTPTextFieldMelnoTia(
            value = "1234",
            isEnabled = true,
            isError = false,
            onFinishTyping = { _, _ -> /* no action */ }
        )
    }
}
