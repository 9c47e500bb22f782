/*
 * Dims the canvas except for a tall rounded cutout a little above center, framed by a faint wide
 * halo and a thin crisp border, as a tire-framing guide. The hole comes from an even-odd path
 * rather than a clear blend, so no offscreen layer is needed. The dim and border colors are
 * parameters, while the halo stays fixed white.
 */
package com.melnotia.simorgh.core.ui.component.cameraOverlay

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.melnotia.simorgh.core.designSystem.SimorghTheme

@Composable
fun TireGuideOverlay(
    modifier: Modifier = Modifier,
    dimColor: Color = Color.Black.copy(alpha = 0.62f),
    borderColor: Color = Color.White
) {
    Canvas(modifier = modifier.fillMaxSize()) {
        val w = size.width
        val h = size.height

        val guideWidth = w * 0.5f
        val guideHeight = h * 0.43f

        val rectLeft = (w - guideWidth) / 2f
        // Centers the guide vertically, then lifts it by 7% of the height: on a 1080 by 2400
        // canvas it is 540 by 1032, at left 270 and top 684 minus 168, which is 516.
        val rectTop = (h - guideHeight) / 2f - (h * 0.07f)
        // A corner radius of half the width turns the short ends into full semicircles whenever
        // the guide is taller than it is wide.
        val radius = guideWidth / 2f

        val outer = Rect(0f, 0f, w, h)
        val inner = Rect(rectLeft, rectTop, rectLeft + guideWidth, rectTop + guideHeight)

        // Create a dimmed screen with a rounded-rectangle cutout
        // (all corners rounded by half the guide width).
        val overlay = Path().apply {
            addRect(outer)
            addRoundRect(
                RoundRect(
                    rect = inner,
                    cornerRadius = CornerRadius(radius, radius)
                )
            )
            // Even-odd filling leaves unpainted the area covered by both the outer rectangle and
            // the rounded inner shape, and that unpainted area is the cutout.
            fillType = PathFillType.EvenOdd
        }

        drawPath(path = overlay, color = dimColor)

        // Soft white frame around the guide area
        drawRoundRect(
            color = Color.White.copy(alpha = 0.25f),
            topLeft = inner.topLeft,
            size = inner.size,
            cornerRadius = CornerRadius(radius, radius),
            style = Stroke(width = 12f.dp.toPx())
        )

        // Main crisp border
        drawRoundRect(
            color = borderColor,
            topLeft = inner.topLeft,
            size = inner.size,
            cornerRadius = CornerRadius(radius, radius),
            style = Stroke(width = 1.5f.dp.toPx())
        )
    }
}

@PreviewLightDark
@Composable
fun TireGuideOverlayPreview(modifier: Modifier = Modifier) {
    SimorghTheme {
        TireGuideOverlay()
    }
}
