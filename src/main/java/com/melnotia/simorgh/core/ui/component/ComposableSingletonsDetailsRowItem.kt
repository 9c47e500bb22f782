/*
 * Supplies one shared composable lambda that draws the outlined info icon, for a content slot
 * invoked with a Composer and an Int.
 */
package com.melnotia.simorgh.core.ui.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.melnotia.simorgh.drivers.core.R

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$DetailsRowItemKt` {
    internal val `lambda$-1099296152`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1099296152,
        tracked = false
    ) @Composable {
        // contentDescription is null, so accessibility services get no label for this icon and
        // treat it as decorative.
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_info_24),
            contentDescription = null
        )
    } as Function2<Composer, Int, Unit>
}
