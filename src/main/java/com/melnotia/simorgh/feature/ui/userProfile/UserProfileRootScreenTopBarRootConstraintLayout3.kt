/*
 * Emits the children of the profile screen's top bar inside a MotionLayout, tagging each with a
 * TopBarRootItem layoutId so the enclosing layout can place and animate them. The constructor
 * carries all the data, and invoke turns it into UI: a header background with the app bar, the
 * user name, an optional national ID, a circular profile picture loaded with Coil, an edit button
 * that calls the navigation callback, two login timestamps and a license-number card. The class
 * holds only immutable constructor values, so showing new data takes a new instance.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayoutScope

import coil3.compose.SubcomposeAsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Scale

import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.core.utils.persianDate.JalaliFormattedTime
import com.melnotia.simorgh.drivers.core.R as CoreR
import com.melnotia.simorgh.drivers.feature.R

/** Content of the profile top bar constraint layout. */
@OptIn(ExperimentalMotionApi::class)
class UserProfileRootScreenTopBarRootConstraintLayout3(
  private val userName: String,
  private val nationalId: String?,
  private val userProfileImageState: ApiResult<Bitmap>,
  private val navigateProfileImageEditScreen: () -> Unit,
  private val lastLoginTime: JalaliFormattedTime?,
  private val previousSuccessfulLoginTime: JalaliFormattedTime?,
  private val licenseNumber: String,
) {
  /**
   * Declared as an operator so an instance can be called like a composable lambda inside
   * MotionLayout content; each top-level element below sets a layoutId, and its position comes
   * from that ID rather than from any arrangement in this method.
   */
  @Composable
  operator fun invoke(
    scope: MotionLayoutScope,
  ) {
    // In the header area the drawable spans the full width, and ContentScale.Inside only scales it
    // down, never up, so a small image keeps its size and sits at the top start.
    Box(
        modifier = Modifier
            .layoutId(TopBarRootItem.BACKGROUND_BOX),
        contentAlignment = Alignment.TopStart,
    ) {

        Image(
            painter = painterResource(id = CoreR.drawable.pic_profile_header),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Inside,
        )
        // Centered at the top of the header Box with 24dp side margins, with the title drawn in
        // onPrimary over the header picture.
        ApplicationTopAppBar(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .layoutId(TopBarRootItem.TopAppBar)
                .align(Alignment.TopCenter),
            title = stringResource(id = R.string.profile_title),
            titleTextColor = MaterialTheme.colorScheme.onPrimary,
        )
    }

    labelW700MelnoTia(
        modifier = Modifier.layoutId(TopBarRootItem.USER_NAME),
        text = userName,
        fontSize = 16.sp,
        textColor = MaterialTheme.colorScheme.onSurface
    )
    // With a null ID nothing is composed here, so the layout gets no child carrying
    // USER_NATIONAL_ID to place.
    if (nationalId != null) {
        labelW400MelnoTia(
            modifier = Modifier.layoutId(TopBarRootItem.USER_NATIONAL_ID),
            text = nationalId,
            fontFamily = fontsIranSansFaNumFamily,
            textColor = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
    // The model is the Bitmap only when the state is ApiResult.Success; any other state passes
    // Unit instead, and the content lambda, built from the same state, decides what to draw in
    // each case. A 4dp border with a vertical secondary-to-primary gradient rings the image, clip
    // keeps it circular, and FillBounds stretches the picture to the bounds even if its aspect
    // ratio differs.
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(
                when (userProfileImageState) {
                    is ApiResult.Success -> userProfileImageState.data
                    else -> Unit
                }
            )
            .crossfade(true)
            .diskCachePolicy(CachePolicy.ENABLED)
            .scale(Scale.FIT)
            .build(),
        contentDescription = stringResource(id = R.string.profile_description),
        modifier = Modifier
            .layoutId(TopBarRootItem.USER_IMAGE)
            .border(
                width = 4.dp,
                brush = Brush.verticalGradient(
                    listOf(
                        MaterialTheme.colorScheme.secondary,
                        MaterialTheme.colorScheme.primary,
                    )
                ),
                shape = CircleShape
            )
            .clip(CircleShape),
        contentScale = ContentScale.FillBounds,
        content = { ProfileImageSubcomposeContent(userProfileImageState)(this) }
    )

    // remember keyed on the callback reuses one onClick lambda across recompositions and replaces
    // it only when a different callback is passed in.
    IconButton(
        onClick = remember(navigateProfileImageEditScreen) { { navigateProfileImageEditScreen() } },
        modifier = Modifier
            .clip(CircleShape)
            .layoutId(TopBarRootItem.USER_IMAGE_EDIT_BUTTON)
            .background(Color.Transparent),
    ) {
        // clip comes before background so the fill is drawn inside the circle rather than as a
        // square. The 8dp padding comes last, so the glyph is inset inside both.
        Icon(
            painter = painterResource(CoreR.drawable.ic_edit_pen),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.onPrimaryContainer)
                .border(BorderStroke(1.dp, MaterialTheme.colorScheme.onPrimaryContainer), CircleShape)
                .padding(8.dp),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
    // SpaceBetween pushes the last-login and previous-login entries to opposite ends, inside 24dp
    // of horizontal padding.
    Row(
        modifier = Modifier
            .layoutId(TopBarRootItem.LOGIN_DATE_TIME)
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null login time gives null to nullCheck for both the date and the time.
        LoginDateTimeEdit(
            label = stringResource(id = R.string.profile_last_login_time),
            valueOfData = lastLoginTime?.jalaliFullDate.nullCheck(),
            valueOfTime = lastLoginTime?.jalaliTime.nullCheck()
        )


        // Same null handling as the entry above, applied to the previous successful login.
        LoginDateTimeEdit(
            label = stringResource(id = R.string.profile_previous_login_time),
            valueOfData = previousSuccessfulLoginTime?.jalaliFullDate.nullCheck(),
            valueOfTime = previousSuccessfulLoginTime?.jalaliTime.nullCheck()
        )
    }

    // The padding sits outside the card, leaving 4dp of space around its 8dp-rounded border; the
    // license row is built from licenseNumber and invoked with the card's ColumnScope.
    Card(
        modifier = Modifier
            .layoutId(TopBarRootItem.MANAGER_CERTIFICATE_DATE_TIME)
            .padding(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.tertiaryContainer
        ),
        border = BorderStroke(
            width = 1.dp,
            color = MaterialTheme.colorScheme.onTertiaryContainer
        ),
        shape = RoundedCornerShape(8.dp),
        content = { LicenseNumberRow(licenseNumber)(this) }
    )

  }
}
