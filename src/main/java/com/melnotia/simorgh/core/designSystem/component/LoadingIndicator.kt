package com.melnotia.simorgh.core.designSystem.component

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The app's indeterminate progress spinner.
 */
@Composable
fun MelnoTiaCircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
) {
    CircularProgressIndicator(
        modifier = modifier,
        color = color,
    )
}

/**
 * The same spinner under the name some screens use.
 */
@Composable
fun LoadingIndicatorMelnoTia(modifier: Modifier = Modifier) {
    MelnoTiaCircularProgressIndicator(modifier = modifier)
}
