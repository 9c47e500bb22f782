/*
 * Draws a row of dots whose opacity pulses in a staggered loop, so the fade ripples across the
 * row. Non-null arguments are first written into the controller, and the row then reads dot count,
 * size, color, duration and easing back from it. Each dot owns a remembered Animatable and a
 * LaunchedEffect that waits an index-based delay before starting an endless fade.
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
fun LoadingFady(
    controller: DotsLoadingController,
    modifier: Modifier = Modifier,
    dotsCount: Int? = null,
    dotsSize: Dp? = null,
    dotsColor: Color? = null,
    duration: Int? = null,
    easing: Easing? = null,
) {
    // A null argument keeps the controller's current setting; a non-null one overwrites it again
    // on every recomposition.
    easing?.let { controller.updateSelectedEasing(easing) }
    dotsCount?.let {
        controller.updateSelectedDotsCount(it)
    }
    dotsSize?.let { controller.updateSelectedDotsSize(it) }
    dotsColor?.let { controller.updateSelectedDotsColor(it) }
    duration?.let { controller.updateSelectedDotsDuration(it) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        (1..(controller.selectedDotsCount)).forEach { index ->
            val animAlpha = remember { Animatable(1f) }
            // Keyed on the controller instance, so the effect restarts only when a different
            // controller is passed. The delay uses integer division: with duration 1000 and 3
            // dots, dots 1 to 3 wait 333, 666 and 999 ms.
            LaunchedEffect(controller) {
                // Stagger each dot's start so the fade ripples across the row
                delay((controller.duration / controller.selectedDotsCount * index).toLong())
                launch {
                    // Reverse mode runs 1 to 0.2, then back to 1, each leg lasting duration ms.
                    animAlpha.animateTo(
                        0.2f,
                        infiniteRepeatable(
                            animation = tween(
                                durationMillis = controller.duration,
                                easing = controller.selectedEasing,
                            ),
                            repeatMode = RepeatMode.Reverse,
                        ),
                    )
                }
            }
            Box(contentAlignment = Alignment.Center) {
                // Alpha is passed as a lambda, so the current animation value is read whenever Dot
                // invokes it.
                Dot(
                    controller.selectedDotsSize,
                    controller.selectedDotsColor,
                    alpha = { animAlpha.value }
                )
            }
        }
    }
}
