/*
 * Builds the login header inside a ConstraintLayoutScope: a full-width header picture with a
 * transparent, right-aligned top app bar over it, and a clickable logo centred on the header's
 * bottom edge. Each pass writes the content tracker, marks the composition source, resets the
 * scope and creates new references before it declares any children. It then registers
 * ApplyConstraintSetAction as a side effect, so the resulting constraints reach the start and end
 * states or the channel.
 */
package com.melnotia.simorgh.login.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.drivers.core.R
import kotlinx.coroutines.channels.Channel

class ConstraintLayoutContent(
  private val contentTracker: MutableState<Unit>,
  private val compositionSource:Ref<CompositionSource> ,
  private val scope: ConstraintLayoutScope,
  private val channel: Channel<RawConstraintSet>,
  private val startConstraintSet: MutableState<RawConstraintSet?>,
  private val endConstraintSet: MutableState<RawConstraintSet?>,
  private val onImageLogoClicked: () -> Unit,
  private val appBarButtonAction: (TopAppBarButtonAction?) -> Unit
) {

  @Composable
  operator fun invoke() {
    contentTracker.value = Unit
    // Only Unknown is changed to Content; a source that was already set is left as it is.
    if (compositionSource.value == CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }
    // Clears the previous pass's scope state, so the references created below start fresh.
    scope.reset()
    scope.apply {
      val (box, imgLogo) = createRefs()
      // Because ConstrainToParent adds no bottom link, the header box takes the height of its own
      // content.
      Box(
        modifier = Modifier
          .constrainAs(box, ConstrainToParent),
        contentAlignment = Alignment.TopStart
      ) {
        Image(
          painter = painterResource(id = R.drawable.pic_profile_header),
          contentDescription = null,
          modifier = Modifier.fillMaxWidth(),
          contentScale = ContentScale.Inside,
        )
        ApplicationTopAppBar(
          modifier = Modifier.padding(horizontal = 24.dp),
          iconColor = Color.White,
          titleColor = Color.White,
          transparentBackground = true,
          alignedRight = true,
          onButtonClicked = appBarButtonAction,
        )
      }
      // Keying remember on box keeps the same ConstrainBelowHeader instance while the reference is
      // unchanged.
      Image(painter = painterResource(id = R.drawable.app_logo),
        contentDescription = null,
        modifier = Modifier
          .constrainAs(imgLogo, remember(box) { ConstrainBelowHeader(box) })
          .size(104.dp, 131.dp)
          .clickable(
            onClick = remember(onImageLogoClicked) { ImageLogoClickHandler(onImageLogoClicked) }
          ),
        contentScale = ContentScale.Fit
      )
    }
    // SideEffect runs after each successful composition, once every child above has registered its
    // constraints. remember keeps one action for each scope and channel pair.
    SideEffect(remember(scope, channel) {
      ApplyConstraintSetAction(scope, startConstraintSet, endConstraintSet, channel)
    })
  }
}
