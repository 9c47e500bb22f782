/*
 * Five save states for a technical inspection, starting with None.
 */
package com.melnotia.simorgh.core.data.enums

enum class SaveStateTechnicalInspection {
    None,
    JustSave,
    Next,
    Prev,
    SaveAndBack,
}
