/*
 * Draws one selectable Material 3 filter chip for a ResponseEnumInfoItem, using the item's display
 * text as the label. The caller owns the selection state: it passes isSelected in and gets the
 * item's numeralValue back on click. Selection switches the label color, the container color and
 * whether a check icon is shown.
 */
package com.melnotia.simorgh.core.designSystem.component

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.network.responseModel.general.ResponseEnumInfoItem

@Composable
fun FilterChipMelnoTia(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    changeChipSelectedState: (Int) -> Unit,
    item: ResponseEnumInfoItem
) {
    // Padding is applied outside the chip, so each chip gets 4dp of horizontal space beyond its
    // own border. The click handler is remembered with changeChipSelectedState and item as keys,
    // so it is rebuilt only when one of them changes. It reports only item.numeralValue and does
    // not flip isSelected itself, so the chip redraws only after the caller passes a new
    // isSelected.
    FilterChip(
        modifier = modifier
            .background(Color.Transparent)
            .padding(horizontal = 4.dp),
        selected = isSelected,
        onClick = remember(changeChipSelectedState, item) { { changeChipSelectedState(item.numeralValue) } },
        label = {
            labelW400MelnoTia(
                text = item.display,
                textColor = if (isSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.primary
            )
        },
        leadingIcon = if (isSelected) {
            {
                // The done icon uses the chip's default icon size and has a null
                // contentDescription.
                Icon(
                    imageVector = Icons.Default.Done,
                    contentDescription = null,
                    modifier = Modifier.size(FilterChipDefaults.IconSize)
                )
            }
        } else {
            // When the chip is not selected, leadingIcon is null, so it has no leading icon.
            null
        },
        shape = RoundedCornerShape(16.dp),
        colors = FilterChipDefaults.filterChipColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            selectedContainerColor = MaterialTheme.colorScheme.onSurface
        ),
        border = BorderStroke(
            width = 0.5.dp,
            color = MaterialTheme.colorScheme.outline
        )
    )
}

/**
 * Preview under the light mode setting, calling SimorghTheme with its default arguments.
 */
@Preview(name = "light mode", showBackground = true)
@Composable
fun FilterChipMelnoTiaPreviewLight(modifier: Modifier = Modifier) {
    SimorghTheme { }
}

@Preview(name = "dark mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun FilterChipMelnoTiaPreviewDark(modifier: Modifier = Modifier) {
    // The dark preview passes true to SimorghTheme and also sets the night UI mode.
    SimorghTheme(true) { }
}
