/*
 * Draws the empty-list message as a lazy list item: a bold label showing the support_list_is_empty
 * string at 14 sp in the theme's onPrimaryContainer colour, centred in an enclosing box.
 */
package com.melnotia.simorgh.core.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.drivers.core.R

internal class TechnicalIssueEmptyListItem(
    private val boxScope: BoxScope
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        labelW700MelnoTia(
            modifier = with(boxScope) {
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
            },
            text = stringResource(id = R.string.support_list_is_empty),
            fontSize = 14.sp,
            textColor = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }
}
