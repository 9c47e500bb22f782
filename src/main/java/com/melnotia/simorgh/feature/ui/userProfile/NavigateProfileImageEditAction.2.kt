package com.melnotia.simorgh.feature.ui.userProfile

/**
 * Calling this only forwards to the given navigation callback, with no extra logic.
 */
internal class NavigateProfileImageEditAction(
    private val navigateProfileImageEditScreen: () -> Unit
) : () -> Unit {
    override fun invoke() =
        navigateProfileImageEditScreen()
}
