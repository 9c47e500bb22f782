/*
 * Choices for filtering a checklist: all items, image required, or by health state.
 */
package com.melnotia.simorgh.core.data.enums

enum class FilterCheckList {
    ALL,
    IMAGE_REQUIRE,
    IS_HEALTHY,
    NOT_HEALTHY,
    NULL_HEALTHY,
}
