/*
 * Supplies the composable body of a constraint layout with a profile header and a logo. Each time
 * it composes, it updates the tracker state and marks the composition source. It then resets the
 * scope and builds a header box, holding an image and a top app bar, plus a logo constrained
 * against that header. After composition, a side effect copies the resulting constraint set. On
 * the first pass that copy seeds both the start and end states; on later passes it is sent to the
 * channel.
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

class LoginByUserNameScreenContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val startState: MutableState<RawConstraintSet?>,
    private val endState: MutableState<RawConstraintSet?>,
    private val appBarButtonAction: (AppBarActions) -> Unit
) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Only the first run moves the source off Unknown; any other value already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(scope) {
            // Clearing the scope first lets createRefs return fresh references and drops
            // constraints from the previous pass.
            reset()
            val (profileHeader, profilePic) = createRefs()

            Box(
                modifier = Modifier
                    .constrainAs(profileHeader) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Inside scaling only shrinks the picture to fit and never enlarges it past its
                // intrinsic size.
                Image(
                    painter = painterResource(id = R.drawable.pic_profile_header),
                    contentDescription = null, // decorative element
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Inside
                )

                // Box stacks later children on top, so the app bar is drawn over the header image.
                // Bar button clicks go to the supplied callback.
                ApplicationTopAppBar(
                    modifier = Modifier
                        .padding(horizontal = 24.dp),
                    iconColor = Color.White,
                    titleColor = Color.White,
                    isBackButtonVisible = true,
                    isLogOutMenuVisible = true,
                    onTopAppBarButtonClick = appBarButtonAction
                )
            }

            Image(
                painter = painterResource(id = R.drawable.app_logo),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(profilePic) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Linking both top and bottom to the header's bottom centres the logo on
                        // that edge. For a 131dp logo, about 65.5dp sits above the edge and 65.5dp
                        // below it.
                        top.linkTo(profileHeader.bottom)
                        bottom.linkTo(profileHeader.bottom)
                    }
                    .size(width = 104.dp, height = 131.dp),
                contentScale = ContentScale.Fit
            )
        }

        // SideEffect runs after a successful composition, so the scope already holds this pass's
        // constraints.
        SideEffect {
            // Cloning keeps the snapshot independent of later changes to the scope's container.
            val state = RawConstraintSet(scope.containerObject.clone())
            // If either state is still null, no transition exists yet, so start and end get the
            // same snapshot.
            if (startState.value == null || endState.value == null) {
                startState.value = state
                endState.value = startState.value
            } else {
                // trySend is used because this block is not a coroutine and cannot suspend.
                channel.trySend(state)
            }
        }
    }
}
