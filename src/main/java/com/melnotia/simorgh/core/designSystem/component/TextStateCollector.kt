/*
 * Logs each string the flow emits at debug level, then forwards it unchanged to onValueChange.
 */
package com.melnotia.simorgh.core.designSystem.component

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class TextStateCollector(private val onValueChange: (String) -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Timber.d("LaunchedEffect state.text $value")
        onValueChange(value)
    }
}
