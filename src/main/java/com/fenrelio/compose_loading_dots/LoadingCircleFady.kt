package com.fenrelio.compose_loading_dots

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.layout.Box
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

/**
 * a bunch of circle dots that fady in a circle like along a circle path
 * @param dotsCount : count of dots
 * @param dotsSize : size of dots
 * @param dotsColor : color of dots
 * @param duration : the duration of each dots fadying
 * @param easing : the animation motion
 */
@Composable
fun LoadingCircleFady(
    controller: DotsLoadingController,
    modifier: Modifier = Modifier,
    dotsCount: Int? = null,
    dotsSize: Dp? = null,
    dotsColor: Color? = null,
    duration: Int? = null,
    easing: Easing? = null,
) {


    // Only non-null arguments overwrite the controller's settings, and they are written again on
    // every recomposition. A null argument keeps whatever the controller already holds.
    easing?.let { controller.updateSelectedEasing(it) }
    dotsCount?.let { controller.updateSelectedDotsCount(it) }
    dotsSize?.let { controller.updateSelectedDotsSize(it) }
    dotsColor?.let { controller.updateSelectedDotsColor(it) }
    duration?.let { controller.updateSelectedDotsDuration(it) }


    // Recomputes the coordinates on each composition, before the dots below read them by index.
    controller.initCircleCordinate()


    Box(
        modifier = modifier.size(
            controller.calculateCircleLoadingSize(controller.selectedDotsSize.value).dp
        ), contentAlignment = Alignment.Center

    ) {
        // the circle is always drawn with eight dots
        for (index in 0 until 8) {

            // Each of the eight loop positions keeps its own Animatable, and each one starts fully
            // opaque.
            val opacityTransition = remember { Animatable(1f) }
            // This is keyed only on the controller instance, so a new duration or easing does not
            // restart dots that are already running. With integer division, a duration of 800
            // gives 100 ms per step, so the last dot starts after 700 ms.
            LaunchedEffect(controller) {
                // stagger each dot's start by an eighth of the duration
                delay((controller.duration / 8 * index).toLong())
                launch {

                    // This fades between 1 and 0.2 forever, reversing each time. Each half cycle
                    // lasts the duration, and the call never returns by itself.
                    opacityTransition.animateTo(
                        0.2f, infiniteRepeatable(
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
                    yOffset = { controller.circleDotsYCor[index] },
                    xOffset = { controller.circleDotsXCor[index] },
                    alpha = { opacityTransition.value },

                    )

            }
        }
    }
}
