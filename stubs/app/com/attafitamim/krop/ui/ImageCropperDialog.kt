/*
 * Stand-in for ImageCropperDialog of the krop library (package com.attafitamim.krop.ui), whose
 * Android artifacts Maven Central does not serve. Shows the image with the crop region on it:
 * drag to move the region, pinch to resize it; the tick accepts, the cross or back cancels.
 */
package com.attafitamim.krop.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.attafitamim.krop.core.crop.CropState
import com.attafitamim.krop.core.crop.CropperStyle
import kotlin.math.roundToInt

@Composable
fun ImageCropperDialog(
    state: CropState,
    style: CropperStyle,
) {
    // Only the first of style.aspects is applied, once per state, and nothing lets the user switch
    // it, unlike krop's dialog, which offers the aspect ratios to pick from; an empty list leaves
    // the whole image as the region.
    LaunchedEffect(state) { style.aspects.firstOrNull()?.let(state::lockAspect) }
    val image = state.src.bitmap
    // Displayed width in pixels; image pixels times this over the image width give screen pixels.
    var shownWidth by remember { mutableIntStateOf(1) }
    val scale = shownWidth.toFloat() / image.width
    val region = state.region
    val density = LocalDensity.current

    Dialog(
        onDismissRequest = { state.done(false) },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Column(Modifier.background(Color.Black)) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(image.width.toFloat() / image.height)
                    .onSizeChanged { shownWidth = it.width.coerceAtLeast(1) }
                    .pointerInput(state, scale) {
                        detectTransformGestures { _, pan, zoom, _ ->
                            state.transform(pan = Offset(pan.x / scale, pan.y / scale), zoom = zoom)
                        }
                    }
            ) {
                Image(image, contentDescription = null, contentScale = ContentScale.Fit, modifier = Modifier.fillMaxWidth())
                // Only the first shape is used, and only as an outline; an empty style.shapes
                // throws here, and no control picks another shape.
                val shape = style.shapes.first().shape
                Box(
                    Modifier
                        .offset { IntOffset((region.left * scale).roundToInt(), (region.top * scale).roundToInt()) }
                        .size(with(density) { (region.width * scale).toDp() }, with(density) { (region.height * scale).toDp() })
                        .border(2.dp, Color.White, shape)
                        .drawWithContent {
                            drawContent()
                            val lines = style.guidelines?.count ?: 0
                            for (i in 1..lines) {
                                val x = size.width * i / (lines + 1)
                                val y = size.height * i / (lines + 1)
                                drawLine(Color.White, Offset(x, 0f), Offset(x, size.height))
                                drawLine(Color.White, Offset(0f, y), Offset(size.width, y))
                            }
                        }
                )
            }
            // Only cancel and accept are shown here; unlike krop's dialog, there are no rotate or
            // flip controls.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                IconButton(onClick = { state.done(false) }) {
                    Icon(Icons.Default.Close, contentDescription = "Cancel", tint = Color.White)
                }
                IconButton(onClick = { state.done(true) }) {
                    Icon(Icons.Default.Check, contentDescription = "Done", tint = Color.White)
                }
            }
        }
    }
}
