/*
 * Defines two composable loading placeholders, each written as an extension on
 * AnimatedVisibilityScope so it can be passed straight in as AnimatedVisibility content.
 */
package com.melnotia.simorgh.feature.ui.myVehicle

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melnotia.simorgh.core.ui.LoadingStateList

/**
 * Calls LoadingStateList with explicit arguments instead of its defaults and adds no wrapping
 * layout.
 */
internal val createVehicleLoading: @Composable AnimatedVisibilityScope.() -> Unit = {
    LoadingStateList(0.dp, 22.dp, false)
}

/**
 * Wraps the default LoadingStateList in a full-width Column so that it sits at the top and is
 * centred horizontally.
 */
internal val createVehicleCenteredLoading: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LoadingStateList()
    }
}
