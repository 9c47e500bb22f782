/*
 * Sort direction, either Ascending or Descending.
 */
package com.melnotia.simorgh.core.data.enums

enum class SortEnum {
    Ascending,
    Descending,
}
