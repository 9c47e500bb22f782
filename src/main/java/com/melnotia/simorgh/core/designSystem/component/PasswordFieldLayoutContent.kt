@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.core.designSystem.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.text.BasicSecureTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class PasswordFieldLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val startState: MutableState<RawConstraintSet?>,
    private val endState: MutableState<RawConstraintSet?>,
    private val modifier: Modifier,
    private val state: TextFieldState,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val mergedTextStyle: TextStyle,
    private val keyboardOptions: KeyboardOptions,
    private val interactionSource: MutableInteractionSource,
    private val showPasswordState: MutableState<Boolean>,
    private val onImeKeyAction: () -> Unit,
) : @Composable (() -> Unit)
{
    @OptIn(ExperimentalFoundationApi::class) @Composable override
    fun invoke() {
        contentTracker.value = Unit
        // Only the first composition marks the source as Content, and a source that is already set
        // is left alone.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references and constraints from the previous composition, so createRefs hands
        // out fresh references and old links do not pile up.
        scope.reset()
        val (textFieldRef, iconRef) = scope.createRefs()

        // When the password is hidden, RevealLastTyped briefly shows the most recent character.
        // When it is toggled on, the whole text is visible.
        val textObfuscationMode = if(showPasswordState.value) {
            TextObfuscationMode.Visible
        } else {
            TextObfuscationMode.RevealLastTyped
        }

        BasicSecureTextField(
            state = state,
            modifier = with(scope) {
                modifier
                    .fillMaxWidth()
                    .constrainAs(textFieldRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // The field's end stops 4dp before the icon, and fillToConstraints makes
                        // the field take all width between the parent start and that point.
                        end.linkTo(iconRef.start, margin = 4.dp)
                        width = Dimension.fillToConstraints
                    }
                    .background(Color.Transparent)
            },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = mergedTextStyle,
            keyboardOptions = keyboardOptions,
            onKeyboardAction = remember {
                // The remembered handler is created once for this slot and forwards every keyboard
                // action to onImeKeyAction.
                KeyboardActionHandler { onImeKeyAction() }
            },
            interactionSource = interactionSource,
            textObfuscationMode = textObfuscationMode
        )

        val icon = if (showPasswordState.value) {
            Icons.Filled.Visibility
        } else {
            Icons.Filled.VisibilityOff
        }
        Icon(
            imageVector = icon,
            contentDescription = "Toggle password visibility",
            modifier = with(scope) {
                Modifier
                    .constrainAs(iconRef) {
                        // The icon is pinned to the parent's end and centred vertically by linking
                        // both its top and bottom.
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .requiredSize(20.dp)
                    .padding(end = 0.dp)
                    .clickable { showPasswordState.value = !showPasswordState.value }
            },
            tint = MaterialTheme.colorScheme.primary
        )

        // Publish the constraints built during this composition to the layout
        SideEffect {
            // The clone keeps the published set separate from the container object, which the next
            // composition's reset changes again.
            val rawSet = RawConstraintSet(scope.containerObject.clone())
            // Once both states hold a set, later snapshots are sent through the channel. trySend
            // does not suspend inside the SideEffect.
            if(startState.value != null && endState.value != null) {
                channel.trySend(rawSet)
            } else {
                // On the first publish, the start and end states both receive the same snapshot.
                startState.value = rawSet
                endState.value = startState.value
            }
        }
    }

}
