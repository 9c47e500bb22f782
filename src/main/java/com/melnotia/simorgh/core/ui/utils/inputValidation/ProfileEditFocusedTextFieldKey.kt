package com.melnotia.simorgh.core.ui.utils.inputValidation

/**
 * An enum representing the keys for the focused text fields.
 */
enum class ProfileEditFocusedTextFieldKey {
    /**
     * Keys for the fields ProfileInputValidator checks; date of birth has no key.
     */
    PHONE_NUMBER, SMART_CARD_NUMBER, NONE
}
