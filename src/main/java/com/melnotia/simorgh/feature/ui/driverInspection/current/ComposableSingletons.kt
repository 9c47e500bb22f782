/*
 * Holds ready-made composable lambdas that draw CameraWithFrameScreen with fixed sample inputs.
 * The three screen lambdas pass the same frame text, a no-op onDataPass, and null for currentUri,
 * isOffline and driverLocation, so they differ only in frameType. A fourth lambda is an empty
 * RowScope block.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melnotia.simorgh.core.data.enums.ImageFrameType
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.drivers.core.R

/**
 * As an object, each val is created once, and every read returns that same lambda instance.
 */
internal object `ComposableSingletons$CameraWithFrameScreenKt` {
    /**
     * UserImage variant; nothing returned through onDataPass is kept.
     */
    internal val `lambda$-2006573818`: @Composable (() -> Unit) = {
        CameraWithFrameScreen(
            onDataPass = {},
            currentUri = null,
            frameType = ImageFrameType.UserImage,
            frameText = "متن بالای تصویر تست",
            isOffline = null,
            driverLocation = null
        )
    }
    /**
     * Identical to the lambda above except that frameType is VehicleFrontView.
     */
    internal val `lambda$-2021394087`: @Composable (() -> Unit) = {
        CameraWithFrameScreen(
            onDataPass = {},
            currentUri = null,
            frameType = ImageFrameType.VehicleFrontView,
            frameText = "متن بالای تصویر تست",
            isOffline = null,
            driverLocation = null
        )
    }
    /**
     * Identical again, with frameType set to Tire.
     */
    internal val `lambda$-272996238`: @Composable (() -> Unit) = {
        CameraWithFrameScreen(
            onDataPass = {},
            currentUri = null,
            frameType = ImageFrameType.Tire,
            frameText = "متن بالای تصویر تست",
            isOffline = null,
            driverLocation = null
        )
    }
    /**
     * Its body is empty, so calling it inside a RowScope emits no content.
     */
    internal val `lambda$-1180849530`: @Composable (RowScope.() -> Unit) = {
    }
}
