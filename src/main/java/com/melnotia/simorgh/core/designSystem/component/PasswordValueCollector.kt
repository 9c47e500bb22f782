/*
 * Flow collector that passes every emitted string unchanged to onValueChange.
 */
package com.melnotia.simorgh.core.designSystem.component

import kotlinx.coroutines.flow.FlowCollector

internal class PasswordValueCollector(
    private val onValueChange: (String) -> Unit,
) : FlowCollector<String>
{
    override suspend fun emit(value: String) {
        onValueChange(value)
    }
}
