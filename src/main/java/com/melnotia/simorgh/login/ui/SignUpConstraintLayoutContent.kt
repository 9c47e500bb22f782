/*
 * Composable content for a constraint layout that draws a header image with a white top app bar
 * over it and an app logo sitting on the header's bottom edge. Each composition writes the content
 * tracker, sets the composition source to Content when it is still Unknown, then resets the scope
 * and builds both references again. After composition is applied, a side effect snapshots the
 * scope's container as a RawConstraintSet. The first pass stores it in both start and end, and
 * later passes send it through the channel.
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
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBarAction
import com.melnotia.simorgh.drivers.core.R
import kotlinx.coroutines.channels.Channel

class SignUpConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val appBarButtonAction: (ApplicationTopAppBarAction) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        contentTracker.value = Unit
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(scope) {
            // Clearing the scope first means createRefs hands out references for this pass only,
            // and the snapshot below reflects only this pass's constraints.
            reset()
            val (header, logo) = createRefs()

            with(Modifier) {
                val headerModifier = constrainAs(header) {
                    start linkTo parent.start
                    end linkTo parent.end
                    top linkTo parent.top
                }
                Box(modifier = headerModifier, contentAlignment = Alignment.TopStart) {
                    val image = painterResource(id = R.drawable.pic_profile_header)
                    val imageModifier = Modifier.fillMaxWidth()
                    // Inside keeps the image at its own size unless it is larger than the bounds,
                    // in which case it is scaled down to fit.
                    Image(
                        painter = image, contentDescription = null,
                        modifier = imageModifier, contentScale = ContentScale.Inside,
                    )
                    // Drawn after the image in the same Box, so the bar is layered on top of it;
                    // button presses are passed to appBarButtonAction.
                    ApplicationTopAppBar(
                        modifier = Modifier
                            .padding(horizontal = 24.dp),
                        iconColor = Color.White,
                        titleColor = Color.White,
                        showDescription = true,
                        matchParentSize = true,
                        onActionButton = appBarButtonAction
                    )
                }
            }
            with(Modifier) {
                val logoModifier = constrainAs(logo) {
                    start linkTo parent.start
                    end linkTo parent.end
                    // Linking both top and bottom to header.bottom centres the 104 by 131 dp logo
                    // on that edge, so half of it overlaps the header.
                    top linkTo header.bottom
                    bottom linkTo header.bottom
                }.size(width = 104.dp, height = 131.dp)

                Image(
                    painter = painterResource(id = R.drawable.app_logo),
                    contentDescription = null,
                    modifier = logoModifier,
                    contentScale = ContentScale.Fit
                )
            }

            // The first pass seeds both states; later passes publish the new constraint set.
            SideEffect {
                val state = RawConstraintSet(containerObject.clone())
                // A null in either state means nothing has been published yet, and end then holds
                // the same instance as start.
                if (start.value == null || end.value == null) {
                    start.value = state
                    end.value = start.value
                } else {
                    // trySend does not suspend; if the channel cannot take the set at that moment,
                    // the call fails and this snapshot is not delivered.
                    channel.trySend(state)
                }
            }
        }
    }
}
