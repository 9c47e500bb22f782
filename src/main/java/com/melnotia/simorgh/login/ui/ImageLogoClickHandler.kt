/*
 * Forwards each click straight to the wrapped callback and adds nothing.
 */
package com.melnotia.simorgh.login.ui

internal class ImageLogoClickHandler(
  private val onImageLogoClicked: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    onImageLogoClicked()
  }
}
