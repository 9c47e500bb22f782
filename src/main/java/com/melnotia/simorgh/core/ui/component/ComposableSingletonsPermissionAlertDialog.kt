/*
 * Holds two shared composable lambdas: a padded title label for the permissions alert, and a whole
 * PermissionAlertDialog filled with the location-denied description. Each is created when the
 * object is first accessed and reused afterwards, so every caller gets the same instance.
 */
package com.melnotia.simorgh.core.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.drivers.core.R

/**
 * The as-casts to Function2<Composer, Int, Unit> are unchecked, which this suppression silences.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$PermissionAlertDialogKt` {
    internal val `lambda$-407130757`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -407130757,
        tracked = false
    ) @Composable {
        labelW400MelnoTia(
            text = stringResource(R.string.permissions_alert_dialog_title),
            modifier = Modifier.padding(start = 12.dp)
        )
    } as Function2<Composer, Int, Unit>

    internal val `lambda$-1350339691`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1350339691,
        tracked = false
    ) @Composable {
        // Both callbacks are empty, so confirming or dismissing this dialog runs no code of its
        // own.
        PermissionAlertDialog(
            permissionDescription = stringResource(R.string.permissions_alert_dialog_location_denied_description),
            onConfirm = {},
            onDismiss = {}
        )
    } as Function2<Composer, Int, Unit>
}
