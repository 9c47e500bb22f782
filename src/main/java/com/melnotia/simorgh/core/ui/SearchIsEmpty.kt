/*
 * Draws a rounded Material card in the theme's secondaryFixed colour, raised with 4dp of
 * elevation. Two previews show the theme in the Persian locale, one in light mode and one in dark
 * mode.
 */
package com.melnotia.simorgh.core.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melnotia.simorgh.core.designSystem.SimorghTheme

@Composable
fun SearchIsEmpty(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so the 13dp top and bottom padding sits inside the
    // caller's bounds and outside the card's rounded shape.
    Card(
        modifier = modifier.padding(top = 13.dp, bottom = 13.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryFixed),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        ),
    ) {

    }
}

/**
 * The fa-rIR locale makes the preview use Persian resources and a right-to-left layout.
 */
@Preview(showBackground = true, locale = "fa-rIR")
@Composable
fun SelectCompanyItemPreviewLight(modifier: Modifier = Modifier) {

    SimorghTheme {
    }

}


@Preview(showBackground = true, locale = "fa-rIR", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun SelectCompanyItemPreviewDark(modifier: Modifier = Modifier) {
    // This preview sets both night uiMode and darkTheme = true, so the theme gets the dark flag
    // directly.
    SimorghTheme(darkTheme = true) {
    }

}
