/*
 * Emits the children of the profile-edit header inside a motion layout, tagging each with a
 * TopBarEditItem layoutId so the layout's constraint sets can position it. Everything shown comes
 * from the parameters: the name, optional national ID, profile image result, two login times and
 * license number. Two callbacks are wired in: one to the app bar's back action and one to the
 * image-edit button. Before emitting anything it updates contentTracker and, if still unknown,
 * compositionSource. The children are emitted in this order: background box, name, national ID,
 * avatar, edit button, login row, license card.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionLayoutScope
import coil3.compose.SubcomposeAsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Scale
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.core.utils.persianDate.JalaliFormattedTime
import com.melnotia.simorgh.drivers.feature.R

@Composable
fun MotionLayoutScope.ProfileTopBarEditConstraintLayout3(
    contentTracker: MutableState<Any?>,
    invalidationStrategy: InvalidationStrategy,
    compositionSource: Ref<CompositionSource>,
    userName: String,
    nationalId: String?,
    userProfileImageState: ApiResult<Bitmap>,
    navigateProfileImageEdit: () -> Unit,
    appBarButtonAction: (Any?) -> Unit,
    lastLoginTime: JalaliFormattedTime?,
    previousSuccessfulLoginTime: JalaliFormattedTime?,
    licenseNumber: String,
): Unit {
  // Records in the caller's shared contentTracker that this content has composed; the value itself
  // is only Unit and carries no data.
  contentTracker.value = Unit
  // Without an observed-state callback, the content itself becomes the composition source
  if (invalidationStrategy.onObservedStateChange == null &&
      compositionSource.value == CompositionSource.Unknown)
      // Only an Unknown value is replaced, so a source already set to something else is left as it
      // is.
      compositionSource.value = CompositionSource.Content
  // The background box stacks its children, so the header picture is drawn first and the app bar
  // sits on top of it.
  Box( 
      
      modifier = Modifier.layoutId(
                        TopBarEditItem.BACKGROUND_BOX
                   ),
      
      contentAlignment = Alignment.TopStart
      
  ) {
      // The picture is decorative, hence no content description; ContentScale.Inside only shrinks
      // it to fit the full width and never enlarges it.
      Image( 
          
          painter = painterResource(
                        com.melnotia.simorgh.drivers.core.R.drawable.pic_profile_header
                    ),
          contentDescription = null,
          
          modifier = Modifier.fillMaxWidth(),
          
          alignment = Alignment.Center,
          contentScale = ContentScale.Inside
          
      )
      // Aligned to the top centre of the box with 24dp side padding; the back press is forwarded
      // unchanged to appBarButtonAction.
      ApplicationTopAppBar( 
          
          modifier = Modifier
              .padding(
                   horizontal = 24.dp
                   
               )
              .layoutId(
                        TopBarEditItem.TopAppBar
                   )
              .align(
                   Alignment.TopCenter
                   
               ),
          
          title = stringResource(
                        R.string.profile_edit_title
                    ),
          titleColor = MaterialTheme.colorScheme.onPrimary,
          isHasBackButton = true,
          onBackAction = appBarButtonAction
          
      )
  }
  labelW700MelnoTia( 
      
      modifier = Modifier.layoutId(
                        TopBarEditItem.USER_NAME
                   ),
      
      title = userName,
      fontSize = 16.sp,
      color = MaterialTheme.colorScheme.onSurface
      
  )
  // When nationalId is null no label is emitted at all. Otherwise the text is the resource prefix
  // with the ID appended directly, so any separator must be part of the string resource.
  nationalId?.let(
        block = { 

          labelW400MelnoTia( 
              
              modifier = Modifier.layoutId(
                                TopBarEditItem.USER_NATIONAL_ID
                           ),
              
              title = stringResource(
                                R.string.profile_edit_national_id
                            ) + nationalId,
              
              color = MaterialTheme.colorScheme.onSurfaceVariant,
              font = fontsIranSansFaNumFamily
              
          )
          Unit
          
        }
      )
  // Only a Success state supplies the bitmap as request data; every other state passes Unit, and
  // the content lambda renders from the same state. Disk caching is enabled and the request scales
  // to fit.
  SubcomposeAsyncImage( 
      
      model = ImageRequest.Builder(
                        LocalContext.current
                    ).
          data(
               if (userProfileImageState is ApiResult.Success) userProfileImageState.data else Unit
               ).
          crossfade(
               true
               ).
          diskCachePolicy(
               CachePolicy.ENABLED
               ).
          scale(
               Scale.FIT
               ).
          build(),
      contentDescription = stringResource(
                R.string.profile_description
            ),
      contentScale = ContentScale.FillBounds,
      
      modifier = Modifier
          .layoutId(
               TopBarEditItem.USER_IMAGE
               )
          .border(
               width = 4.dp,
               brush = Brush.verticalGradient(
                    colors = listOf( 
                          MaterialTheme.colorScheme.secondary,
                          MaterialTheme.colorScheme.primary
                        )
                ),
               shape = CircleShape
               )
          .clip(
               shape = CircleShape
               )
          ,
      content = {
          ProfileTopBarEditImageContent(
                    state = userProfileImageState
                )
      }
      
  )
  // The transparent background is drawn inside the circular clip; a click calls
  // navigateProfileImageEdit directly.
  IconButton( 
      
      modifier = Modifier
          .clip(
               shape = CircleShape
               )
          .layoutId(
               TopBarEditItem.USER_IMAGE_EDIT_BUTTON
               )
          .background(
               color = Color.Transparent
               ),
      onClick = navigateProfileImageEdit,
      content = {
          ProfileTopBarEditIconButtonContent()
      }
      
  )
  // SpaceBetween pushes the two login entries to opposite edges inside the 24dp side padding.
  Row( 
      
      modifier = Modifier.layoutId(
                        TopBarEditItem.LOGIN_DATE_TIME
                   ).padding(
                        horizontal = 24.dp
                        ),
      
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
      
  ) {
      // If lastLoginTime is null, both nullCheck calls receive null, and what is shown then is
      // decided by nullCheck.
      LoginDateTimeEdit( 
          
          title = stringResource(
                        R.string.profile_last_login_time
                    ),
          date = nullCheck(
                        t = lastLoginTime?.jalaliFullDate
                    ),
          time = nullCheck(
                        t = lastLoginTime?.jalaliTime
                    )
          
      )
      // The previous-login entry is built the same way, and a null previousSuccessfulLoginTime
      // gives null date and time.
      LoginDateTimeEdit( 
          
          title = stringResource(
                        R.string.profile_previous_login_time
                    ),
          date = nullCheck(
                        t = previousSuccessfulLoginTime?.jalaliFullDate
                    ),
          time = nullCheck(
                        t = previousSuccessfulLoginTime?.jalaliTime
                    )
          
      )
  }
  // The 4dp padding is applied after layoutId, so the card is inset within the space its
  // constraints give it; the tertiary container colour and a 1dp border set it apart.
  Card( 
      
      modifier = Modifier.layoutId(
                        TopBarEditItem.LICENSE_NUMBER
                   ).padding(
                        4.dp
                        ),
      
      shape = RoundedCornerShape(
                   8.dp
               ),
      colors = CardDefaults.cardColors( 
                   containerColor = MaterialTheme.colorScheme.tertiaryContainer
                   ),
      border = BorderStroke( 
                   width = 1.dp,
                   color = MaterialTheme.colorScheme.onTertiaryContainer
               )
      
  ) {
      // Receives a bare Modifier because the card already carries the layout id and padding.
      ProfileTopBarEditCardContent(
       modifier = Modifier, 
       licenseNumber = licenseNumber
       )
  }
}
