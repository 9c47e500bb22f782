/*
 * Centres an element horizontally in the parent and ties both its top and its bottom to the
 * header's bottom edge.
 */
package com.melnotia.simorgh.login.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowHeader(
  private val headerBox: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      start.linkTo(parent.start)
      end.linkTo(parent.end)
      top.linkTo(headerBox.bottom)
      // Top and bottom share one anchor, so the element is centred on the header's bottom edge.
      bottom.linkTo(headerBox.bottom)
    }
  }
}
