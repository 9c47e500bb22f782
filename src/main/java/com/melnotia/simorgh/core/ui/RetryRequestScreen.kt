/*
 * Renders a full-screen, top-aligned column that tells the user a request failed and offers two
 * ways out: retrying or logging out. The caller supplies the message text and both click
 * callbacks. With no arguments, the message falls back to a string resource and both actions do
 * nothing, which is how the preview below draws it. The screen keeps no state, so each
 * recomposition draws from the parameters alone.
 */
package com.melnotia.simorgh.core.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.fontsIranSansFamily
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.drivers.core.R

@Composable
fun RetryRequestScreen(
    errorMessage: String = stringResource(R.string.retry_request_description),
    onConfirmLogOut: () -> Unit = {},
    onRetryClick: () -> Unit = {},
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 0.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image has no content description, so accessibility services skip it. Modifier order
        // matters: size sets a 254dp box, padding shrinks the drawn area to 234dp, and clip cuts
        // that inner area to a circle that Crop fills.
        Image(
            painter = painterResource(R.drawable.pic_error_response),
            contentDescription = null,
            modifier = Modifier
                .size(254.dp)
                .padding(10.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )

        Spacer(modifier = Modifier.height(22.dp))

        labelW700MelnoTia(
            text = stringResource(R.string.retry_request_title),
            textAlign = TextAlign.Center,
            fontSize = 20.sp,
            lineHeight = 28.sp,
            fontFamily = fontsIranSansFamily,
            textColor = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.padding(bottom = 8.dp)
        )

        // The title's own 8dp bottom padding adds to this spacer, so the visible gap above the
        // message is 24dp.
        Spacer(modifier = Modifier.height(16.dp))

        // A line height of 25.2sp is 1.4 times the 18sp font size, which keeps wrapped error text
        // evenly spaced.
        labelW400MelnoTia(
            text = errorMessage,
            textAlign = TextAlign.Center,
            fontSize = 18.sp,
            lineHeight = 25.2.sp,
            textColor = MaterialTheme.colorScheme.onSurface
        )

        Spacer(modifier = Modifier.height(33.5.dp))

        // The retry button spans the full width at a fixed 40dp height.
        MelnoTiaElevatedButton(
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth(),
            buttonText = stringResource(id = R.string.retry_request_button),
            buttonIcon = R.drawable.ic_outline_refresh_24,
            onClickAction = onRetryClick
        )

        // No spacer comes before this button, so it sits directly under the retry button.
        MelnoTiaTextButton(
            buttonText = stringResource(id = R.string.retry_request_logout_button),
            textAndTintIconColor = MaterialTheme.colorScheme.primary,
            buttonIcon = R.drawable.ic_baseline_logout_24,
            onClickAction = onConfirmLogOut,
        )

    }
}

/**
 * The preview wraps the screen in the theme so that the MaterialTheme colours it reads resolve.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun RetryRequestScreenPreview() {
    SimorghTheme {
        RetryRequestScreen()
    }
}
