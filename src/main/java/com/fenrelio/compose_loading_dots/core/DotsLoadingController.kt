package com.fenrelio.compose_loading_dots.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
public fun rememberDotsLoadingController(): DotsLoadingController {
    // The same controller is kept across recompositions while this call stays composed.
    return remember {
        DotsLoadingController()
    }
}
