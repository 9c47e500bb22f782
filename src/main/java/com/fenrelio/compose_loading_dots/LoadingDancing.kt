/*
 * Draws a row of dots that each slide horizontally back and forth forever, with staggered start
 * times so they move out of step. Any non-null argument is first written into the controller. The
 * row then reads the count, size, color, duration and easing back from the controller. Each dot
 * owns an Animatable, remembered at its loop position and driven by its own LaunchedEffect.
 */
package com.fenrelio.compose_loading_dots

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.fenrelio.compose_loading_dots.core.Dot
import com.fenrelio.compose_loading_dots.core.DotsLoadingController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun LoadingDancing(
    controller: DotsLoadingController,
    modifier: Modifier = Modifier,
    dotsCount: Int? = null,
    dotsSize: Dp? = null,
    dotsColor: Color? = null,
    duration: Int? = null,
    easing: Easing? = null
) {
    // These writes run on every recomposition; a null argument leaves whatever value the
    // controller already holds.
    if (easing != null) controller.updateSelectedEasing(easing)
    if (dotsCount != null) controller.updateSelectedDotsCount(dotsCount)
    if (dotsSize != null) controller.updateSelectedDotsSize(dotsSize)
    if (dotsColor != null) controller.updateSelectedDotsColor(dotsColor)
    if (duration != null) controller.updateSelectedDotsDuration(duration)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        for (i in 1..controller.selectedDotsCount) {
            // The offsets are symmetric around zero: for a 12 dp dot, startX is 8 and endX is -8,
            // so the dot travels 16 units each way.
            val startX = controller.selectedDotsSize.value / 1.5f
            val endX = -controller.selectedDotsSize.value / 1.5f

            // Without keys, remember keeps the first start value, so a later size change does not
            // reset dots that already exist.
            val calibratedX: Animatable<Float, AnimationVector1D> = remember {
                Animatable(startX)
            }

            LaunchedEffect(calibratedX) {
                // Stagger each dot's start by its position in the row
                delay(timeMillis = controller.duration / controller.selectedDotsCount * i.toLong())

                launch {
                    // Reverse repeat alternates start-to-end and end-to-start; the tween settings
                    // are read once, when this effect starts.
                    calibratedX.animateTo(
                        targetValue = endX,
                        animationSpec = infiniteRepeatable(
                            animation = tween(
                                durationMillis = controller.duration,
                                easing = controller.selectedEasing
                            ),
                            repeatMode = RepeatMode.Reverse
                        )
                    )
                }
            }

            Box(
                contentAlignment = Alignment.Center
            ) {
                Dot(
                    size = controller.selectedDotsSize,
                    color = controller.selectedDotsColor,
                    xOffset = { calibratedX.value }
                )
            }
        }
    }
}
