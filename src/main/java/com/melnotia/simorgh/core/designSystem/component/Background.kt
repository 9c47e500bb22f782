package com.melnotia.simorgh.core.designSystem.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The main background for the app: fills the whole screen with [color] and draws [content] on it.
 */
@Composable
fun AppBackground(
    color: Color,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Surface(
        color = color,
        modifier = modifier.fillMaxSize(),
        content = content,
    )
}
