/*
 * Wraps a dismiss callback as a function object that forwards each invocation to it.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

class DismissAction(val onDismiss: () -> Unit): () -> Unit {

    override fun invoke() {
        onDismiss()
    }
}
