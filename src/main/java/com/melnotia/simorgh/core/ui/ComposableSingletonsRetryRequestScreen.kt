/*
 * Holds one composable lambda that renders RetryRequestScreen with default arguments; the getter
 * returns that same instance on every call.
 */
@file:Suppress("ClassName", "ObjectPropertyName", "MaxLineLength")

package com.melnotia.simorgh.core.ui

import androidx.compose.runtime.Composable

object `ComposableSingletons$RetryRequestScreenKt` {
    private var `lambda$1233895975`: @Composable (() -> Unit) = @Composable {
        RetryRequestScreen()
    }

    fun `getLambda$1233895975$core`(): @Composable (() -> Unit) {
        return `lambda$1233895975`
    }
}
