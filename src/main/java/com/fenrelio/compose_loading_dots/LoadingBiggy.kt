package com.fenrelio.compose_loading_dots

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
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

/**
 * A loading UI featuring several dots that scale from smaller to larger sizes and back, one after another.
 *
 * This composable function generates animated dots that change size, making a biggy effect.
 * You can optionally customize the number of dots, their size, color, animation duration, and easing
 * properties either through the composable's parameters or by setting values in the controller. Parameters
 * that are given here are written into the controller and so replace the values it held before.
 *
 * @param controller The controller responsible for managing the UI logic.
 * @param modifier Modifier for styling the dots layout.
 * @param dotsCount Total number of dots in the animation.
 * @param dotsSize Starting size of each dot; each dot grows to 1.5 times this size.
 * @param dotsColor Color of the dots.
 * @param duration The amount of time (in milliseconds) one grow or shrink step of a dot takes.
 * @param easing The easing function used to control the dots animation.
 */
@Composable
fun LoadingBiggy(
    controller: DotsLoadingController, modifier: Modifier = Modifier, dotsCount: Int? = null,
    dotsSize: Dp? = null, dotsColor: Color? = null, duration: Int? = null, easing: Easing? = null
) {
    // Runs on every recomposition and before any selected value is read, so these parameters
    // always override whatever the controller held.
    if (easing != null) controller.updateSelectedEasing(easing)
    if (dotsCount != null) controller.updateSelectedDotsCount(dotsCount)
    if (dotsSize != null) controller.updateSelectedDotsSize(dotsSize)
    if (dotsColor != null) controller.updateSelectedDotsColor(dotsColor)
    if (duration != null) controller.updateSelectedDotsDuration(duration)

    val loadingBoxSize = controller.calculateBiggyLoadingSize(controller.selectedDotsSize)

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (i in 0 until controller.selectedDotsCount) {
                val startSize = controller.selectedDotsSize
                // For example, a 10.dp dot grows to 15.dp.
                val endSize = controller.selectedDotsSize * 1.5f
                // Keyed on nothing, so the start size is taken only on first composition; later
                // size changes do not reset a running dot.
                val animateSize = remember { Animatable(startSize.value) }

                // The key never changes, so each dot's animation starts once; later duration or
                // easing changes do not restart it. The stagger uses integer division first:
                // duration 500 and 3 dots give 166 ms steps, so dot 2 waits 332 ms.
                LaunchedEffect(animateSize) {
                    // Stagger each dot's start by its share of the duration
                    delay((controller.duration / controller.selectedDotsCount * i).toLong())
                    launch {
                        animateSize.animateTo(
                            targetValue = endSize.value,
                            animationSpec = infiniteRepeatable(
                                animation = tween(durationMillis = controller.duration, easing = controller.selectedEasing),
                                repeatMode = RepeatMode.Reverse
                            )
                        )
                    }
                }

                // A fixed-size box per dot keeps a growing dot from pushing its neighbours.
                Row(
                    modifier = Modifier.size(loadingBoxSize),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Reading the animated value here makes every animation frame recompose this
                    // dot.
                    Dot(size = animateSize.value.dp, color = controller.selectedDotsColor)
                }
            }
        }
}
