/*
 * Three update outcomes as an enum, so a when over them can be exhaustive.
 */
package com.melnotia.simorgh.core.model.prefrences

enum class AppUpdateState {
    IsUpdate,
    NotUpdate,
    ForceUpdate,
}
