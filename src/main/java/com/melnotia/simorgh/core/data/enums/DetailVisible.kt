/*
 * Two-value flag for whether a detail section is Hidden or Expanded.
 */
package com.melnotia.simorgh.core.data.enums

enum class DetailVisible {
    Hidden,
    Expanded,
}
