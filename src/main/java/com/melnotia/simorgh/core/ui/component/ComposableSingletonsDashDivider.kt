/*
 * Keeps two composable lambdas that each draw a default DashDivider, created once and shared by
 * every use.
 */
package com.melnotia.simorgh.core.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$DashDividerKt` {
    internal val `lambda$1706607359`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1706607359,
        tracked = false
    ) @Composable {
        DashDivider()
    } as Function2<Composer, Int, Unit>

    /**
     * This lambda has the same body as the one above but a different key, so the two stay distinct
     * groups in composition.
     */
    internal val `lambda$-715379027`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -715379027,
        tracked = false
    ) @Composable {
        DashDivider()
    } as Function2<Composer, Int, Unit>
}
