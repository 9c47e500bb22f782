/*
 * A three-way dark mode choice: follow the system setting, or force light or dark.
 */
package com.melnotia.simorgh.core.model.prefrences

enum class DarkThemeConfig {
    FOLLOW_SYSTEM,
    LIGHT,
    DARK,
}
