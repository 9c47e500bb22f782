package com.melnotia.simorgh.core.ui.utils

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

/**
 * Whether the soft keyboard (IME) is showing, updated as it opens and closes.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun rememberImeState(): State<Boolean> = rememberUpdatedState(WindowInsets.isImeVisible)
