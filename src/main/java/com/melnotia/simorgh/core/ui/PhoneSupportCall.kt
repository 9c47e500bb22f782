/*
 * Function object that runs callOnPhoneSupport whenever it is invoked.
 */
package com.melnotia.simorgh.core.ui

internal class PhoneSupportCall(private val callOnPhoneSupport: () -> Unit) : () -> Unit {
    override fun invoke() {
        callOnPhoneSupport.invoke()
    }
}
