package com.melnotia.simorgh.core.model

/**
 * This class defines the states of a Radio button group.
 * It adds the ability to have a null state.
 */
enum class RadioButtonState(val state: Boolean?) {
    IsHealthy(state = true),
    IsNotHealthy(state = false),
    /**
     * Third choice for no selection, since state is Boolean? rather than Boolean.
     */
    IsNullable(state = null),
}
