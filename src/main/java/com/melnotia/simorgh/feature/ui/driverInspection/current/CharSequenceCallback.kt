package com.melnotia.simorgh.feature.ui.driverInspection.current

/**
 * Text-change listener; accepts null and does nothing with the input.
 */
internal class CharSequenceCallback {

    operator fun invoke(charSequence: CharSequence?){
        // Text changes are ignored.
    }

}
