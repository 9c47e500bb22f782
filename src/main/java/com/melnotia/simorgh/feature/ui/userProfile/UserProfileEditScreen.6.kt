package com.melnotia.simorgh.feature.ui.userProfile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseUserProfile
import com.melnotia.simorgh.core.network.responseModel.profile.UserLoginInfo
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper

/**
 * Each createRefFor key must match the layoutId used by the matching composable, or that element
 * gets no constraints from this set.
 */
private val startConstraintSet = ConstraintSet {
    val topAppBar = createRefFor(TopBarEditItem.TopAppBar)
    val backgroundBox = createRefFor(TopBarEditItem.BACKGROUND_BOX)
    val userImage = createRefFor(TopBarEditItem.USER_IMAGE)
    val userImageEditButton = createRefFor(TopBarEditItem.USER_IMAGE_EDIT_BUTTON)
    val userName = createRefFor(TopBarEditItem.USER_NAME)
    val userNationalId = createRefFor(TopBarEditItem.USER_NATIONAL_ID)
    val loginDateTime = createRefFor(TopBarEditItem.LOGIN_DATE_TIME)
    val licenseNumber = createRefFor(TopBarEditItem.LICENSE_NUMBER)

    // The app bar and the background box are both pinned to the parent's top at full width, so
    // they overlap rather than stack.
    constrain(topAppBar) {
        width = Dimension.matchParent
        height = Dimension.wrapContent
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
    constrain(backgroundBox) {
        width = Dimension.matchParent
        height = Dimension.wrapContent
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
    // Top and bottom both link to the box's bottom edge, so the 128dp image is centred on that
    // edge: 64dp overlaps the box and 64dp hangs below it.
    constrain(userImage) {
        height = Dimension.value(128.dp)
        width = Dimension.value(128.dp)
        top.linkTo(backgroundBox.bottom)
        bottom.linkTo(backgroundBox.bottom)
        start.linkTo(backgroundBox.start)
        end.linkTo(backgroundBox.end)
    }
    // Only the start edge is constrained horizontally, so the button sits at the image's
    // lower-left corner rather than being centred under it.
    constrain(userImageEditButton) {
        height = Dimension.value(48.dp)
        width = Dimension.value(48.dp)
        top.linkTo(userImage.bottom)
        // Centring between the image bottom and a point 12dp above it puts the button's centre 6dp
        // above the image bottom. The 48dp button then spans from 30dp above that edge to 18dp
        // below it.
        bottom.linkTo(userImage.bottom, margin = 12.dp)
        start.linkTo(userImage.start)
    }
    // With only start and end tied to the image, the name is centred under the 128dp image and can
    // grow wider than it in both directions.
    constrain(userName) {
        top.linkTo(userImage.bottom, margin = 16.dp)
        start.linkTo(userImage.start)
        end.linkTo(userImage.end)
    }
    constrain(userNationalId) {
        top.linkTo(userName.bottom, margin = 16.dp)
        start.linkTo(userName.start)
        end.linkTo(userName.end)
    }
    // Start and end go to the parent with no margin, so this row spans the full width, unlike the
    // license row below, which is inset by 24dp on each side.
    constrain(loginDateTime) {
        width = Dimension.fillToConstraints
        top.linkTo(userNationalId.bottom, margin = 4.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(loginDateTime.top, margin = 24.dp)
    }
    // This is the only element tied to the parent's bottom, so the 24dp bottom margin sets the gap
    // below the whole stack.
    constrain(licenseNumber) {
        width = Dimension.fillToConstraints
        top.linkTo(loginDateTime.bottom, margin = 8.dp)
        start.linkTo(parent.start, margin = 24.dp)
        end.linkTo(parent.end, margin = 24.dp)
        bottom.linkTo(parent.bottom, margin = 24.dp)
    }
}

/**
 * The Scaffold has an empty top bar and empty content, so this preview shows only the themed,
 * status-bar-padded surface.
 */
@PreviewAllComponents
@Composable
fun InitialStatePreview() {
    SimorghTheme {
        Scaffold(modifier = Modifier.statusBarsPadding(), topBar = {}) {

        }
    }
}

/**
 * Both the top bar and the body get ApiResult.Success, so each renders its loaded branch. The two
 * ResponseUserProfile literals hold the same values, so header and body show the same user.
 */
@PreviewAllComponents
@Composable
fun BodyContentEditPreview() {
    SimorghTheme {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            topBar = {
                ProfileTopBar(
                    profileResponse = ApiResult.Success(
                        data = ResponseUserProfile(
                            id = 1,
                            token = "token",
                            firstName = "Sample",
                            lastName = "User",
                            nationalCode = 123456789,
                            phone = "09000000000",
                            address = "",
                            cardImagePath = "",
                            imagePath = "",
                            isActive = true,
                            activeLicenseNumber = 123456789012345,
                            activeLicenseImagePath = "",
                            activeLicenseId = 782958137346050,
                            loginInfo = mutableListOf(
                                UserLoginInfo(
                                    machineId = "00000000-0000-0000-0000-000000000000",
                                    dateTime = "1403/02/07 16:20:11"
                                )
                            ),
                            activeCartableInfo = listOf()
                        )
                    ),
                    imageResponse = ApiResult.Success(
                        data = GlobalConstants.DUMMY_PROFILE_IMAGE.asImageBitmap().asAndroidBitmap()
                    ),
                    isEditMode = true,
                    newUserInfo = UserInfoWrapper(
                        nameInput = InputWrapper(
                            InputValue = "",
                            validResult = true,
                            errorMessage = ""
                        ),
                        nationalIdInput = InputWrapper(
                            InputValue = "",
                            validResult = true,
                            errorMessage = ""
                        ),
                        loginDateTimeInput = InputWrapper(
                            InputValue = "",
                            validResult = true,
                            errorMessage = ""
                        ),
                        errorMessage = ""
                    ),
                )
            }) { pad ->
            UserProfileDataEdit(
                modifier = Modifier.padding(pad),
                uiState = ApiResult.Success(
                    data = ResponseUserProfile(
                        id = 1,
                        token = "token",
                        firstName = "Sample",
                        lastName = "User",
                        nationalCode = 123456789,
                        phone = "09000000000",
                        address = "",
                        cardImagePath = "",
                        imagePath = "",
                        isActive = true,
                        activeLicenseNumber = 123456789012345,
                        activeLicenseImagePath = "",
                        activeLicenseId = 782958137346050,
                        loginInfo = mutableListOf(
                            UserLoginInfo(
                                machineId = "00000000-0000-0000-0000-000000000000",
                                dateTime = "1403/02/07 16:20:11"
                            )
                        ),
                        activeCartableInfo = listOf()
                    )
                ),
                onEvent = {}
            )
        }
    }
}

@PreviewAllComponents
@Composable
fun ProfileEditScreenLoadingStatePreview() {
    SimorghTheme {
        // isLoading is true and isLoadingError is false, so this shows the loading state rather
        // than the retry/error state.
        Scaffold(modifier = Modifier.statusBarsPadding(), topBar = {}) { pad ->
            ProfileEditScreenLoadingState(
                modifier = Modifier.padding(pad),
                isLoadingError = false,
                isLoading = true,
                onRetry = {})

        }
    }
}

/**
 * The value comes from the current Persian date and time, so the rendered text differs each time
 * the preview is built.
 */
@PreviewAllComponents
@Composable
fun LoginDateTimeEditPreview() {
    SimorghTheme {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            topBar = {}) { pad ->
            ProfileEditDateTimeTextField(
                modifier = Modifier.padding(pad),
                value = DateTimeFormat.getCurrentPersianDateTime(),
                isError = false,
                onDateTimeChanges = {},
                onFocusChangeState = {},
                onLaunchDatePicker = {}
            )
        }
    }
}
/**
 * The image result is ApiResult.Failed while the profile succeeds, so this preview shows the
 * header with its image-failure branch in edit mode.
 */
@Preview
@Composable
fun ProfileTopBarEditPreview() {
    val motionLayoutProgress = remember {
        Animatable(initialValue = 0f)
    }
    LaunchedEffect(key1 = Unit, block = {
        motionLayoutProgress.animateTo(
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 1 * 1000,
                    delayMillis = 1 * 1000,
                    easing = LinearEasing
                ),
            ),
        )
    })
    SimorghTheme {
        ProfileTopBar(
            profileResponse = ApiResult.Success(
                data = ResponseUserProfile(
                    id = 1,
                    token = "token",
                    firstName = "Sample",
                    lastName = "User",
                    nationalCode = 123456789,
                    phone = "09000000000",
                    address = "",
                    cardImagePath = "",
                    imagePath = "",
                    isActive = true,
                    activeLicenseNumber = 123456789012345,
                    activeLicenseImagePath = "",
                    activeLicenseId = 782958137346050,
                    loginInfo = mutableListOf(
                        UserLoginInfo(
                            machineId = "00000000-0000-0000-0000-000000000000",
                            dateTime = "1403/02/07 16:20:11"
                        )
                    ),
                    activeCartableInfo = listOf()
                )
            ),
            imageResponse = ApiResult.Failed(
                exception = Exception(), errorMessage = ""
            ),
            newUserInfo = UserInfoWrapper(
                nameInput = InputWrapper(
                    InputValue = "",
                    validResult = true,
                    errorMessage = ""
                ),
                nationalIdInput = InputWrapper(
                    InputValue = "",
                    validResult = true,
                    errorMessage = ""
                ),
                loginDateTimeInput = InputWrapper(
                    InputValue = "",
                    validResult = true,
                    errorMessage = ""
                ),
                errorMessage = ""
            ),
            isEditMode = true,
        )
    }
}
