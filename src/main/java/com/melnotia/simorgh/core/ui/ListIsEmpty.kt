/*
 * Shows an empty-list placeholder: a fixed-size illustration above a bold localized message,
 * centered in a full-width surface-colored box. Two previews render it inside the app theme, in
 * light and dark, on a 360x800dp, 320dpi spec device.
 */
package com.melnotia.simorgh.core.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.drivers.core.R

@Preview(
    name = "LightMode:(xhdpi)homeScreen",
    group = "properties",
    device = "spec:width=360dp,height=800dp,dpi=320"
)
@Composable
fun ListOsEmptyPreviewLight(modifier: Modifier = Modifier) {
    // The theme wrapper makes MaterialTheme.colorScheme resolve to the app palette; the preview's
    // modifier parameter is not passed on.
    SimorghTheme {
        ListIsEmpty()
    }

}
@Preview(
    name = "DarkMode:(xhdpi)homeScreen",
    group = "properties", uiMode = Configuration.UI_MODE_NIGHT_YES,
    device = "spec:width=360dp,height=800dp,dpi=320"
)
@Composable
fun ListOsEmptyPreviewDark(modifier: Modifier = Modifier) {
    // darkTheme = true forces the dark palette.
    SimorghTheme(darkTheme = true) {
        ListIsEmpty()
    }
}

@Composable
fun ListIsEmpty(
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first. Padding comes after background, so the 8dp inset
    // stays inside the colored area.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.surface)
            .padding(8.dp),

    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the image as decorative, so screen readers announce
            // only the text.
            Image(
                painter = painterResource(id = R.drawable.piclistisempty),
                contentDescription = null,
                modifier = Modifier.size(189.dp)
            )
            // onSurface is paired with the surface background, so the text contrasts in both
            // themes.
            labelW700MelnoTia(modifier = Modifier, text = stringResource(id = R.string.list_is_empty), textColor = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp)
        }
    }
}
