/*
 * Dims the whole canvas and leaves a clear, white-outlined oval in its upper middle as a
 * face-framing guide over whatever is drawn beneath it. The oval's size and position come only
 * from the canvas size, so it scales with the screen. The three drawing steps must run in order,
 * because the clear pass erases only what the dim pass has already drawn.
 */
package com.melnotia.simorgh.core.ui.component.cameraOverlay

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.melnotia.simorgh.core.designSystem.SimorghTheme

@Composable
fun FaceGuideOverlay(modifier: Modifier = Modifier) {
    Canvas(
        modifier = modifier
            .fillMaxSize()
            .graphicsLayer {
                // Drawing into an offscreen layer keeps the BlendMode.Clear pass confined to this
                // layer's own pixels. It then opens a transparent hole in the dim instead of
                // blacking out the content behind the overlay.
                compositingStrategy = CompositingStrategy.Offscreen
            }
    ) {
        val ovalWidth = size.width * 0.5f
        val ovalHeight = size.height * 0.47f

        val left = (size.width - ovalWidth) / 2f
        // For a 1080 by 2400 canvas, the oval is 540 wide and 1128 tall, spanning x 270 to 810 and
        // y 480 to 1608.
        val top = size.height * 0.2f

        val ovalRect = Rect(
            left = left,
            top = top,
            right = left + ovalWidth,
            bottom = top + ovalHeight,
        )

        // 1. Fill whole screen with dimming
        drawRect(color = Color.Black.copy(alpha = 0.55f))

        // 2. Clear oval area
        drawOval(
            color = Color.Transparent,
            topLeft = ovalRect.topLeft,
            size = Size(
                width = ovalRect.right - ovalRect.left,
                height = ovalRect.bottom - ovalRect.top
            ),
            blendMode = BlendMode.Clear
        )

        // 3. Oval border
        drawOval(
            color = Color.White.copy(alpha = 0.9f),
            topLeft = ovalRect.topLeft,
            size = ovalRect.size,
            style = Stroke(width = 1.5.dp.toPx())
        )
    }
}

@PreviewLightDark
@Composable
fun FaceGuideOverlayPreview(modifier: Modifier = Modifier) {
    SimorghTheme {
        FaceGuideOverlay()
    }
}
