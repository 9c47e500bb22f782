package com.melnotia.simorgh.core.ui.utils.inputValidation

/**
 * An enum representing the keys for the focused text fields.
 */
enum class CreateVehicleFocusedTextFieldKey {
    /**
     * SMART_CARD is the only field key in this set, beside NONE.
     */
    SMART_CARD, NONE
}
