/*
 * When a user-profile fetch succeeds, the response is mapped to an entity and its fields are
 * pushed one by one into the edit view model. Any other result is ignored.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import androidx.compose.runtime.mutableStateOf
import com.melnotia.simorgh.core.network.mapModel.asEntity
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseUserProfile
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck

internal suspend fun handleUserProfileResult(result: ApiResult<ResponseUserProfile>, viewModel: UserProfileEditViewModel) {
    when (result) {
        is ApiResult.Success ->{
            val userData = mutableStateOf(result.data.asEntity()).value
            viewModel.onPhoneNumberEntered(userData.phoneNumber.nullCheck())
            viewModel.onSmartCardNumberEntered(userData.smartCardNumber.nullCheck())
            // A null first or last name throws a NullPointerException here, and the date-of-birth
            // updates that follow then never run.
            viewModel.updateFirstName(userData.firstName!!)
            viewModel.updateLastName(userData.lastName!!)
            // If the Jalali date is present, its day, month and year are passed on. If it is
            // absent, all three are null and isNull is true.
            if (userData.dateOfBirthJalali != null) {
                viewModel.onDateOfBirthEntered(
                    day = userData.dateOfBirthJalali?.day,
                    month = userData.dateOfBirthJalali?.month,
                    year = userData.dateOfBirthJalali?.year,
                )
            } else {
                viewModel.onDateOfBirthEntered(
                    day = null,
                    month = null,
                    year = null,
                    isNull = true,
                )
            }
            // The server-format date is stored directly on the view model after the date fields
            // have been updated.
            viewModel.selectedDateOfBirth = userData.dateOfBirthServer
        }
        else -> Unit
    }
}
