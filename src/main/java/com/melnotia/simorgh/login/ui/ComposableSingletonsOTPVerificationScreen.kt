package com.melnotia.simorgh.login.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper

// OTP verification content with a sample phone number and no-op callbacks
internal val lambda918010611: @Composable () -> Unit = {
    OTPVerificationContent(
        "09120000000",
        remember { mutableStateOf(false) },
        false,
        9.5f,
        InputWrapper(),
        {  },
        {  },
        {  },
        {  }
    )
}

// Loading indicator shown inside AnimatedVisibility
internal val lambda1649910463: @Composable AnimatedVisibilityScope.() -> Unit = {
    LoadingStateList(0.dp, 0.dp, false)
}
