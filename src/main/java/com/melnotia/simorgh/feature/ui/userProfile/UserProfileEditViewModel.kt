/*
 * Holds the profile edit screen's state, and loads and saves the profile through
 * ProfileNetworkRepository. On creation it fetches the profile details and picture into ApiResult
 * flows, and the picture's base64 text becomes a Bitmap. Phone, smart-card and birth-date inputs
 * are InputWrapper values kept in SavedStateHandle, while the names are plain in-memory flows. An
 * IME done action validates the three inputs. It then either writes error ids back into them, or
 * clears focus, hides the keyboard and posts the update. UI commands reach the screen over the
 * screenEvents channel.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.postModel.PostProfileUser
import com.melnotia.simorgh.core.network.repository.ProfileNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseProfileUpdate
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseUserProfile
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.core.ui.utils.inputValidation.ProfileEditFocusedTextFieldKey
import com.melnotia.simorgh.core.ui.utils.inputValidation.ProfileEditInputErrors
import com.melnotia.simorgh.core.ui.utils.inputValidation.ProfileInputValidator
import com.melnotia.simorgh.core.ui.utils.inputValidation.ScreenEvent
import com.melnotia.simorgh.core.utils.extentionFunctions.removeBase64Tag
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.huri.jcal.JalaliCalendar
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * These values equal the SavedStateHandle keys that the input flows read and the entry handlers
 * write.
 */
const val ProfilePhoneNumber = "ProfilePhoneNumber"
const val ProfileDateOfBirth = "ProfileDateOfBirth"
const val ProfileSmartCardNumber = "ProfileSmartCardNumber"

@HiltViewModel
class UserProfileEditViewModel @Inject constructor(
    private val profileNetworkRepository: ProfileNetworkRepository,
    private val errorHandler: GlobalErrorHandler,
    @ApplicationContext val context: Context,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * These hold the last numeric date parts passed to onDateOfBirthEntered. Each is null when its
     * part was omitted, and a non-numeric part makes toInt throw NumberFormatException.
     */
    var calendarInitDay: Int? = null
    var calendarInitMonth: Int? = null
    var calendarInitYear: Int? = null

    /**
     * Holds the Gregorian birth date as yyyy-MM-dd. It is set only by setDateOfBirth and is sent
     * in the profile update, while the text field shows the Jalali year/month/day.
     */
    var selectedDateOfBirth: String? = null

    /**
     * Unlike the three validated inputs, the names are kept only in memory, not in
     * SavedStateHandle.
     */
    var firstName: MutableStateFlow<String> = MutableStateFlow("")
    var lastName: MutableStateFlow<String> = MutableStateFlow("")

    private val _userProfileState = MutableStateFlow<ApiResult<ResponseUserProfile>>(ApiResult.None)
    var userProfileState = _userProfileState.asStateFlow()

    private val _userProfileImageState = MutableStateFlow<ApiResult<Bitmap>>(ApiResult.None)
    var userProfileImageState = _userProfileImageState.asStateFlow()

    /**
     * Each flow is backed by SavedStateHandle, so writes made through savedStateHandle[key] show
     * up here. An empty InputWrapper is used when nothing was saved.
     */
    var phoneNumber: StateFlow<InputWrapper> = savedStateHandle.getStateFlow("ProfilePhoneNumber", InputWrapper())
    var smartCardNumber: StateFlow<InputWrapper> = savedStateHandle.getStateFlow("ProfileSmartCardNumber", InputWrapper())
    val dateOfBirth: StateFlow<InputWrapper> = savedStateHandle.getStateFlow("ProfileDateOfBirth", InputWrapper())

    /**
     * Restored from saved state; it defaults to the smart-card field when nothing was stored.
     */
    private var focusedTextField: ProfileEditFocusedTextFieldKey = savedStateHandle
        .get<ProfileEditFocusedTextFieldKey>("focusedTextField") ?: ProfileEditFocusedTextFieldKey.SMART_CARD_NUMBER

    /**
     * A default Channel has no buffer, so send suspends until the screen's collector takes the
     * event. receiveAsFlow hands each event to one collector only.
     */
    internal val _screenEvents = Channel<ScreenEvent>()
    val screenEvents: Flow<ScreenEvent> = _screenEvents.receiveAsFlow()

    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())

    private val _responseSaveProfile = MutableStateFlow<ApiResult<ResponseProfileUpdate>>(ApiResult.None)
    var responseSaveProfile = _responseSaveProfile.asStateFlow()

    /**
     * Starts loading the details and the picture as soon as the ViewModel is created.
     */
    init {
        refreshData()
    }

    internal fun userProfileDetails() {
        viewModelScope.launch {
            // Loading is emitted before the request so the UI can show progress. The final result,
            // success or error, then replaces it.
            _userProfileState.emit(ApiResult.Loading)

            val response = profileNetworkRepository.getUserProfileDetails()

            if (response is ApiResult.Error)
                errorHandler.handleError(response)

            _userProfileState.emit(response)
        }
    }

    internal fun userProfileImage() {
        viewModelScope.launch {
            _userProfileImageState.emit(ApiResult.Loading)

            val response = profileNetworkRepository.getUserProfilePicture()

            // A Success becomes a Bitmap state through the decoder, and only an Error is emitted
            // directly. Any other result leaves the state at Loading.
            if (response is ApiResult.Success) {
                decodeBase64ProfileImage(response.data)
            }

            if (response is ApiResult.Error) {
                errorHandler.handleError(response)
                _userProfileImageState.emit(response)
            }
        }
    }

    /**
     * Null or blank text and a failed decode each become an Error with its own message.
     */
    private suspend fun decodeBase64ProfileImage(body: String?) {
        if (!body.isNullOrBlank()) {
            val decodedBitmap = body.removeBase64Tag()
            if (decodedBitmap != null) {
                _userProfileImageState.emit(ApiResult.Success(decodedBitmap))
            } else {
                _userProfileImageState.emit(ApiResult.Error(message = "Failed to decode image"))
            }
        } else {
            _userProfileImageState.emit(ApiResult.Error(message = "Invalid or empty image data"))
        }
    }

    /**
     * Keeps the field and its saved-state copy in step, so the initializer above can restore it.
     */
    private fun setFocusedTextField(value: ProfileEditFocusedTextFieldKey) {
        focusedTextField = value
        savedStateHandle["focusedTextField"] = value
    }

    fun onSmartCardNumberEntered(input: String) {
        Timber.d("onSmartCardNumberEntered $input")
        // Typing replaces the text and clears any earlier error id on that field.
        savedStateHandle["ProfileSmartCardNumber"] = smartCardNumber.value.copy(inputString = input, errorId = null)
    }

    fun onPhoneNumberEntered(input: String) {
        Timber.d("onPhoneNumberEntered $input")
        savedStateHandle["ProfilePhoneNumber"] = phoneNumber.value.copy(inputString = input, errorId = null)
    }

    fun onDateOfBirthEntered(day: String? = null, month: String? = null, year: String? = null, isNull: Boolean = false) {
        calendarInitDay = day?.toInt()
        calendarInitMonth = month?.toInt()
        calendarInitYear = year?.toInt()
        // Joins the parts as year/month/day with no zero padding, so year 1370, month 5, day 3
        // gives 1370/5/3. isNull yields an empty string, which is what the date validator then
        // receives.
        val input = if (!isNull) "$year/$month/$day" else ""
        Timber.d("onDateOfBirthEntered $input")
        savedStateHandle["ProfileDateOfBirth"] = dateOfBirth.value.copy(inputString = input, errorId = null)
    }

    /**
     * Losing focus on any field records NONE rather than the key passed in.
     */
    fun onTextFieldFocusChanged(key: ProfileEditFocusedTextFieldKey, isFocused: Boolean) {
        setFocusedTextField(
            if (!isFocused) ProfileEditFocusedTextFieldKey.NONE
            else key
        )
    }

    /**
     * Runs on Dispatchers.Default. Only ClearFocus and a MoveFocus equal to MoveFocus() are acted
     * on; all other events are ignored.
     */
    fun onImeAction(screenEvent: ScreenEvent) {
        viewModelScope.launch(Dispatchers.Default) {
            when (screenEvent) {
                ScreenEvent.ClearFocus -> {
                    // Validation decides between showing errors and saving. The update is posted
                    // only when all three inputs pass.
                    val errors = getInputErrorsOrNull()
                    if (errors != null) {
                        displayInputErrors(errors)
                    } else {
                        _screenEvents.send(ScreenEvent.ClearFocus)
                        clearFocusAndHideKeyboard()
                        postSaveProfileUser()
                    }
                }

                ScreenEvent.MoveFocus() -> {
                    // trySend does not suspend, and on this unbuffered channel it delivers only if
                    // the collector is waiting at that moment.
                    _screenEvents.trySend(ScreenEvent.MoveFocus())
                }

                else -> {}
            }
        }
    }

    /**
     * Returns null only when every validator returns null. Otherwise all three ids are returned
     * together, and some of them may be null.
     */
    internal fun getInputErrorsOrNull(): ProfileEditInputErrors? {
        val phoneNumberErrorId = ProfileInputValidator.getPhoneNumberErrorIdOrNull(phoneNumber.value.inputString)
        val smartCardErrorId = ProfileInputValidator.getSmartCardNumberErrorIdOrNull(smartCardNumber.value.inputString)
        val dateOfBirthErrorId = ProfileInputValidator.getDateOfBirthErrorIdOrNull(dateOfBirth.value.inputString)

        if (phoneNumberErrorId == null &&
            smartCardErrorId == null &&
            dateOfBirthErrorId == null
        ) return null
        return ProfileEditInputErrors(
            phoneNumberErrorId,
            smartCardErrorId,
            dateOfBirthErrorId
        )
    }

    /**
     * Writes each id into its wrapper while keeping the typed text. A null id clears that field's
     * error.
     */
    internal fun displayInputErrors(inputErrors: ProfileEditInputErrors) {
        savedStateHandle["ProfilePhoneNumber"] = phoneNumber.value.copy(
            errorId = inputErrors.phoneNumberErrorId,
            inputString = phoneNumber.value.inputString
        )
        savedStateHandle["ProfileSmartCardNumber"] = smartCardNumber.value.copy(
            errorId = inputErrors.smartCardNumber,
            inputString = smartCardNumber.value.inputString
        )
        savedStateHandle["ProfileDateOfBirth"] = dateOfBirth.value.copy(
            errorId = inputErrors.dateOfBirthErrorId,
            inputString = dateOfBirth.value.inputString
        )
    }

    /**
     * Must run in a coroutine, because each send waits for the screen to receive the event.
     */
    internal suspend fun clearFocusAndHideKeyboard() {
        _screenEvents.send(ScreenEvent.ClearFocus)
        _screenEvents.send(ScreenEvent.UpdateKeyboard(false))
        setFocusedTextField(ProfileEditFocusedTextFieldKey.NONE)
    }

    private fun focusOnLastSelectedTextField() {
        viewModelScope.launch(Dispatchers.Default) {
            _screenEvents.send(ScreenEvent.ProfileEditRequestFocus(focusedTextField))
            // The keyboard request is sent 250 ms after the focus request, so the two events reach
            // the screen apart.
            delay(250.milliseconds)
            _screenEvents.send(ScreenEvent.UpdateKeyboard(true))
        }
    }

    fun setDateOfBirth(jalaliDate: JalaliCalendar) {
        // The Gregorian result is set to UTC before it becomes a LocalDateTime and is formatted
        // with dateFormatter. For example, 21 March 2021 would become 2021-03-21.
        val gregorian: GregorianCalendar? = jalaliDate.toGregorian()
        gregorian?.timeZone = TimeZone.getTimeZone("UTC")
        val localDateTime: LocalDateTime? = gregorian?.toZonedDateTime()?.toLocalDateTime()
        val formattedDate = localDateTime?.format(dateFormatter)
        selectedDateOfBirth = formattedDate
        val year = jalaliDate.year.toString()
        val month = jalaliDate.month.toString()
        val day = jalaliDate.day.toString()
        // The text field gets the Jalali parts, so the field and selectedDateOfBirth describe the
        // same day in two calendars.
        onDateOfBirthEntered(day, month, year, false)
    }

    fun updateFirstName(input: String) {
        viewModelScope.launch {
            firstName.value = input
        }
    }

    fun updateLastName(input: String) {
        viewModelScope.launch {
            lastName.value = input
        }
    }

    internal fun postSaveProfileUser() {
        // Values are read when the coroutine starts, so edits made afterwards are not part of this
        // request.
        viewModelScope.launch(Dispatchers.IO) {
            _responseSaveProfile.emit(ApiResult.Loading)
            val phoneNum = phoneNumber.value.inputString
            val smartCardNum = smartCardNumber.value.inputString
            val firstNameInput = firstName.value
            val lastNameInput = lastName.value
            val postProfileUser = PostProfileUser(
                phoneNum,
                selectedDateOfBirth!!,
                firstNameInput,
                lastNameInput,
                smartCardNum
            )

            val result = profileNetworkRepository.postProfileUpdate(postProfileUser)

            // Errors go both to the global handler and to responseSaveProfile for the screen.
            if (result is ApiResult.Error) {
                errorHandler.handleError(result)
            }
            _responseSaveProfile.emit(result)
        }
    }

    /**
     * When needThreadDelay is true, the reload waits 2000 ms first.
     */
    fun refreshData(needThreadDelay: Boolean = false) {
        viewModelScope.launch {
            if (needThreadDelay) delay(2000.milliseconds)
            // Each called function only launches its own coroutine and returns. The await
            // therefore finishes at once, and the two fetches run side by side rather than one
            // after the other.
            async(Dispatchers.IO) { userProfileDetails() }.await()
            async(Dispatchers.IO) { userProfileImage() }.await()
        }
    }
}
