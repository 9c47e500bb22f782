package com.fenrelio.compose_loading_dots

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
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
import com.fenrelio.compose_loading_dots.core.Dot
import com.fenrelio.compose_loading_dots.core.DotsLoadingController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Displays a **wavy loading animation** with dots that move up and down in a rhythmic, staggered pattern.
 *
 * This composable creates a "wave" motion where each dot bounces with a calculated delay,
 * creating a wavy effect.
 *
 * ### Features
 * - Infinite oscillation using `RepeatMode.Reverse`
 * - Staggered start time per dot (wave effect)
 * - Configurable size, count, color, duration, and easing
 * - Container size for each dot is calculated by the controller
 *
 * @param controller The [DotsLoadingController] that holds all configurable properties.
 * @param modifier Optional [Modifier] for layout customization.
 * @param dotsCount Optional override: number of dots in the animation.
 * @param dotsSize Optional override: base size of each dot.
 * @param dotsColor Optional override: color of the dots.
 * @param duration Optional override: time in milliseconds for one movement of a dot in one direction.
 * @param easing Optional override: easing function for the motion.
 *
 * Any override given here is written into [controller].
 *
 * ### Internal Mechanics
 * - Uses `Animatable` per dot with staggered delays
 * - Dot moves from `+size/3` to `-size/3` with `RepeatMode.Reverse`
 * - Container size comes from the controller's `calculateWavyLoadingSize`
 *
 * ### Customized Wave
 * ```kotlin
 * LoadingWavy(
 *     controller = controller,
 *     dotsCount = 5,
 *     dotsColor = Color.Cyan,
 *     easing = FastOutSlowInEasing
 * )
 * ```
 *
 * @see DotsLoadingController
 * @see Dot
 */
@Composable
public fun LoadingWavy(
    controller: DotsLoadingController,
    modifier: Modifier = Modifier,
    dotsCount: Int? = null,
    dotsSize: Dp? = null,
    dotsColor: Color? = null,
    duration: Int? = null,
    easing: Easing? = null
) {
    // Overrides are written into the controller on every composition and before any read below, so
    // the values used here already include them.
    easing?.let { controller.updateSelectedEasing(it) }
    dotsCount?.let { controller.updateSelectedDotsCount(dotsCount) }
    dotsSize?.let { controller.updateSelectedDotsSize(dotsSize) }
    dotsColor?.let { controller.updateSelectedDotsColor(dotsColor) }
    duration?.let { controller.updateSelectedDotsDuration(duration) }

    val containerSize = controller.calculateWavyLoadingSize(controller.selectedDotsSize)

    Row(modifier = modifier) {
        // Indices start at 1, so even the first dot waits one step before moving. A count of zero
        // draws nothing and never reaches the division.
        for (dotIndex in 1..controller.selectedDotsCount) {
            // With a 12 dp dot the offset swings between 4 and -4.
            val startHeight = controller.selectedDotsSize.value / 3
            val endHeight = -startHeight

            // No keys are given, so the start offset is taken only when this slot is first
            // composed.
            val animatable = remember { Animatable(startHeight) }

            // Keyed on the remembered animatable, so the effect starts once per dot rather than on
            // each recomposition.
            LaunchedEffect(animatable) {
                // Integer division happens before the multiply, so a 500 ms duration over 3 dots
                // delays dots 1 to 3 by 166, 332 and 498 ms. The stagger is applied once;
                // afterwards the reversed repeats keep each dot's phase offset.
                delay((controller.duration / controller.selectedDotsCount * dotIndex).toLong())
                launch {
                    animatable.animateTo(
                        targetValue = endHeight,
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
                modifier = Modifier.size(Dp(containerSize)),
                contentAlignment = Alignment.Center
            ) {
                Dot(size = controller.selectedDotsSize,
                    color = controller.selectedDotsColor,
                    yOffset = { animatable.value })
            }

        }
    }
}
