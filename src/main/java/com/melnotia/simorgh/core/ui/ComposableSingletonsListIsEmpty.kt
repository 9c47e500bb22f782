/*
 * Keeps two composable lambdas that each render ListIsEmpty with no arguments, and exposes each
 * one through its own getter.
 */
@file:Suppress("ClassName", "ObjectPropertyName", "MaxLineLength")

package com.melnotia.simorgh.core.ui

import androidx.compose.runtime.Composable

object `ComposableSingletons$ListIsEmptyKt` {
    private var `lambda$1424995612`: @Composable (() -> Unit) = @Composable {
        ListIsEmpty()
    }

    /**
     * The body matches the lambda above, but it is a separate instance, so the two getters never
     * return the same object.
     */
    private var `lambda$472375030`: @Composable (() -> Unit) = @Composable {
        ListIsEmpty()
    }

    fun `getLambda$1424995612$core`(): @Composable (() -> Unit) {
        return `lambda$1424995612`
    }

    fun `getLambda$472375030$core`(): @Composable (() -> Unit) {
        return `lambda$472375030`
    }
}
