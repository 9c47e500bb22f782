/*
 * Draws a small round badge with the text "index/listSize" inside it. The fill and border colors
 * come from the caller, and the text color comes from the theme. The four preview functions render
 * the badge with the same sample values, two under the light theme and two under the dark theme.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia

/**
 * A circular indicator that shows the current index out of the list size.
 *
 * @param circleShapeColor fill color of the indicator.
 * @param circleShapeBorderColor color of the border outside of the indicator.
 */
@Composable
fun IndexCircleShapeComponent(
    modifier: Modifier = Modifier,
    listSize: Int,
    index: Int,
    circleShapeColor: Color,
    circleShapeBorderColor: Color,
) {
    // Padding comes before the size, so it adds 3dp outside the 42dp circle, for a 48dp footprint.
    // RoundedCornerShape(50) sets every corner to 50 percent, which turns the square into a
    // circle. The border is applied after the background, so it is drawn over the edge of the
    // fill.
    Box(
        modifier = modifier
            .padding(3.dp)
            .width(42.dp)
            .height(42.dp)
            .background(
                color = circleShapeColor,
                shape = RoundedCornerShape(50),
            )
            .border(
                width = 3.dp,
                color = circleShapeBorderColor,
                shape = RoundedCornerShape(50),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The text is built without checking bounds, so index 5 and listSize 9 show "5/9". The
        // single-line limit keeps longer counts from wrapping inside the circle. The text also
        // repeats the fill color as its own background.
        labelW400MelnoTia(
            text = "$index/$listSize",
            textColor = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            fontFamily = fontsIranSansFaNumFamily,
            maxLine = 1,
            modifier = Modifier.background(
                color = circleShapeColor,
                shape = RoundedCornerShape(50)
            ),
        )
    }
}

/**
 * With the light theme and index 5 of 9, the badge shows "5/9" with green fill and a red ring.
 */
@Preview(showBackground = true)
@Composable
fun IndexCircleShapeComponentPreviewLightIsHealthyTrue() {
    SimorghTheme {
        IndexCircleShapeComponent(
            listSize = 9,
            index = 5,
            circleShapeColor = Color.Green,
            circleShapeBorderColor = Color.Red,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun IndexCircleShapeComponentPreviewLightIsHealthyFalse() {
    SimorghTheme {
        IndexCircleShapeComponent(
            listSize = 9,
            index = 5,
            circleShapeColor = Color.Green,
            circleShapeBorderColor = Color.Red,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun IndexCircleShapeComponentPreviewDarkIsHealthyTrue() {
    // Setting darkTheme to true changes only the themed text color here, because the green and red
    // are fixed.
    SimorghTheme(darkTheme = true) {
        IndexCircleShapeComponent(
            listSize = 9,
            index = 5,
            circleShapeColor = Color.Green,
            circleShapeBorderColor = Color.Red,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun IndexCircleShapeComponentPreviewDarkIsHealthyFalse() {
    SimorghTheme(darkTheme = true) {
        IndexCircleShapeComponent(
            listSize = 9,
            index = 5,
            circleShapeColor = Color.Green,
            circleShapeBorderColor = Color.Red,
        )
    }
}
