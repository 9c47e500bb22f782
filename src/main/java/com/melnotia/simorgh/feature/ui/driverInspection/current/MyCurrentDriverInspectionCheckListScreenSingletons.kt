/*
 * Holds ready-made composable lambdas as fields of one object, each marked JvmField so it is read
 * as a plain static field without a getter. Three of them centre LoadingStateList in a Column
 * inside an AnimatedVisibilityScope. One swaps a spinner for Coil's image content while the
 * painter loads, and one draws an info banner as a lazy-list item. Two call DriverImageList and
 * DriverInquiryInspection with fixed, hard-coded arguments and empty callbacks. None of the
 * lambdas holds mutable state, so they can be called in any order and any number of times.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope
import com.melnotia.simorgh.core.data.enums.ImageFrameType
import com.melnotia.simorgh.core.designSystem.FontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.model.MappedChecklistValueItem
import com.melnotia.simorgh.core.model.RadioButtonState
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseCheckListInquiryImageList
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseCheckListInquiryImageListValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.drivers.core.R

/**
 * Because this is an object, each lambda is created once and every caller receives the same
 * instance, so Compose sees an equal value on each recomposition instead of a fresh lambda.
 */
object MyCurrentDriverInspectionCheckListScreenSingletons {

    /**
     * The AnimatedVisibilityScope receiver means this can only be passed where such a scope is
     * supplied, such as AnimatedVisibility content. Unlike lambda_1850269778 and lambda_521226578,
     * it fills the whole size rather than only the width.
     */
    @JvmField
    val lambda_1331847143: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                LoadingStateList()
            })
    }

    /**
     * The result holds a single item, the mapped item lists two image file names, and every
     * callback is empty, so upload, delete and remove actions have no effect.
     * ApiResult.Success(Unit) is passed by position, so it binds to DriverImageList's third
     * parameter and must stay third unless it is given a name.
     */
    @JvmField
    val lambda_1744024800: @Composable () -> Unit = {
        DriverImageList(
            result = ApiResult.Success(
                ResponseCheckListInquiryImageList(
                    valueResult = listOf(
                        ResponseCheckListInquiryImageListValueItem(
                            "", "", "", "", false, "", "", "", "", "", "", ""
                        )
                    )
                )
            ),
            mappedValueItem = MappedChecklistValueItem(
                hintRes = " توضیح راننده بررسی کامل سیستم ترمز شامل لنت، دیسک و سیستم هیدرولیک",
                canNotEmpty = true,
                requiredLevel = 26,
                items = "",
                inquiryNormalTypeRes = 2,
                inquiryNormalTypeStr = "",
                inquiryNormalTypeStrRes = "بررسی کامل سیستم ترمز شامل لنت، دیسک و سیستم هیدرولیک",
                inquiryScreenTypeIsMultiple = true,
                imageFrameType = ImageFrameType.UserImage,
                imageUrl = null,
                itemId = "test-1",
                statusStr = "",
                title = "سلامت عملکرد ترمزهای پایی و دستی خودرو",
                value = "test",
                valueObject = "test-1",
                visibility = true,
                errorLevel = 5,
                imageFiles = listOf("123456", "963852"),
                typesInquiry = 0,
                attachImageMaxSize = 12
            ),
            ApiResult.Success(Unit),
            kmeCode = 4,
            attachImageMaxSize = 12,
            deleteImageCallback = {},
            uploadImageCallback = {},
            removeImageCallback = {},
        )
    }

    /**
     * collectAsState turns the painter's state flow into Compose State, so the when re-runs each
     * time Coil moves the painter to a new state. Only Loading shows the spinner. Success, Error
     * and Empty all go to SubcomposeAsyncImageContent, so a failed load never leaves the spinner
     * on screen.
     */
    @JvmField
    val lambda_8044292: @Composable SubcomposeAsyncImageScope.() -> Unit =
        {
            when (painter.state.collectAsState().value) {
                is AsyncImagePainter.State.Loading -> {
                    // Filling the width and centring the content keeps the spinner horizontally
                    // centred in the image's slot, since the image has no size of its own yet.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            color = MaterialTheme.colorScheme.tertiary
                        )
                    }
                }

                else -> SubcomposeAsyncImageContent()

            }
        }

    /**
     * Same content as lambda_1331847143, but it only fills the width, so its height comes from
     * LoadingStateList rather than from the whole parent.
     */
    @JvmField
    val lambda_1850269778: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                LoadingStateList()
            })
    }

    /**
     * The Spacer comes before the Row, so the banner sits 8dp below the previous list item.
     * background is applied before padding, so the 8dp inset falls inside the rounded coloured
     * area rather than around it.
     */
    @JvmField
    val lambda_1978385817: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.colorScheme.primaryContainer,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Modifier order matters here: size 24dp, then the circular clip, then 2dp
                // padding, so the glyph draws in a 20dp area inside a 24dp circle. With a null
                // contentDescription, screen readers skip the icon, and the text beside it carries
                // the message.
                Icon(
                    painter = painterResource(id = R.drawable.ic_outline_info_24),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clip(shape = CircleShape)
                        .padding(2.dp),
                    tint = MaterialTheme.colorScheme.inversePrimary
                )
                Spacer(
                    modifier = Modifier
                        .width(12.dp)
                )
                // The string comes from the feature module's R class, while the icon uses the core
                // R imported above, so both resource classes must stay reachable.
                labelW400MelnoTia(
                    text = stringResource(com.melnotia.simorgh.drivers.feature.R.string.my_current_technical_inspection_check_list_summary_missing_items_description),
                    fontSizeString = 14.sp,
                    fontFamily = FontsIranSansFaNumFamily,
                    fontColor = MaterialTheme.colorScheme.inversePrimary
                )
            }
        }

    /**
     * The first argument is an empty lambda passed by position, so it binds to
     * DriverInquiryInspection's first parameter. The other arguments are named, and every callback
     * does nothing.
     */
    @JvmField
    val lambda_1882058718: @Composable () -> Unit = {
        DriverInquiryInspection(
            {},
            selectedRejectionRadioButton = RadioButtonState.IsHealthy,
            deleteImageCallback = {},
            uploadImageCallback = {},
            removeImageCallback = {},
            forwardResponseData = ApiResult.Success(
                ResponseCheckListInquiryImageList(
                    valueResult = listOf(
                        ResponseCheckListInquiryImageListValueItem(
                            "", "", "", "", false, "", "", "", "", "", "", ""
                        )
                    )
                )
            ),
            mappedValueItem = MappedChecklistValueItem(
                hintRes = " توضیح راننده بررسی کامل سیستم ترمز شامل لنت، دیسک و سیستم هیدرولیک",
                canNotEmpty = true,
                requiredLevel = 26,
                items = "",
                inquiryNormalTypeRes = 2,
                inquiryNormalTypeStr = "",
                inquiryNormalTypeStrRes = "بررسی کامل سیستم ترمز شامل لنت، دیسک و سیستم هیدرولیک",
                inquiryScreenTypeIsMultiple = true,
                imageFrameType = ImageFrameType.UserImage,
                imageUrl = null,
                itemId = "test-1",
                statusStr = "",
                title = "سلامت عملکرد ترمزهای پایی و دستی خودرو",
                value = "test",
                valueObject = "test-1",
                visibility = true,
                errorLevel = 5,
                imageFiles = emptyList(),
                typesInquiry = 0,
                attachImageMaxSize = 12
            ),
            selectedImages = 2,
            attachImageMaxSize = 12,
            generalErrorResponse = ApiResult.Success(Unit)
        )
    }

    /**
     * Kotlin accepts the positional false after named arguments only when those named arguments
     * sit in their own positions. topDp and bottomDp must therefore stay LoadingStateList's first
     * two parameters, and false binds to the third.
     */
    @JvmField
    val lambda_521226578: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                LoadingStateList(
                    topDp = 8.dp,
                    bottomDp = 8.dp,
                    false
                )
            })
    }
}
