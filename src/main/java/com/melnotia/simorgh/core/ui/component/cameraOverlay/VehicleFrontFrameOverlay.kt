/*
 * Draws a camera viewfinder overlay: the whole canvas is dimmed, a rounded rectangle in the upper
 * middle is cut clear so whatever is behind shows through, and white L-shaped brackets mark its
 * four corners. The composable works out the frame edges from the canvas size and passes them to
 * drawFrameCorners twice, first as a wide faint glow and then as a thin bright stroke that paints
 * over it.
 */
package com.melnotia.simorgh.core.ui.component.cameraOverlay

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

@Composable
fun VehicleFrontFrameOverlay(modifier: Modifier = Modifier) {
    Canvas(
        modifier = modifier
            .fillMaxSize()
            .graphicsLayer {
                // Renders into an offscreen buffer so the BlendMode.Clear below erases only this
                // overlay's own dim layer, leaving a transparent hole instead of affecting content
                // drawn beneath the composable.
                compositingStrategy = CompositingStrategy.Offscreen
            }
    ) {
        // The frame is 64% of the width, centred horizontally, and 60% of the height, starting
        // 15.5% down; a 1000x2000 canvas gives left 180, right 820, top 310 and bottom 1510.
        val frameWidth = size.width * 0.64f
        val frameHeight = size.height * 0.60f
        val frameLeft = (size.width - frameWidth) / 2
        val frameTop = size.height * 0.155f
        val frameRight = frameLeft + frameWidth
        val frameBottom = frameTop + frameHeight
        val radius = 16.dp.toPx()

        drawRect(color = Color.Black.copy(alpha = 0.48f))

        // Clear blending wipes the dim pixels inside the frame, so it has to come after the dim
        // rect, since it only erases what is already drawn.
        drawRoundRect(
            color = Color.Transparent,
            topLeft = Offset(frameLeft, frameTop),
            size = Size(frameWidth, frameHeight),
            cornerRadius = CornerRadius(radius, radius),
            blendMode = BlendMode.Clear
        )

        // The faint white tint is drawn after the clear so it fills the hole instead of being
        // erased.
        drawRoundRect(
            color = Color.White.copy(alpha = 0.08f),
            topLeft = Offset(frameLeft, frameTop),
            size = Size(frameWidth, frameHeight),
            cornerRadius = CornerRadius(radius, radius)
        )

        val cornerLength = 48.dp.toPx()
        val strokeWidth = 4.dp.toPx()
        val whiteColor = Color.White.copy(alpha = 0.95f)

        // Glow layer
        drawFrameCorners(
            frameLeft = frameLeft,
            frameTop = frameTop,
            frameRight = frameRight,
            frameBottom = frameBottom,
            cornerRadius = radius,
            cornerLength = cornerLength,
            strokeWidth = 10.dp.toPx(),
            color = Color.White.copy(alpha = 0.18f)
        )

        // Main stroke layer
        drawFrameCorners(
            frameLeft = frameLeft,
            frameTop = frameTop,
            frameRight = frameRight,
            frameBottom = frameBottom,
            cornerRadius = radius,
            cornerLength = cornerLength,
            strokeWidth = strokeWidth,
            color = whiteColor
        )
    }
}

/**
 * Builds all four brackets as separate subpaths of one path. Each bracket starts cornerLength
 * along one edge, curves around the corner with the frame corner as the Bezier control point, and
 * ends cornerLength along the other edge. cornerLength must exceed cornerRadius, or the straight
 * legs run back past the curve.
 */
private fun DrawScope.drawFrameCorners(
    frameLeft: Float,
    frameTop: Float,
    frameRight: Float,
    frameBottom: Float,
    cornerRadius: Float,
    cornerLength: Float,
    strokeWidth: Float,
    color: Color
) {
    val stroke = Stroke(
        width = strokeWidth,
        cap = StrokeCap.Round,
        join = StrokeJoin.Round
    )

    val path = Path().apply {
        moveTo(frameLeft + cornerLength, frameTop)
        lineTo(frameLeft + cornerRadius, frameTop)
        quadraticBezierTo(frameLeft, frameTop, frameLeft, frameTop + cornerRadius)
        lineTo(frameLeft, frameTop + cornerLength)

        moveTo(frameRight - cornerLength, frameTop)
        lineTo(frameRight - cornerRadius, frameTop)
        quadraticBezierTo(frameRight, frameTop, frameRight, frameTop + cornerRadius)
        lineTo(frameRight, frameTop + cornerLength)

        moveTo(frameLeft, frameBottom - cornerLength)
        lineTo(frameLeft, frameBottom - cornerRadius)
        quadraticBezierTo(frameLeft, frameBottom, frameLeft + cornerRadius, frameBottom)
        lineTo(frameLeft + cornerLength, frameBottom)

        moveTo(frameRight, frameBottom - cornerLength)
        lineTo(frameRight, frameBottom - cornerRadius)
        quadraticBezierTo(frameRight, frameBottom, frameRight - cornerRadius, frameBottom)
        lineTo(frameRight - cornerLength, frameBottom)
    }

    drawPath(
        path = path,
        color = color,
        style = stroke
    )
}
