/*
 * Names the two origins a checklist image can come from.
 */
package com.melnotia.simorgh.core.data.enums

enum class CheckListImageSource {
    DRIVER_INQUIRY,
    TECHNICAL_MANAGER,
}
