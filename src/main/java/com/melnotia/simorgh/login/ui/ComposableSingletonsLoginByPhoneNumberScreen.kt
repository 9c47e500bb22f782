package com.melnotia.simorgh.login.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper

// Phone number login content with an empty input and no-op callbacks
internal val lambda157290744: @Composable () -> Unit = {
    LoginByPhoneNumber(
        remember { FocusRequester() },
        InputWrapper(),
        false,
        {  },
        {  },
        { _, _ -> },
        {  },
        {  }
    )
}

// Loading indicator shown inside AnimatedVisibility
internal val lambda1074887779: @Composable AnimatedVisibilityScope.() -> Unit = {
    LoadingStateList(0.dp, 0.dp, false)
}
