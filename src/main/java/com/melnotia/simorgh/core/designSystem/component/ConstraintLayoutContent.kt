/*
 * Lays out a password field inside a constraint layout: a secure text input fills the space before
 * a visibility toggle icon pinned to the end edge. The showPassword state picks both the masking
 * mode and the icon, and clicking the icon flips it. If the scope's helpers change during a pass,
 * onHelpersChanged runs after composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melnotia.simorgh.core.designSystem.component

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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * As a composable function type, an instance can be passed directly as layout content.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val modifier: Modifier,
    private val state: TextFieldState,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val mergedTextStyle: TextStyle,
    private val keyboardOptions: KeyboardOptions,
    private val interactionSource: MutableInteractionSource,
    private val showPassword: MutableState<Boolean>,
    private val onImeKeyAction: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Written at the start of every pass so that readers of this state follow each run of the
        // content.
        contentTracker.value = Unit
        // Read before reset so the end of the pass can detect a change.
        val helpersHashCode = scope.helpersHashCode
        // Starts the references over so createRefs gives the same two refs each pass.
        scope.reset()
        val (outputRef, passwordToggleRef) = scope.createRefs()

        // RevealLastTyped briefly shows the newest character before masking it.
        val textObfuscationMode = if (showPassword.value) {
            TextObfuscationMode.Visible
        } else {
            TextObfuscationMode.RevealLastTyped
        }

        // Rebuilt only when the toggle ref changes; fillToConstraints sets the width to the gap
        // between the parent start and the icon's start, so text never runs under the icon.
        val inputConstraints = remember<ConstrainScope.() -> Unit>(passwordToggleRef) {
            {
                start.linkTo(parent.start)
                end.linkTo(passwordToggleRef.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            }
        }

        // The keyboard handler is remembered once and calls onImeKeyAction for every IME action.
        BasicSecureTextField(
            state = state,
            modifier = with(scope) {
                modifier.fillMaxWidth().constrainAs(outputRef, inputConstraints)
            }.background(Color.Transparent),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = mergedTextStyle,
            keyboardOptions = keyboardOptions,
            onKeyboardAction = remember { KeyboardActionHandler { onImeKeyAction() } },
            interactionSource = interactionSource,
            textObfuscationMode = textObfuscationMode
        )

        val icon = if (showPassword.value) {
            Icons.Filled.Visibility
        } else {
            Icons.Filled.VisibilityOff
        }

        // Uses only the parent, so it needs no key: pins the icon to the end and centers it
        // vertically by linking both top and bottom.
        val iconConstraints = remember<ConstrainScope.() -> Unit> {
            {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        }

        // Clicking flips showPassword, which recomposes this content with the other masking mode
        // and icon.
        Icon(
            imageVector = icon,
            contentDescription = "Toggle password visibility",
            modifier = with(scope) {
                Modifier.constrainAs(passwordToggleRef, iconConstraints)
            }
                .requiredSize(20.dp)
                .padding(end = 0.dp)
                .clickable(onClick = remember { { showPassword.value = !showPassword.value } }),
            tint = MaterialTheme.colorScheme.primary,
        )

        // SideEffect defers the callback until this composition is applied.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
