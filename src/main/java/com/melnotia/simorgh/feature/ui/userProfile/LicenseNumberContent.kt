/*
 * Shows one centered row with a localized license-number label, a 4dp gap, and then the given
 * license number. Both texts use the same 16sp label style with the Persian-numeral font family,
 * so digits in the number match the label. It is an extension on ColumnScope, so it can only be
 * called inside a Column.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.drivers.feature.R

@Composable
internal fun ColumnScope.LicenseNumberContent(
    licenseNumber: String,
) {
    // The row fills the width and centers its content horizontally, so the label and number sit
    // together in the middle rather than at opposite edges.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        labelW400MelnoTia(
            modifier = Modifier.padding(vertical = 20.dp),
            text = stringResource(R.string.profile_edit_license_number),
            fontSize = 16.sp,
            fontFamily = fontsIranSansFaNumFamily,
            overflow = TextOverflow.Visible,
            textAlign = TextAlign.Start,
        )
        // This gap is the only separation between the label and the number, since neither text
        // adds horizontal padding.
        Spacer(modifier = Modifier.width(4.dp))
        // The number runs through nullCheck before display, and TextOverflow.Visible lets a long
        // value draw past its bounds instead of being cut off.
        labelW400MelnoTia(
            modifier = Modifier.padding(vertical = 20.dp),
            text = licenseNumber.nullCheck(),
            fontSize = 16.sp,
            fontFamily = fontsIranSansFaNumFamily,
            overflow = TextOverflow.Visible,
            textAlign = TextAlign.Start,
        )
    }
}
