/*
 * Draws a horizontal row of dots that each shrink to nothing and grow back in an endless loop,
 * with starts staggered so the shrinking travels along the row. Optional arguments are first
 * written into the controller, and every size, timing, color and easing value is then read back
 * from it, so a null argument keeps whatever the controller already holds.
 */
package com.fenrelio.compose_loading_dots

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenrelio.compose_loading_dots.core.Dot
import com.fenrelio.compose_loading_dots.core.DotsLoadingController

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun LoadingScaly(
    controller: DotsLoadingController,
    modifier: Modifier = Modifier,
    dotsCount: Int? = null,
    dotsSize: Dp? = null,
    dotsColor: Color? = null,
    duration: Int? = null,
    easing: Easing? = null
) {
    // Each non-null argument overwrites the controller's setting on every recomposition, before
    // anything below reads it.
    easing?.let {
        controller.updateSelectedEasing(easing)
    }
    dotsCount?.let {
        controller.updateSelectedDotsCount(dotsCount)
    }

    dotsSize?.let {
        controller.updateSelectedDotsSize(dotsSize)
    }

    dotsColor?.let {
        controller.updateSelectedDotsColor(dotsColor)
    }

    duration?.let {
        controller.updateSelectedDotsDuration(duration)
    }

    val boxSize = controller.calculateScalyLoadingSize(controller.selectedDotsSize)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (index in 0 until controller.selectedDotsCount) {
            // The starting size is captured once per dot position, so a later change to the dot
            // size does not reset dots already created.
            val size = remember { Animatable(controller.selectedDotsSize.value) }

            // Keyed to the remembered Animatable, so this runs once per dot and is not restarted
            // by recomposition. With duration 900 and 3 dots, the dots start after 0, 300 and 600
            // ms; integer division drops any remainder.
            LaunchedEffect(size) {
                // Stagger each dot's start by its share of the duration
                delay((controller.duration / controller.selectedDotsCount * index).toLong())
                launch {
                    // Reverse mode makes each cycle shrink to 0 and then grow back, each leg
                    // lasting duration ms.
                    size.animateTo(
                        targetValue = 0f, animationSpec = infiniteRepeatable(
                            animation = tween(
                                durationMillis = controller.duration,
                                easing = controller.selectedEasing
                            ),
                            repeatMode = RepeatMode.Reverse
                        )
                    )
                }
            }
            // A fixed box of half the computed size keeps the row's layout steady while the dot
            // inside it shrinks.
            Box(
                modifier = Modifier.size(
                    (boxSize / 2).dp
                ),
                contentAlignment = Alignment.Center
            ) {
                // Reading size.value here makes the Dot redraw on every animation frame.
                Dot(
                    size = size.value.dp,
                    color = controller.selectedDotsColor
                )
            }
        }
    }
}
