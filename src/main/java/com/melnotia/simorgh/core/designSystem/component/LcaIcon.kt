/*
 * Draws one drawable resource as a fixed-size icon in the given tint, with padding set only above
 * and below it.
 */
package com.melnotia.simorgh.core.designSystem.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * A decorative drawable icon of the given size and tint, with space above and below it.
 */
@Composable
fun LcaIcon(
    @DrawableRes iconID: Int,
    size: Dp,
    iconTint: Color,
    paddingTop: Dp,
    paddingBottom: Dp,
) {
    // A null contentDescription makes accessibility services skip the icon. Padding is applied
    // before size, so size covers only the icon and the padding adds to it: size 24.dp with
    // paddings 8.dp and 4.dp takes 36.dp of height.
    Icon(
        painter = painterResource(id = iconID),
        contentDescription = null,
        modifier = Modifier
            .padding(top = paddingTop, bottom = paddingBottom)
            .size(size),
        tint = iconTint,
    )
}
