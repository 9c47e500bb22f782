/*
 * Keeps ready-made composable lambdas as fields of a single object, so each block is created once
 * and reused rather than rebuilt. The object holds a close icon and two FilterChipMelnoTia chips
 * built from the same status item. The two chips differ only in their selected flag.
 */
package com.melnotia.simorgh.core.designSystem.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.melnotia.simorgh.core.network.responseModel.general.ResponseEnumInfoItem
import com.melnotia.simorgh.drivers.core.R

@Suppress("RedundantVisibilityModifier")
internal object `ComposableSingletons$FilterChipKt` {
    /**
     * Close icon sized to FilterChipDefaults.IconSize. Its tint is read from the onPrimary color
     * of the current MaterialTheme at composition time.
     */
    internal val `lambda$_1603948792`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.outline_close_24),
            contentDescription = "Localized Description",
            modifier = Modifier.size(size = FilterChipDefaults.IconSize),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }

    /**
     * Unselected chip whose click handler is empty, so tapping it changes no state. It uses the
     * item with id 3, the same item as the selected variant below.
     */
    internal val `lambda$1803407588`: @Composable () -> Unit = {
        FilterChipMelnoTia(
            patientStatusData = ResponseEnumInfoItem(
                id = 3,
                name = "رد اولیه",
                value = "InitialRejection"
            ),
            selected = false,
            onClick = {

            }
        )
    }

    /**
     * Same item as above with selected set to true, which renders the chip's selected state for
     * identical data.
     */
    internal val `lambda$_1956142812`: @Composable () -> Unit = {
        FilterChipMelnoTia(
            patientStatusData = ResponseEnumInfoItem(
                id = 3,
                name = "رد اولیه",
                value = "InitialRejection"
            ),
            selected = true,
            onClick = {

            }
        )
    }
}
