/*
 * Holds one Kotlin object whose properties are ready-made composable lambdas, each built once when
 * the object is first accessed and then passed around as content. Eight of them draw a glyph
 * inside a 1dp circular ring. Five take a ColumnScope receiver and lay out a settings-style row:
 * an IconButton whose content is one of those ring icons, a resource-backed label, and a trailing
 * chevron. The rest call TopBarRoot, BodyContentRoot, ProfileScreen and LoginDateTimeRoot with
 * hard-coded literals, ApiResult.Loading and SettingsUiState.Loading. No lambda reads shared
 * mutable state, so they can be invoked in any order.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnotia.simorgh.core.data.enums.SettingsUiState
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.utils.persianDate.JalaliFormattedTime
import com.melnotia.simorgh.drivers.core.R
import com.melnotia.simorgh.drivers.feature.R as FeatureR

@Suppress("ktlint:standard:backing-property-naming")
internal object `ComposableSingletons$UserProfileRootScreenKt` {
    /**
     * The AnimatedVisibilityScope receiver lets this be passed straight in as the content of an
     * AnimatedVisibility call; the receiver itself is not used in the body.
     */
    val `lambda$_1972104396`: @Composable() (AnimatedVisibilityScope.() -> Unit) = @Composable {
        // Fills the width but not the height, so the column is only as tall as the list inside it,
        // placed at the top and centred horizontally.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LoadingStateList()
        }
    }

    /**
     * The ring and the fill use the same onPrimaryContainer colour, so the ring merges into the
     * filled disc. Inner padding is 8dp here, against 10dp in the outline-only icons below, so
     * this glyph is drawn slightly larger inside the same outer size.
     */
    val `lambda$_536166312`: @Composable() (() -> Unit) = @Composable {
        // Modifier order matters: clip comes before background, so the fill is painted as a circle
        // rather than a square. The border is applied before padding, so the ring sits on the
        // outer edge and the glyph is inset inside it.
        Icon(
            painter = painterResource(R.drawable.ic_edit_pen),
            contentDescription = null,
            modifier =
                Modifier
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.onPrimaryContainer)
                    .border(BorderStroke(1.dp, MaterialTheme.colorScheme.onPrimaryContainer), CircleShape)
                    .padding(8.dp),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    /**
     * Outline-only ring icon with no fill. This exact modifier chain is repeated in every icon
     * lambda below, and only the painter and, for the exit icon, the colours change.
     */
    val `lambda$_409800253`: @Composable() (() -> Unit) = @Composable {
        // With padding(10.dp) last in the chain and the 40dp IconButton box around it, the painter
        // is left a 20dp-wide area inside the ring (40 − 2 × 10), assuming the icon fills the
        // button.
        Icon(
            painter = painterResource(FeatureR.drawable.ic_profile_edit),
            contentDescription = null,
            modifier =
                Modifier
                    .clip(CircleShape)
                    .border(BorderStroke(1.dp, MaterialTheme.colorScheme.onPrimaryContainer), CircleShape)
                    .padding(10.dp),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    /**
     * The first row is the only one with 10.5dp top and bottom padding; the other rows have none,
     * so changing this changes the spacing of that row alone.
     */
    val `lambda$107474013`: @Composable() (ColumnScope.() -> Unit) = @Composable {
        // Splits width between the inner row (weight 1f) and the chevron (weight 0.15f). For a
        // 345dp row the inner row gets 345 × 1 / 1.15 = 300dp and the chevron 45dp.
        Row(
            modifier =
                Modifier
                    .padding(top = 10.5.dp, bottom = 10.5.dp)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label inside takes all leftover width through its own weight, so SpaceBetween
            // has no free space to hand out here and the button and label sit side by side.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Padding comes before clip and size, so the 10dp start gap lies outside the
                // circular 40dp touch target. The button therefore takes 50dp of the row's width,
                // and the clip and the transparent background cover only the 40dp circle.
                IconButton(
                    onClick = {},
                    modifier =
                        Modifier
                            .padding(start = 10.dp)
                            .clip(CircleShape)
                            .size(40.dp)
                            .background(Color.Transparent),
                    content = `lambda$_409800253`,
                )
                // Weight 1f fills whatever the 50dp button leaves in the inner row. In the 300dp
                // example that is 250dp, of which 12dp is start padding, leaving 238dp for the
                // text at 16sp.
                labelW400MelnoTia(
                    modifier =
                        Modifier
                            .padding(start = 12.dp)
                            .weight(1f),
                    text = stringResource(FeatureR.string.profile_root_info),
                    textStyle = 16.sp,
                )
            }
            // Weight is applied before padding, so the 10dp padding is taken out of the weighted
            // slot. In the 45dp example that leaves 25dp for the chevron glyph.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.weight(0.15f).padding(10.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }

    /**
     * Same outlined ring chain as the other icons, used as the button content in the row that
     * follows.
     */
    val `lambda$1524070778`: @Composable() (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(FeatureR.drawable.ic_profile_policy),
            contentDescription = null,
            modifier =
                Modifier
                    .clip(CircleShape)
                    .border(BorderStroke(1.dp, MaterialTheme.colorScheme.onPrimaryContainer), CircleShape)
                    .padding(10.dp),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    /**
     * Same layout as the first row but with no vertical padding. Its button content and label
     * resource are the only other differences.
     */
    val `lambda$408434068`: @Composable() (ColumnScope.() -> Unit) = @Composable {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(
                    onClick = {},
                    modifier =
                        Modifier
                            .padding(start = 10.dp)
                            .clip(CircleShape)
                            .size(40.dp)
                            .background(Color.Transparent),
                    content = `lambda$1524070778`,
                )
                labelW400MelnoTia(
                    modifier =
                        Modifier
                            .padding(start = 12.dp)
                            .weight(1f),
                    text = stringResource(FeatureR.string.profile_root_policy),
                    textStyle = 16.sp,
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.weight(0.15f).padding(10.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }

    /**
     * Outlined ring icon used as the button content of the row below it.
     */
    val `lambda$459103547`: @Composable() (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(FeatureR.drawable.ic_profile_support),
            contentDescription = null,
            modifier =
                Modifier
                    .clip(CircleShape)
                    .border(BorderStroke(1.dp, MaterialTheme.colorScheme.onPrimaryContainer), CircleShape)
                    .padding(10.dp),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    /**
     * Row layout identical to the one above; only the icon property and the string resource
     * differ.
     */
    val `lambda$_656533163`: @Composable() (ColumnScope.() -> Unit) = @Composable {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(
                    onClick = {},
                    modifier =
                        Modifier
                            .padding(start = 10.dp)
                            .clip(CircleShape)
                            .size(40.dp)
                            .background(Color.Transparent),
                    content = `lambda$459103547`,
                )
                labelW400MelnoTia(
                    modifier =
                        Modifier
                            .padding(start = 12.dp)
                            .weight(1f),
                    text = stringResource(FeatureR.string.profile_root_support),
                    textStyle = 16.sp,
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.weight(0.15f).padding(10.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }

    /**
     * Outlined ring icon used by the row below it.
     */
    val `lambda$_605863684`: @Composable() (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(FeatureR.drawable.ic_refresh_tokens),
            contentDescription = null,
            modifier =
                Modifier
                    .clip(CircleShape)
                    .border(BorderStroke(1.dp, MaterialTheme.colorScheme.onPrimaryContainer), CircleShape)
                    .padding(10.dp),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    /**
     * Same row structure again, with this icon and a different string resource as the label.
     */
    val `lambda$_1721500394`: @Composable() (ColumnScope.() -> Unit) = @Composable {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(
                    onClick = {},
                    modifier =
                        Modifier
                            .padding(start = 10.dp)
                            .clip(CircleShape)
                            .size(40.dp)
                            .background(Color.Transparent),
                    content = `lambda$_605863684`,
                )
                labelW400MelnoTia(
                    modifier =
                        Modifier
                            .padding(start = 12.dp)
                            .weight(1f),
                    text = stringResource(FeatureR.string.profile_root_current_refresh_token),
                    textStyle = 16.sp,
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.weight(0.15f).padding(10.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }

    /**
     * Outlined ring icon with the same chain as the others. No row lambda in this object takes it
     * as content.
     */
    val `lambda$_1670830915`: @Composable() (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(FeatureR.drawable.ic_profile_update),
            contentDescription = null,
            modifier =
                Modifier
                    .clip(CircleShape)
                    .border(BorderStroke(1.dp, MaterialTheme.colorScheme.onPrimaryContainer), CircleShape)
                    .padding(10.dp),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    /**
     * Outlined ring icon with the same chain. No row lambda in this object takes it as content
     * either.
     */
    val `lambda$1559169150`: @Composable() (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(FeatureR.drawable.ic_profile_dark_mode),
            contentDescription = null,
            modifier =
                Modifier
                    .clip(CircleShape)
                    .border(BorderStroke(1.dp, MaterialTheme.colorScheme.onPrimaryContainer), CircleShape)
                    .padding(10.dp),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    /**
     * Uses the theme's error colour for both the ring and the tint, instead of onPrimaryContainer
     * and onSurface.
     */
    val `lambda$494201919`: @Composable() (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(FeatureR.drawable.ic_profile_exit),
            contentDescription = null,
            modifier =
                Modifier
                    .clip(CircleShape)
                    .border(BorderStroke(1.dp, MaterialTheme.colorScheme.error), CircleShape)
                    .padding(10.dp),
            tint = MaterialTheme.colorScheme.error,
        )
    }

    /**
     * The only row that passes an explicit colour: label and chevron both use colorScheme.error,
     * matching its icon, so the whole row is tinted with the error colour.
     */
    val `lambda$_621434791`: @Composable() (ColumnScope.() -> Unit) = @Composable {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(
                    onClick = {},
                    modifier =
                        Modifier
                            .padding(start = 10.dp)
                            .clip(CircleShape)
                            .size(40.dp)
                            .background(Color.Transparent),
                    content = `lambda$494201919`,
                )
                // Passing color here overrides whatever colour labelW400MelnoTia uses when none is
                // given.
                labelW400MelnoTia(
                    modifier =
                        Modifier
                            .padding(start = 12.dp)
                            .weight(1f),
                    text = stringResource(FeatureR.string.profile_root_exit),
                    textStyle = 16.sp,
                    color = MaterialTheme.colorScheme.error,
                )
            }
            // The chevron tint is changed to error as well, so no part of this row stays
            // onSurface.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.weight(0.15f).padding(10.dp),
                tint = MaterialTheme.colorScheme.error,
            )
        }
    }

    /**
     * Calls TopBarRoot with literal name, id, phone and two JalaliFormattedTime values that carry
     * both time and date, plus ApiResult.Loading as userInfo. The next three properties make the
     * same call with the same arguments.
     */
    val `lambda$_1261267795`: @Composable() (() -> Unit) = @Composable {
        // ApiResult.Loading is an object reference, so each of these lambdas passes the same
        // Loading value rather than building a new result.
        val userInfo = ApiResult.Loading
        TopBarRoot(
            fullName = "کاربر نمونه",
            nationalId = "1234567890",
            lastLogin = JalaliFormattedTime(time = "13:20", date = "1404/02/22"),
            lastActivity = JalaliFormattedTime(time = "13:20", date = "1404/02/15"),
            phoneNumber = "123456",
            userInfo = userInfo,
        )
    }

    val `lambda$288819031`: @Composable() (() -> Unit) = @Composable {
        val userInfo = ApiResult.Loading
        TopBarRoot(
            fullName = "کاربر نمونه",
            nationalId = "1234567890",
            lastLogin = JalaliFormattedTime(time = "13:20", date = "1404/02/22"),
            lastActivity = JalaliFormattedTime(time = "13:20", date = "1404/02/15"),
            phoneNumber = "123456",
            userInfo = userInfo,
        )
    }

    val `lambda$_326980165`: @Composable() (() -> Unit) = @Composable {
        val userInfo = ApiResult.Loading
        TopBarRoot(
            fullName = "کاربر نمونه",
            nationalId = "1234567890",
            lastLogin = JalaliFormattedTime(time = "13:20", date = "1404/02/22"),
            lastActivity = JalaliFormattedTime(time = "13:20", date = "1404/02/15"),
            phoneNumber = "123456",
            userInfo = userInfo,
        )
    }

    val `lambda$1375201637`: @Composable() (() -> Unit) = @Composable {
        val userInfo = ApiResult.Loading
        TopBarRoot(
            fullName = "کاربر نمونه",
            nationalId = "1234567890",
            lastLogin = JalaliFormattedTime(time = "13:20", date = "1404/02/22"),
            lastActivity = JalaliFormattedTime(time = "13:20", date = "1404/02/15"),
            phoneNumber = "123456",
            userInfo = userInfo,
        )
    }

    /**
     * layoutId tags this node with ProfileRootItem.BODY, so a parent custom layout can find it
     * among its measurables by that id. fillMaxSize asks it to take all the space it is given. The
     * property after this one is identical.
     */
    val `lambda$470001815`: @Composable() (() -> Unit) = @Composable {
        BodyContentRoot(
            modifier =
                Modifier
                    .layoutId(ProfileRootItem.BODY)
                    .fillMaxSize(),
            settingsUiState = SettingsUiState.Loading,
            currentLabelVersion = "1.0.0",
        )
    }

    val `lambda$_1870129599`: @Composable() (() -> Unit) = @Composable {
        BodyContentRoot(
            modifier =
                Modifier
                    .layoutId(ProfileRootItem.BODY)
                    .fillMaxSize(),
            settingsUiState = SettingsUiState.Loading,
            currentLabelVersion = "1.0.0",
        )
    }

    /**
     * Calls ProfileScreen with every callback as an empty lambda, so no interaction in the
     * resulting screen has any effect. Both ApiResult inputs are Loading. The next property
     * repeats this call unchanged.
     */
    val `lambda$588260789`: @Composable() (() -> Unit) = @Composable {
        val userInfo = ApiResult.Loading
        val appVersion = ApiResult.Loading
        ProfileScreen(
            userFullName = userInfo,
            appVersion = appVersion,
            onBackHandler = {},
            onChangeThemes = {},
            onProfileEdit = {},
            navigateToAppsInfo = {},
            navigationToTermsAndConditions = {},
            onClickSupportRoot = {},
            onTokensClick = {},
            onClick = {},
            onLogoutClick = {},
            onLogoutDismiss = { },
            settingsUiState = SettingsUiState.Loading,
            currentLabelVersion = "1.0.0",
        )
    }

    val `lambda$347395167`: @Composable() (() -> Unit) = @Composable {
        val userInfo = ApiResult.Loading
        val appVersion = ApiResult.Loading
        ProfileScreen(
            userFullName = userInfo,
            appVersion = appVersion,
            onBackHandler = {},
            onChangeThemes = {},
            onProfileEdit = {},
            navigateToAppsInfo = {},
            navigationToTermsAndConditions = {},
            onClickSupportRoot = {},
            onTokensClick = {},
            onClick = {},
            onLogoutClick = {},
            onLogoutDismiss = { },
            settingsUiState = SettingsUiState.Loading,
            currentLabelVersion = "1.0.0",
        )
    }

    /**
     * Calls LoginDateTimeRoot with a literal label, date and time string; the next property is an
     * identical copy.
     */
    val `lambda$696425028`: @Composable() (() -> Unit) = @Composable {
        LoginDateTimeRoot(
            labelText = "آخرین ورود",
            date = "1404/02/22",
            time = "13:50",
        )
    }

    val `lambda$_55809682`: @Composable() (() -> Unit) = @Composable {
        LoginDateTimeRoot(
            labelText = "آخرین ورود",
            date = "1404/02/22",
            time = "13:50",
        )
    }

    /**
     * Unlike the four TopBarRoot calls above, both JalaliFormattedTime values here are built with
     * a date only, so their time takes whatever default JalaliFormattedTime declares.
     */
    val `lambda$111491966`: @Composable() (() -> Unit) = @Composable {
        val userInfo = ApiResult.Loading
        TopBarRoot(
            fullName = "کاربر نمونه",
            nationalId = "1234567890",
            lastLogin = JalaliFormattedTime(date = "1404/02/22"),
            lastActivity = JalaliFormattedTime(date = "1404/02/15"),
            phoneNumber = "123456",
            userInfo = userInfo,
        )
    }
}
