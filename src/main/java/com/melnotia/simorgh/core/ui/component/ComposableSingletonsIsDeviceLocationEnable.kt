/*
 * Holds three composable lambdas, each built once and reused: a title label, a description label
 * and a complete location-setting dialog. The two labels share the same 12 dp start padding and
 * use different design-system label helpers. The dialog lambda passes IsDeviceLocationEnable the
 * Context of whichever composition runs it, so that context changes with the host rather than
 * being fixed.
 */
package com.melnotia.simorgh.core.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.drivers.core.R

/**
 * The suppression covers the unchecked cast of each lambda to Function2<Composer, Int, Unit>.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$IsDeviceLocationEnableKt` {
    /**
     * stringResource resolves the title against the current configuration each time the lambda
     * runs, so the text follows locale changes.
     */
    internal val `lambda$941174886`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 941174886,
        tracked = false
    ) @Composable {
        labelW400MelnoTia(
            text = stringResource(R.string.location_setting_dialog_title),
            modifier = Modifier.padding(start = 12.dp)
        )
    } as Function2<Composer, Int, Unit>

    internal val `lambda$1190453287`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1190453287,
        tracked = false
    ) @Composable {
        labelW700MelnoTia(
            text = stringResource(R.string.location_setting_dialog_description),
            modifier = Modifier.padding(start = 12.dp)
        )
    } as Function2<Composer, Int, Unit>

    internal val `lambda$2078342095`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 2078342095,
        tracked = false
    ) @Composable {
        // Empty onConfirm and onDismiss callbacks mean neither outcome triggers anything here;
        // the context comes from the current composition.
        IsDeviceLocationEnable(LocalContext.current, onConfirm = {}, onDismiss = {})
    } as Function2<Composer, Int, Unit>
}
