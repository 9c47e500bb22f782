package com.melnotia.simorgh.login.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper

// User name and password login content with sample inputs
internal val lambda1081838259: @Composable () -> Unit = {
    LoginByUserNameScreen(
        InputWrapper("0012345678"),
        remember { FocusRequester() },
        false,
        InputWrapper("PASSWORD"),
        remember { FocusRequester() },
        null,
        {  }
    )
}

// Loading indicator shown inside AnimatedVisibility
internal val lambda900165132: @Composable AnimatedVisibilityScope.() -> Unit = {
    LoadingStateList(0.dp, 0.dp, false)
}
