/*
 * Builds the profile tab from the view model's flows. UserProfileRootScreen collects the profile,
 * picture, settings and version state, asks once for the version name, and hands everything with
 * the navigation callbacks to ProfileScreen. ProfileScreen picks what to show from the profile's
 * ApiResult: a retry screen on error, a loading list while loading, and on success with data the
 * header and the menu. The header places its children through a MotionLayout held at one
 * constraint set, so it never animates, and the menu is a column of ProfileRootRow entries, each
 * sending its click to one callback. Apart from the scroll position and a remembered mapping of
 * the profile, state lives in the view model.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnotia.simorgh.core.data.enums.SettingsUiState
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.model.prefrences.DarkThemeConfig
import com.melnotia.simorgh.core.network.mapModel.asEntity
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseUserProfile
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.core.utils.persianDate.JalaliFormattedTime
import com.melnotia.simorgh.drivers.core.R as CoreR
import com.melnotia.simorgh.drivers.feature.R

/**
 * The profile tab: the user's header (name, national id, picture, login times, licence number)
 * from UserProfileRootViewModel, and the rows that lead to the profile's other screens.
 */
@Composable
fun UserProfileRootScreen(
    viewModel: UserProfileRootViewModel = hiltViewModel(),
    onLogOut: () -> Unit,
    onShowLogOutDialog: () -> Unit,
    onNavigateToDarkModeScreen: () -> Unit,
    onNavigateToProfileEditScreen: () -> Unit,
    onNavigateToSupport: () -> Unit,
    onNavigateToRefreshTokensScreen: () -> Unit,
    onNavigateToVersionInfoScreen: () -> Unit,
    onNavigateToEditImageScreen: () -> Unit,
    onNavigateToDisclaimerScreen: (isAgreementAccepted: Boolean) -> Unit,
) {
    // The context is used only for the version-name lookup below.
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the screen's lifecycle is below STARTED,
    // so these values follow the view model only while the screen is visible.
    val userProfileState by viewModel.userProfileState.collectAsStateWithLifecycle()
    val userProfileImageState by viewModel.userProfileImageState.collectAsStateWithLifecycle()
    val settingsUiState by viewModel.settingsUiState.collectAsStateWithLifecycle()
    val versionName by viewModel.versionName.collectAsStateWithLifecycle()

    // Keyed on Unit, the effect runs once each time the screen enters composition, not on
    // recomposition; leaving the screen and coming back asks for the version name again.
    LaunchedEffect(Unit) {
        viewModel.getApplicationVersionName(context)
    }

    // Only onRetry reaches the view model directly; every other action is a caller-supplied
    // callback passed through unchanged, with the logout row showing the dialog and the retry
    // screen's logout going straight to onLogOut.
    ProfileScreen(
        userProfileState = userProfileState,
        userProfileImageState = userProfileImageState,
        settingsUiState = settingsUiState,
        currentLabelVersion = versionName,
        onRetry = { viewModel.refreshData() },
        onConfirmLogOut = onLogOut,
        onProfileEdit = onNavigateToProfileEditScreen,
        onProfileImageEdit = onNavigateToEditImageScreen,
        navigationToTermsAndConditions = onNavigateToDisclaimerScreen,
        onClickSupportRoot = onNavigateToSupport,
        onTokensClick = onNavigateToRefreshTokensScreen,
        navigateToAppsInfo = onNavigateToVersionInfoScreen,
        onChangeThemes = onNavigateToDarkModeScreen,
        onLogoutClick = onShowLogOutDialog,
    )
}

/**
 * Takes all data as parameters and holds no view model, so it can be driven with any fixed states;
 * it only renders them and reports clicks.
 */
@Composable
internal fun ProfileScreen(
    userProfileState: ApiResult<ResponseUserProfile?>,
    userProfileImageState: ApiResult<Bitmap>,
    settingsUiState: SettingsUiState,
    currentLabelVersion: String,
    onRetry: () -> Unit,
    onConfirmLogOut: () -> Unit,
    onProfileEdit: () -> Unit,
    onProfileImageEdit: () -> Unit,
    navigationToTermsAndConditions: (isAgreementAccepted: Boolean) -> Unit,
    onClickSupportRoot: () -> Unit,
    onTokensClick: () -> Unit,
    navigateToAppsInfo: () -> Unit,
    onChangeThemes: () -> Unit,
    onLogoutClick: () -> Unit,
) {
    // The status-bar inset is applied before the background, so the background fills only the area
    // below the status bar; header and menu scroll together in this one column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.statusBars)
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Each AnimatedVisibility animates its branch in and out as the state changes; the error
        // and loading branches exclude each other, since the state is a single value.
        AnimatedVisibility(visible = userProfileState is ApiResult.Error) {
            RetryRequestScreen(
                onConfirmLogOut = onConfirmLogOut,
                onRetryClick = onRetry,
            )
        }
        AnimatedVisibility(visible = userProfileState is ApiResult.Loading) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LoadingStateList()
            }
        }

        // A Success whose data is null, like any state that is not Error, Loading or Success with
        // data, leaves the screen blank: no retry screen, no loading list, no header or menu.
        val profile = (userProfileState as? ApiResult.Success)?.data
        if (profile != null) {
            // remember keyed on the profile reruns asEntity only when a profile that is not equal
            // to the last one arrives, not on each recomposition.
            val item = remember(profile) { profile.asEntity() }
            TopBarRoot(
                modifier = Modifier.layoutId(ProfileRootItem.HEADER),
                userName = item.userPersonName,
                nationalId = item.userName,
                lastLoginTime = item.lastLoginTime,
                previousSuccessfulLoginTime = item.previousSuccessfulLoginTime,
                licenseNumber = item.licenseNumber,
                userProfileImageState = userProfileImageState,
                navigateProfileImageEditScreen = onProfileImageEdit,
            )
            // The terms row passes whether a valid disclaimer exists; == true maps null to false,
            // so a profile whose hasValidDisclaimer is null opens that screen as not accepted.
            BodyContentRoot(
                modifier = Modifier
                    .layoutId(ProfileRootItem.BODY)
                    .fillMaxSize(),
                settingsUiState = settingsUiState,
                currentLabelVersion = currentLabelVersion,
                onProfileEdit = onProfileEdit,
                navigationToTermsAndConditions = {
                    navigationToTermsAndConditions(item.hasValidDisclaimer == true)
                },
                onClickSupportRoot = onClickSupportRoot,
                onTokensClick = onTokensClick,
                navigateToAppsInfo = navigateToAppsInfo,
                onChangeThemes = onChangeThemes,
                onLogoutClick = onLogoutClick,
            )
        }
    }
}

/** The header; its children are placed by topBarRootConstraintSet through their TopBarRootItem ids. */
@OptIn(ExperimentalMotionApi::class)
@Composable
internal fun TopBarRoot(
    userName: String,
    nationalId: String?,
    lastLoginTime: JalaliFormattedTime?,
    previousSuccessfulLoginTime: JalaliFormattedTime?,
    licenseNumber: String,
    userProfileImageState: ApiResult<Bitmap>,
    navigateProfileImageEditScreen: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The value returned here is called inside the MotionLayout below with that layout's scope, so
    // the children it emits are placed by their TopBarRootItem ids in the constraint set.
    val content = UserProfileRootScreenTopBarRootConstraintLayout3(
        userName = userName,
        nationalId = nationalId,
        userProfileImageState = userProfileImageState,
        navigateProfileImageEditScreen = navigateProfileImageEditScreen,
        lastLoginTime = lastLoginTime,
        previousSuccessfulLoginTime = previousSuccessfulLoginTime,
        licenseNumber = licenseNumber,
    )
    // Start and end are the same constraint set and progress is fixed at 0, so the header is laid
    // out statically in that one arrangement and MotionLayout does no animation here.
    MotionLayout(
        start = topBarRootConstraintSet,
        end = topBarRootConstraintSet,
        progress = 0f,
        modifier = modifier
            .windowInsetsPadding(TopAppBarDefaults.windowInsets)
            .fillMaxWidth(),
    ) {
        content(this)
    }
}

/**
 * The menu under the header; every row's click goes straight to its callback, and only the version
 * and theme rows show a trailing value.
 */
@Composable
internal fun BodyContentRoot(
    modifier: Modifier,
    settingsUiState: SettingsUiState,
    currentLabelVersion: String,
    onProfileEdit: () -> Unit,
    navigationToTermsAndConditions: () -> Unit,
    onClickSupportRoot: () -> Unit,
    onTokensClick: () -> Unit,
    navigateToAppsInfo: () -> Unit,
    onChangeThemes: () -> Unit,
    onLogoutClick: () -> Unit,
) {
    // The when is an expression, so it must cover every SettingsUiState and every DarkThemeConfig;
    // a new case fails to compile until a label is added here. While settings load, the theme row
    // shows the loading text.
    val darkThemeLabel = when (settingsUiState) {
        SettingsUiState.Loading -> stringResource(R.string.setting_loading)
        is SettingsUiState.Success -> when (settingsUiState.settings.darkThemeConfig) {
            DarkThemeConfig.FOLLOW_SYSTEM -> stringResource(R.string.setting_dark_follow_system)
            DarkThemeConfig.LIGHT -> stringResource(R.string.setting_dark_light)
            DarkThemeConfig.DARK -> stringResource(R.string.setting_dark_dark)
        }
    }
    Column(
        modifier = modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // Only the first row has vertical padding: 10.5dp top and bottom.
        ProfileRootRow(
            modifier = Modifier.padding(top = 10.5.dp, bottom = 10.5.dp),
            icon = R.drawable.ic_profile_edit,
            text = stringResource(R.string.profile_root_info),
            onClick = onProfileEdit,
        )
        ProfileRootRow(
            icon = R.drawable.ic_profile_policy,
            text = stringResource(R.string.profile_root_policy),
            onClick = navigationToTermsAndConditions,
        )
        ProfileRootRow(
            icon = R.drawable.ic_profile_support,
            text = stringResource(R.string.profile_root_support),
            onClick = onClickSupportRoot,
        )
        ProfileRootRow(
            icon = R.drawable.ic_refresh_tokens,
            text = stringResource(R.string.profile_root_current_refresh_token),
            onClick = onTokensClick,
        )
        // The version and theme rows are the only ones given a value; its text sits at the end of
        // the label area, just before the chevron.
        ProfileRootRow(
            icon = R.drawable.ic_profile_update,
            text = stringResource(R.string.profile_root_updates),
            value = currentLabelVersion,
            onClick = navigateToAppsInfo,
        )
        ProfileRootRow(
            icon = R.drawable.ic_profile_dark_mode,
            text = stringResource(R.string.profile_root_dark_mode),
            value = darkThemeLabel,
            onClick = onChangeThemes,
        )
        // Icon ring, tint, label and chevron all use the error colour: a destructive action.
        ProfileRootRow(
            icon = R.drawable.ic_profile_exit,
            text = stringResource(R.string.profile_root_exit),
            color = MaterialTheme.colorScheme.error,
            ringColor = MaterialTheme.colorScheme.error,
            onClick = onLogoutClick,
        )
    }
}

/**
 * One row of the profile menu: a ringed icon, the label weighted to fill the row, an optional value
 * and a chevron (1 : 0.15 of the width).
 */
@Composable
private fun ProfileRootRow(
    icon: Int,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    value: String? = null,
    color: Color = MaterialTheme.colorScheme.onSurface,
    ringColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
) {
    // The whole row is clickable and the IconButton also calls onClick, so a tap on the icon or
    // anywhere else on the row triggers the same action.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weights 1 and 0.15 split the width left after the column's 24dp side padding: on a 360dp
        // screen the 312dp row gives this part 312 / 1.15 ≈ 271dp and the chevron about 41dp.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 10dp start padding comes before the size, so the 40dp circular button starts
            // 10dp in from the row's start.
            IconButton(
                onClick = onClick,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .clip(CircleShape)
                    .size(40.dp)
                    .background(Color.Transparent),
            ) {
                // The border is drawn before the 10dp padding, so the ring traces the icon's outer
                // edge and the glyph sits 10dp inside it.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .border(BorderStroke(1.dp, ringColor), CircleShape)
                        .padding(10.dp),
                    tint = color,
                )
            }
            // weight(1f) lets the label take all the space the value leaves, pushing the value to
            // the end of the inner row.
            labelW400MelnoTia(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f),
                text = text,
                fontSize = 16.sp,
                textColor = color,
            )
            // Rows that omit value get no trailing text; the version and theme rows always pass a
            // String, so they always show it.
            if (value != null) {
                labelW400MelnoTia(
                    text = value,
                    fontSize = 14.sp,
                    fontFamily = fontsIranSansFaNumFamily,
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        // The chevron uses the row's colour, so on the logout row it takes the error colour along
        // with the icon and label.
        Icon(
            painter = painterResource(CoreR.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .weight(0.15f)
                .padding(10.dp),
            tint = color,
        )
    }
}

/**
 * Same layout as the edit header: the 128dp picture centred on the background's bottom edge, the
 * edit button at its lower start corner, name and national id under it, then the login times and
 * the licence card.
 */
private val topBarRootConstraintSet = ConstraintSet {
    // Each reference binds to the child carrying the matching layoutId; a child whose id is not
    // listed here gets no constraints from this set.
    val topAppBar = createRefFor(TopBarRootItem.TopAppBar)
    val backgroundBox = createRefFor(TopBarRootItem.BACKGROUND_BOX)
    val userImage = createRefFor(TopBarRootItem.USER_IMAGE)
    val userImageEditButton = createRefFor(TopBarRootItem.USER_IMAGE_EDIT_BUTTON)
    val userName = createRefFor(TopBarRootItem.USER_NAME)
    val userNationalId = createRefFor(TopBarRootItem.USER_NATIONAL_ID)
    val loginDateTime = createRefFor(TopBarRootItem.LOGIN_DATE_TIME)
    // The licence-card constraints below apply to whichever child carries the
    // MANAGER_CERTIFICATE_DATE_TIME id.
    val licenseNumber = createRefFor(TopBarRootItem.MANAGER_CERTIFICATE_DATE_TIME)

    // The app bar and background both span the parent and pin to its top, so they overlap; each
    // keeps its own height.
    constrain(topAppBar) {
        width = Dimension.matchParent
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
    constrain(backgroundBox) {
        width = Dimension.matchParent
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
    // Linking both top and bottom to the background's bottom centres the 128dp picture on that
    // edge: 64dp lies over the background and 64dp below it.
    constrain(userImage) {
        height = Dimension.value(128.dp)
        width = Dimension.value(128.dp)
        top.linkTo(backgroundBox.bottom)
        bottom.linkTo(backgroundBox.bottom)
        start.linkTo(backgroundBox.start)
        end.linkTo(backgroundBox.end)
    }
    // Top to the picture's bottom and bottom to 12dp above it centre the 48dp button at their
    // midpoint, 6dp above the picture's bottom edge, so it spans from 30dp above to 18dp below
    // that edge. With only start linked, its start edge lines up with the picture's.
    constrain(userImageEditButton) {
        height = Dimension.value(48.dp)
        width = Dimension.value(48.dp)
        top.linkTo(userImage.bottom)
        bottom.linkTo(userImage.bottom, margin = 12.dp)
        start.linkTo(userImage.start)
    }
    // Start and end on the picture centre the name under it; a name wider than 128dp spills evenly
    // on both sides.
    constrain(userName) {
        top.linkTo(userImage.bottom, margin = 16.dp)
        start.linkTo(userImage.start)
        end.linkTo(userImage.end)
    }
    // The id is centred on the name the same way, 16dp below it.
    constrain(userNationalId) {
        top.linkTo(userName.bottom, margin = 16.dp)
        start.linkTo(userName.start)
        end.linkTo(userName.end)
    }
    // fillToConstraints stretches the login times across the whole parent with no side margins,
    // unlike the licence card.
    constrain(loginDateTime) {
        width = Dimension.fillToConstraints
        top.linkTo(userNationalId.bottom, margin = 4.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
    // This is the only bottom link to the parent, so the header's height ends 24dp below the
    // licence card; the card is inset 24dp on each side.
    constrain(licenseNumber) {
        width = Dimension.fillToConstraints
        top.linkTo(loginDateTime.bottom, margin = 8.dp)
        start.linkTo(parent.start, margin = 24.dp)
        end.linkTo(parent.end, margin = 24.dp)
        bottom.linkTo(parent.bottom, margin = 24.dp)
    }
}
