/*
 * Pins an element to the parent's start, end and top; its height stays its own.
 */
package com.melnotia.simorgh.login.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParent : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      start.linkTo(parent.start)
      end.linkTo(parent.end)
      top.linkTo(parent.top)
    }
  }
}
