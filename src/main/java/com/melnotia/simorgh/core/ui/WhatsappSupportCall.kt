/*
 * Function object that runs callOnWhatsappSupport whenever it is invoked.
 */
package com.melnotia.simorgh.core.ui

internal class WhatsappSupportCall(private val callOnWhatsappSupport: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        callOnWhatsappSupport.invoke()
    }
}
