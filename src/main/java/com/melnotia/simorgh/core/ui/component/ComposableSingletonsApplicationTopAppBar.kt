/*
 * Holds one composable lambda that renders the top app bar with the support title and phone-number
 * label. It is created once, when the object is first accessed, and then reused.
 */
package com.melnotia.simorgh.core.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.melnotia.simorgh.drivers.core.R

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$ApplicationTopAppBarKt` {
    internal val `lambda$1500474159`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1500474159,
        tracked = false
    ) @Composable {
        // All three show flags are false and onBackPressed is empty, so no back button, support
        // action or menu action is requested, and nothing reacts to input.
        ApplicationTopAppBar(
            title = stringResource(R.string.support_title),
            subTitle = stringResource(R.string.support_phone_number_label),
            showBackButton = false,
            showSupportAction = false,
            showMenuAction = false,
            onBackPressed = {}
        )
    } as Function2<Composer, Int, Unit>
}
