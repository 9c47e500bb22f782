/*
 * Draws one filled circle in a Canvas, sized and colored by its arguments and shifted and faded by
 * lambdas read during composition.
 */
package com.fenrelio.compose_loading_dots.core

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Dot(
    size: Dp = 25.dp, color: Color = MaterialTheme.colors.primary, yOffset: () -> Float = {0f}
,xOffset: () -> Float = {0f}, alpha: () -> Float ={1f}) {
    // Padding comes before size, so each dot takes 6 dp more width than size; offset comes last,
    // moving the drawing without changing layout.
    Canvas(
        modifier = Modifier
            .padding(horizontal = 3.dp)
            .size(size)
            .offset(y = yOffset().dp, x = xOffset().dp)
            .alpha(alpha = alpha())
    ) {
        // Default radius is half the canvas's smaller side, centered.
        drawCircle(color = color)
    }
}
