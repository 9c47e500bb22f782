/*
 * Draws a dashed rectangular outline in Compose and previews it beside solid Material dividers in
 * light and dark themes.
 */
package com.melnotia.simorgh.core.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melnotia.simorgh.core.designSystem.SimorghTheme

@Composable
fun DashDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = MaterialTheme.colorScheme.outline,
    phase: Float = 10f,
    intervals: FloatArray = floatArrayOf(10f, 10f),
) {
    // Canvas takes its size only from the modifier, so callers set width and height there, and the
    // square-cornered rectangle fills those bounds.
    Canvas(modifier = modifier) {
        // The intervals alternate drawn and skipped lengths in pixels. With 10, 10 and phase 10,
        // the pattern starts 10 px in, so each edge begins with a gap. A 1.dp width at density 2
        // gives a 2 px stroke.
        drawRoundRect(
            color = color,
            style = Stroke(
                width = thickness.toPx(),
                pathEffect = PathEffect.dashPathEffect(intervals, phase),
            ),
        )
    }
}

@Composable
@Preview(name = "Light - Divider")
fun DashDividerLight(modifier: Modifier = Modifier) {
    // The dashed divider sits between solid HorizontalDividers for comparison, and the dark
    // preview repeats this with SimorghTheme(true).
    SimorghTheme {
        Column {
            Text("Test")
            HorizontalDivider()
            Text("Test")
            DashDivider()
            Text("Test")
            HorizontalDivider()
            Text("Test")
        }

    }
}

@Composable
@Preview(name = "Dark - Divider")
fun DashDividerDark(modifier: Modifier = Modifier) {
    SimorghTheme(true) {
        Column {
            Text("Test")
            HorizontalDivider()
            Text("Test")
            DashDivider()
            Text("Test")
            HorizontalDivider()
            Text("Test")
        }

    }
}
