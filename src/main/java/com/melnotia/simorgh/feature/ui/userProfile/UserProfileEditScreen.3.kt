package com.melnotia.simorgh.feature.ui.userProfile

import android.graphics.Bitmap
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Scale
import com.melnotia.simorgh.core.data.enums.TopAppBarActions
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.core.utils.persianDate.JalaliFormattedTime
import com.melnotia.simorgh.drivers.feature.R

@Composable
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongMethod")
fun ProfileTopBarEdit(
    userName: String,
    nationalId: String?,
    lastLoginTime: JalaliFormattedTime?,
    previousSuccessfulLoginTime: JalaliFormattedTime?,
    licenseNumber: String?,
    userProfileImageState: ApiResult<Bitmap>,
    modifier: Modifier = Modifier,
    appBarButtonAction: (TopAppBarActions) -> Unit = {},
    navigateProfileImageEdit: () -> Unit = {},
) {
    // Top app bar insets are applied first, so the header starts below the status bar and then
    // spans the full width.
    val containerModifier = modifier
        .windowInsetsPadding(TopAppBarDefaults.windowInsets)
        .fillMaxWidth()
    // Every direct child is placed by startConstraintSet() through its layoutId, so a new child
    // needs a matching TopBarEditItem entry there.
    ConstraintLayout(
        startConstraintSet(),
        containerModifier,
    ) {
        val context = LocalContext.current
        Box(
            modifier = Modifier.layoutId(TopBarEditItem.BACKGROUND_BOX),
        ) {
            // ContentScale.Inside never scales the header image up, so a narrow image leaves space
            // at its sides instead of stretching.
            Image(
                painter = painterResource(id = com.melnotia.simorgh.drivers.core.R.drawable.pic_profile_header),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Inside,
            )
            // This bar sits inside the Box rather than directly in the ConstraintLayout, so its
            // position comes from the Box alignment and horizontal padding.
            ApplicationTopAppBar(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .layoutId(TopBarEditItem.TopAppBar)
                    .align(Alignment.TopCenter),
                title = stringResource(R.string.profile_edit_title),
                titleColor = MaterialTheme.colorScheme.onPrimary,
                isNeedMenu = true,
                navigationItemClick = appBarButtonAction
            )
        }
        labelW700MelnoTia(
            text = userName,
            fontSize = 16.sp,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.layoutId(TopBarEditItem.USER_NAME)
        )
        // A null national ID leaves out the whole label, so the prefix string never shows alone.
        nationalId?.let {
            labelW400MelnoTia(
                text = stringResource(R.string.profile_edit_national_id) + it,
                fontFamily = fontsIranSansFaNumFamily,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.layoutId(TopBarEditItem.USER_NATIONAL_ID)
            )
        }
        // The request's data is the already-loaded Bitmap. The 4 dp gradient ring and the clip
        // share CircleShape, so the ring follows the same circular outline as the clipped image.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(context)
                // Without a loaded bitmap the request gets Unit as its data.
                .data(if (userProfileImageState is ApiResult.Success) userProfileImageState.data else Unit)
                .crossfade(true)
                .diskCachePolicy(CachePolicy.ENABLED)
                .scale(Scale.FIT)
                .build(),
            contentDescription = stringResource(R.string.profile_description),
            modifier = Modifier
                .layoutId(TopBarEditItem.USER_IMAGE)
                .border(
                    width = 4.dp,
                    brush = Brush.verticalGradient(
                        listOf(
                            MaterialTheme.colorScheme.secondary,
                            MaterialTheme.colorScheme.primary,
                        ),
                    ),
                    shape = CircleShape,
                )
                .clip(CircleShape),
            contentScale = ContentScale.FillBounds,
        ) {
            // The content slot draws only on Success, so while loading or after an error the image
            // area stays empty and only the gradient ring shows.
            if (userProfileImageState is ApiResult.Success) {
                SubcomposeAsyncImageContent()
            }
        }
        // The clip comes first so the button's press ripple is drawn inside a circle.
        IconButton(
            modifier = Modifier
                .clip(CircleShape)
                .layoutId(TopBarEditItem.USER_IMAGE_EDIT_BUTTON)
                .background(Color.Transparent),
            onClick = navigateProfileImageEdit,
        ) {
            Icon(
                imageVector = Icons.Filled.Edit,
                contentDescription = null,
            )
        }
        Row(
            modifier = Modifier
                .layoutId(TopBarEditItem.LOGIN_DATE_TIME)
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The safe call yields null when lastLoginTime is null, and nullCheck handles that
            // case before the value reaches LoginDateTimeEdit.
            LoginDateTimeEdit(
                title = stringResource(R.string.profile_last_login_time),
                loginTimeDate =
                    lastLoginTime?.jalaliFullDate.nullCheck(),
                loginTimeTime =
                    lastLoginTime?.jalaliTime.nullCheck(),
            )
            // Same null handling as the last-login entry; SpaceBetween pushes the two entries to
            // opposite ends of the row.
            LoginDateTimeEdit(
                title = stringResource(R.string.profile_previous_login_time),
                loginTimeDate = previousSuccessfulLoginTime?.jalaliFullDate.nullCheck(),
                loginTimeTime = previousSuccessfulLoginTime?.jalaliTime.nullCheck(),
            )
        }
        // Despite its name, this holds a full 1 dp BorderStroke, not just a colour.
        val borderColor = BorderStroke(1.dp, MaterialTheme.colorScheme.onTertiaryContainer)
        Card(
            modifier = Modifier
                .layoutId(TopBarEditItem.LICENSE_NUMBER)
                .padding(4.dp),
            shape = RoundedCornerShape(8.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                ),
            border = borderColor,
        ) {
            // The Card itself is always composed, so a null licence number still leaves an empty
            // bordered card in the layout.
            licenseNumber?.let { text ->
                labelW400MelnoTia(
                    text = text,
                    fontSize = 11.sp,
                    color = MaterialTheme.colorScheme.onTertiaryContainer,
                    modifier = Modifier
                        .animateContentSize()
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                )
            }
        }
    }
}
