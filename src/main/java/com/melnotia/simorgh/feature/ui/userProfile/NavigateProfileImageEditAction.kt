/*
 * Wraps a navigation callback as a function object, so invoking it or calling navigate runs the
 * callback.
 */
package com.melnotia.simorgh.feature.ui.userProfile

internal class NavigateProfileImageEditAction(
    private val navigateProfileImageEdit: () -> Unit,
) : () -> Unit {
    override operator fun invoke() = navigate()

    fun navigate() = navigateProfileImageEdit.invoke()
}
