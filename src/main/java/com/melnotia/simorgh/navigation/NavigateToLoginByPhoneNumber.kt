/*
 * Adapts a NavController into a (String) -> Unit callback, so code given only the function can
 * trigger phone-number login navigation.
 */
package com.melnotia.simorgh.navigation

import androidx.navigation.NavController
import com.melnotia.simorgh.login.navigation.navigateToLoginByPhoneNumber

private class NavigateToLoginByPhoneNumber(private val receiver: NavController) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        // Each call passes the phone number on unchanged, without checking it.
        receiver.navigateToLoginByPhoneNumber(phoneNumber)
    }
}
