package com.melnotia.simorgh.core.ui.utils.inputValidation

/**
 * An enum representing the keys for the focused text fields.
 */
enum class SignUpFocusedTextFieldKey {
    /**
     * NATIONAL_CODE and SMART_CARD_NUMBER match the fields SignUpInputValidator checks.
     */
    NATIONAL_CODE, SMART_CARD_NUMBER, DATE_OF_BIRTH, NONE
}
