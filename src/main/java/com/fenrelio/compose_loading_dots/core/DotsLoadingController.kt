package com.fenrelio.compose_loading_dots.core

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@Composable
public fun rememberDotsLoadingController(): DotsLoadingController {
    // The same controller is kept across recompositions while this call stays composed.
    return remember {
        DotsLoadingController()
    }
}

/**
 * Holds the settings shared by the loading composables (dots count, size, color, duration and easing)
 * and works out the room each loading needs.
 */
class DotsLoadingController {

    var selectedDotsCount: Int = 3
        private set
    var selectedDotsSize: Dp = 12.dp
        private set
    var selectedDotsColor: Color = Color(0xFF6200EE)
        private set
    var selectedEasing: Easing = FastOutSlowInEasing
        private set

    /** Time in milliseconds of one step of a dot's animation. */
    var duration: Int = 500
        private set

    /** Offsets (in dp) of the eight dots of the circle loading, filled by [initCircleCordinate]. */
    val circleDotsXCor = FloatArray(CIRCLE_DOTS_COUNT)
    val circleDotsYCor = FloatArray(CIRCLE_DOTS_COUNT)

    fun updateSelectedDotsCount(dotsCount: Int) {
        selectedDotsCount = dotsCount
    }

    fun updateSelectedDotsSize(dotsSize: Dp) {
        selectedDotsSize = dotsSize
    }

    fun updateSelectedDotsColor(dotsColor: Color) {
        selectedDotsColor = dotsColor
    }

    fun updateSelectedEasing(easing: Easing) {
        selectedEasing = easing
    }

    fun updateSelectedDotsDuration(duration: Int) {
        this.duration = duration
    }

    /** Radius (in dp) of the circle the circle loading's dots sit on. */
    private fun circleRadius(): Float = selectedDotsSize.value * 2

    /** Places the eight circle dots evenly on the circle, starting at the top and going clockwise. */
    fun initCircleCordinate() {
        val radius = circleRadius()
        for (index in 0 until CIRCLE_DOTS_COUNT) {
            val angle = 2 * PI * index / CIRCLE_DOTS_COUNT - PI / 2
            circleDotsXCor[index] = (radius * cos(angle)).toFloat()
            circleDotsYCor[index] = (radius * sin(angle)).toFloat()
        }
    }

    /** Side (in dp) of the box that holds the whole circle of dots of the given size. */
    fun calculateCircleLoadingSize(dotsSize: Float): Float =
        2 * dotsSize * 2 + dotsSize + DOT_PADDING

    /** Side of the box of one biggy dot: room for the dot at its largest (1.5 times its size). */
    fun calculateBiggyLoadingSize(dotsSize: Dp): Dp = dotsSize * 1.5f + DOT_PADDING.dp

    /** Twice the side (in dp) of the box of one scaly dot, which must hold the dot at its full size. */
    fun calculateScalyLoadingSize(dotsSize: Dp): Float = (dotsSize.value + DOT_PADDING) * 2

    /** Side (in dp) of the box of one wavy dot: the dot plus its swing of a third of its size up and down. */
    fun calculateWavyLoadingSize(dotsSize: Dp): Float =
        dotsSize.value + 2 * dotsSize.value / 3 + DOT_PADDING

    private companion object {
        const val CIRCLE_DOTS_COUNT = 8

        /** The horizontal padding that [Dot] puts around each dot, both sides together, in dp. */
        const val DOT_PADDING = 6f
    }
}
