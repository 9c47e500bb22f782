/*
 * Renders one labelled detail row: an optional tinted 12dp icon, a label, and caller-supplied
 * content stacked under the label, with an optional divider beneath. The row is framed by 4dp
 * spacers above and below.
 */
package com.melnotia.simorgh.core.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.drivers.core.R

@Composable
fun DetailsRowItem(
    label: String = "عنوان",
    @DrawableRes
    imageResource: Int? = R.drawable.ic_outline_info_24,
    showDivider: Boolean = false,
    content: @Composable () -> Unit = {}
) {
    // This spacer and the one at the end are emitted into the caller's layout, not the inner
    // Column, so they only add vertical gaps when the caller stacks its children vertically.
    Spacer(modifier = Modifier.height(4.dp))
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // When imageResource is null, both the icon and its 8dp gap are skipped, so the label
            // starts right at the row's 10dp padding.
            imageResource?.let {
                // The label doubles as the icon's content description.
                SimorghImage(
                    imageResource = it,
                    contentDescription = label,
                    imageSize = 12.dp,
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(
                        color = MaterialTheme.colorScheme.secondary
                    )
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            Column(horizontalAlignment = Alignment.Start) {
                labelW400MelnoTia(
                    text = label,
                    textColor = MaterialTheme.colorScheme.onBackground
                )
                // The content slot renders directly below the label text, left-aligned with it.
                content()
            }

        }
        if (showDivider) {
            // Background is applied before padding, so it fills the full width while the 1dp line
            // is inset 60dp from the start and 8dp from the end.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(start = 60.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                color = MaterialTheme.colorScheme.secondary,
                thickness = 1.dp
            )
        }
    }
    Spacer(modifier = Modifier.height(4.dp))
}
