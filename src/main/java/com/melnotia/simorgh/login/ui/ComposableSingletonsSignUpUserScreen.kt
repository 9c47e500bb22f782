package com.melnotia.simorgh.login.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper

// Sign-up content with sample inputs and no-op callbacks
internal val lambda1954920025: @Composable () -> Unit = {
    SignUpScreen(
        null,
        "09123456789",
        false,
        {  },
        {  },
        InputWrapper("1234567890"),
        remember { FocusRequester() },
        InputWrapper("123456789"),
        remember { FocusRequester() },
        {  },
        {  }
    )
}

// Loading indicator shown inside AnimatedVisibility
internal val lambda1605803620: @Composable AnimatedVisibilityScope.() -> Unit = {
    LoadingStateList(0.dp, 22.dp, false)
}
