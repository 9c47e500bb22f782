/*
 * Draws a drawable resource at a fixed square size inside a shaped border, with inner padding and
 * an optional tint. With no arguments it shows the app logo in a circle, tinted with the theme's
 * secondary color.
 */
package com.melnotia.simorgh.core.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melnotia.simorgh.drivers.core.R

/**
 * Pass null for colorFilter to keep the drawable's own colors; the default tint recolors every
 * opaque pixel.
 */
@Composable
fun SimorghImage(
    modifier: Modifier = Modifier,
    contentDescription: String = "Description",
    @DrawableRes imageResource: Int = R.drawable.app_logo,
    imageSize: Dp = 50.dp, // Adjust according to needs
    borderStroke: BorderStroke = BorderStroke(2.dp, MaterialTheme.colorScheme.secondary),
    shape: Shape = CircleShape,
    padding: Dp = 8.dp,
    contentScale: ContentScale = ContentScale.Crop,
    colorFilter: ColorFilter? = ColorFilter.tint(MaterialTheme.colorScheme.secondary),
) {
    // Modifier order matters here: size fixes the outer box, the border is drawn around that box,
    // and padding then shrinks the picture inside it. With the defaults, the image fills 50 - 2×8
    // = 34 dp within a 50 dp circle.
    Image(
        painter = painterResource(id = imageResource),
        contentDescription = contentDescription,
        modifier = modifier
            .size(imageSize)
            .border(borderStroke, shape)
            .padding(padding),
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}
