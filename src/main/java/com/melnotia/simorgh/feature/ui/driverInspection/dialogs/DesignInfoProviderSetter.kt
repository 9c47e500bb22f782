/*
 * Lets a ConstraintLayout measurer be exposed through semantics as the layout's design info
 * provider, using a function object that sets it on every receiver it is applied to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoProviderSetter(
    private val measurer: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The cast fails with ClassCastException if the measurer does not implement
        // DesignInfoProvider.
        receiver.designInfoProvider = measurer as DesignInfoProvider
    }
}
