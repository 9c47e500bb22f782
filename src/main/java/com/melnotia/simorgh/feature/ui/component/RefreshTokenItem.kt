/*
 * Renders one refresh-token entry as a card: a circled icon beside a column that shows the IP and
 * creation-time label/value pairs, a divider and a revoke button. The composable keeps no state.
 * Its only output is the item's id, passed to onRevokeToken when the button is pressed, so the
 * caller decides what revoking does and whether the list changes. Two previews render the same
 * sample item under the light and dark SimorghTheme.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.network.responseModel.profile.MyRefreshTokensValueItem
import com.melnotia.simorgh.core.ui.MelnoTiaTextButton
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.drivers.feature.R

/**
 * Reads only userIP, createdTime and id from item. All colors come from MaterialTheme, so it must
 * run inside a theme such as SimorghTheme to match the app's palette.
 */
@Composable
fun RefreshTokenItem(item: MyRefreshTokensValueItem, onRevokeToken: (String) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer
        )
    ) {
        // IntrinsicSize.Max sizes the row to its tallest child's intrinsic height. The Column's
        // fillMaxHeight then stretches to that height instead of relying on the parent's
        // constraints.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .padding(horizontal = 12.dp, vertical = 18.dp)
                .background(Color.Transparent),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // Modifier order matters here. The circle border is drawn on the outer bounds, and the
            // padding sits inside it around the 25x20 dp icon, giving a 39x40 dp box (25+7+7 by
            // 20+10+10). The null contentDescription keeps screen readers from announcing the
            // icon.
            Icon(
                painter = painterResource(R.drawable.ic_refresh_tokens),
                contentDescription = null,
                Modifier
                    .border(
                        BorderStroke(
                            1.dp,
                            MaterialTheme.colorScheme.onPrimaryContainer
                        ), CircleShape
                    )
                    .padding(horizontal = 7.dp, vertical = 10.dp)
                    .size(25.dp, 20.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
            // Holds the two label/value rows, the divider and the button, all stacked from the top
            // and aligned to the start.
            Column(
                Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    // A muted label on the left, followed by its value in onSurface color.
                    labelW400MelnoTia(
                        text = stringResource(R.string.my_current_refresh_tokens_ip),
                        textColor = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    // userIP goes through nullCheck before it is shown. The numeric-friendly font
                    // family keeps the IP digits consistent with the rest of the app.
                    labelW400MelnoTia(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        text = item.userIP.nullCheck(),
                        fontFamily = fontsIranSansFaNumFamily,
                        textColor = MaterialTheme.colorScheme.onSurface,
                    )
                }
                // Separates the IP row from the creation-time row.
                Spacer(Modifier.height(12.dp))
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    labelW400MelnoTia(
                        text = stringResource(R.string.my_current_refresh_tokens_created_time),
                        textColor = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    // createdTime is shown as the string it holds, only passed through nullCheck,
                    // with no date formatting here.
                    labelW400MelnoTia(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        text = item.createdTime.nullCheck(),
                        fontFamily = fontsIranSansFaNumFamily,
                        textColor = MaterialTheme.colorScheme.onSurface,
                    )
                }
                // The 20 dp padding above and below sets the divider apart from the revoke button.
                HorizontalDivider(
                    Modifier
                        .padding(top = 20.dp, bottom = 20.dp)
                        .height(1.dp),
                    color = MaterialTheme.colorScheme.outlineVariant
                )
                // The error color marks this as a destructive action. The icon comes from the core
                // module's R class, not from this feature's R.
                MelnoTiaTextButton(
                    buttonText = stringResource(R.string.my_current_refresh_tokens_revoke_button),
                    textAndTintIconColor = MaterialTheme.colorScheme.error,
                    buttonIcon = com.melnotia.simorgh.drivers.core.R.drawable.ic_baseline_logout_24,
                ) {
                    // Only the id leaves this component, so the caller must identify the token to
                    // revoke by id alone.
                    onRevokeToken(item.id)
                }
            }

        }
    }
}

@Preview(name = "LightPreview", group = "DefaultGroup", device = Devices.PIXEL_5)
@Composable
fun RefreshTokenItemLightPreview(modifier: Modifier = Modifier) {
    SimorghTheme(darkTheme = false) {
        // The three arguments are positional, so their order must match MyRefreshTokensValueItem's
        // constructor. The empty lambda makes the revoke button do nothing in the preview.
        RefreshTokenItem(
            MyRefreshTokensValueItem(
                "2024-05-19T22:04:23.768726+03:30",
                "127.0.0.1",
                "07af0af0-c6f8-4a2a-bd00-c26591f7b33e"
            ),
        ) {}
    }
}

@Preview(name = "DarkPreview", group = "DefaultGroup", device = Devices.PIXEL_5)
@Composable
fun RefreshTokenItemDarkPreview(modifier: Modifier = Modifier) {
    // Same sample as the light preview, so the two differ only in theme colors.
    SimorghTheme(darkTheme = true) {
        RefreshTokenItem(
            MyRefreshTokensValueItem(
                "2024-05-19T22:04:23.768726+03:30",
                "127.0.0.1",
                "07af0af0-c6f8-4a2a-bd00-c26591f7b33e"
            ),
        ) {}
    }
}
