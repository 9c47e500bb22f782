/*
 * Two logout modes, Logout and JustClearData.
 */
package com.melnotia.simorgh.core.data.enums

enum class LogoutStatus {
    Logout,
    JustClearData,
}
