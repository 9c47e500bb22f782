package com.melnotia.simorgh.core.ui.utils.inputValidation

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

/**
 * A data class representing an input wrapper.
 *
 * @property inputString The input string.
 * @property errorId The error ID for the input field.
 */
@Stable
@Keep
@Parcelize
data class InputWrapper(
    val inputString: String = "",
    val errorId: Int? = null
) : Parcelable
