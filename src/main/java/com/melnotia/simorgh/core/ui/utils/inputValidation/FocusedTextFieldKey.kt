package com.melnotia.simorgh.core.ui.utils.inputValidation

/**
 * An enum representing the keys for the focused text fields.
 */
enum class FocusedTextFieldKey {
    /**
     * Covers fields from both InputValidator and UserNameInputValidator, plus NONE.
     */
    PHONE_NUMBER, NATIONAL_ID, USER_NAME, PASSWORD, NONE
}
