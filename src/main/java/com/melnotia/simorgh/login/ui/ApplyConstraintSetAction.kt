/*
 * Captures the scope's current layout container as a raw constraint set. The first capture, while
 * either the start or the end state is still null, seeds both states. Every later capture is
 * offered to the channel without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.login.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ApplyConstraintSetAction(
  private val scope: ConstraintLayoutScope,
  private val startConstraintSet: MutableState<RawConstraintSet?>,
  private val endConstraintSet: MutableState<RawConstraintSet?>,
  private val channel: Channel<RawConstraintSet>,
) : () -> Unit{
  override fun invoke() {
    val constraintSet = RawConstraintSet(scope.containerObject.clone())
    if (startConstraintSet.value == null || endConstraintSet.value == null) {
      startConstraintSet.value = constraintSet
      // The end state receives the same object as the start state, so both begin with identical
      // constraints.
      endConstraintSet.value = startConstraintSet.value
    } else {
      channel.trySend(constraintSet)
    }
  }
}
