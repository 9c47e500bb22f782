/*
 * Forwards each string the flow emits straight to onValueChange, unchanged and in order.
 */
package com.melnotia.simorgh.core.designSystem.component

import kotlinx.coroutines.flow.FlowCollector

internal class SearchTextStateCollector(private val onValueChange: (String) -> Unit) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        onValueChange(value)
    }
}
