/*
 * An enum of two theme brands; adding a third one forces updates to every exhaustive when over it.
 */
package com.melnotia.simorgh.core.model.prefrences

enum class ThemeBrand {
    DEFAULT,
    ANDROID,
}
