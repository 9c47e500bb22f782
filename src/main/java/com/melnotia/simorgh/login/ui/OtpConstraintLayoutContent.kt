/*
 * Supplies the ConstraintLayout content for the OTP screen. It draws a header box pinned to the
 * top of the parent, holding an image under a white app bar, and a logo that straddles the box's
 * bottom edge. After each composition it snapshots the scope's constraints. The first snapshot
 * seeds start and end, and every later one is sent to the channel.
 */
package com.melnotia.simorgh.login.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.melnotia.simorgh.core.ui.component.AppBarButton
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.drivers.core.R

import kotlinx.coroutines.channels.Channel

private class OtpConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val appBarButtonAction: (AppBarButton) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Assigns the tracker on every invocation, so each composition of this content writes to
        // that shared state.
        contentTracker.value = Unit
        // Only an Unknown source becomes Content; a value set elsewhere is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is cleared first so createRefs below builds this pass's refs instead of adding
        // to the previous pass's refs.
        scope.reset()
        val (topBar, logo) = scope.createRefs()
        Box(modifier = with(scope) {
            Modifier.constrainAs(topBar) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            }
        }) {
            Image(
                painter = painterResource(R.drawable.pic_profile_header),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Inside
            )
            ApplicationTopAppBar(
                navigationAction = appBarButtonAction,
                modifier = Modifier.padding(horizontal = 24.dp),
                iconColor = Color.White,
                appTitleColor = Color.White,
                showNavigationButton = true,
                horizontalSpacing = true
            )
        }
        Image(
            painter = painterResource(R.drawable.app_logo),
            contentDescription = null,
            modifier = with(scope) {
                Modifier.constrainAs(logo) {
                    // Linking both top and bottom to the bar's bottom centers the 131dp logo on
                    // that edge, about 65.5dp above and 65.5dp below it.
                    bottom.linkTo(topBar.bottom)
                    top.linkTo(topBar.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            }.size(104.dp, 131.dp),
            contentScale = ContentScale.Fit,
        )
        // Seeds start/end on the first pass, afterwards publishes each new constraint set.
        SideEffect {
            // The snapshot is a separate object from the container, which the next invocation
            // resets.
            val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())
            if (start.value==null || end.value==null) {
                start.value = rawConstraintSet
                // end receives the same instance as start, so both states begin with one identical
                // set.
                end.value = start.value
            } else {
                // trySend does not suspend, and SideEffect cannot. Its result is ignored, so a set
                // the channel refuses is dropped.
                channel.trySend(rawConstraintSet)
            }
        }
    }
}
