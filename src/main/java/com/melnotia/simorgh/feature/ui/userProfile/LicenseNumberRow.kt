/*
 * Draws one centred row that pairs a localized license-number caption with the user's license
 * number, styled alike with the same label component and numeric font family. The class holds the
 * value given at construction and draws it each time it is invoked as a composable from inside a
 * column.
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

/**
 * Keeps the license number as a read-only nullable property, so showing a different value takes a
 * new instance.
 */
internal class LicenseNumberRow(
    private val licenseNumber: String?,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Centre arrangement keeps caption and value together in the middle of the full width
        // rather than spreading them to the edges.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            labelW400MelnoTia(
                modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
                text = stringResource(R.string.profile_edit_license_number),
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontFamily = fontsIranSansFaNumFamily,
                overflow = TextOverflow.Visible,
                textAlign = TextAlign.Start
            )
            // A 4 dp gap keeps the caption and the value from touching.
            Spacer(modifier = Modifier.width(4.dp))
            // The value label repeats the caption's padding, size, line height and font, so both
            // texts match in height and style. The nullable number passes through nullCheck before
            // it reaches the text.
            labelW400MelnoTia(
                modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
                text = licenseNumber.nullCheck(),
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontFamily = fontsIranSansFaNumFamily,
                overflow = TextOverflow.Visible,
                textAlign = TextAlign.Start
            )
        }
    }
}
