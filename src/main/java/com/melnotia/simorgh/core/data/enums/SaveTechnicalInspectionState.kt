/*
 * Defines five named states for saving a technical inspection, from None to SaveAndBack.
 */
package com.melnotia.simorgh.core.data.enums

enum class SaveTechnicalInspectionState {
    None,
    JustSave,
    Next,
    Prev,
    SaveAndBack
}
