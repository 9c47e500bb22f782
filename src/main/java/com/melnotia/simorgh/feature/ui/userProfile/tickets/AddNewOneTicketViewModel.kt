/*
 * Backs a form for creating a support ticket. Two Compose text fields hold the subject and the
 * description. The chosen ticket type is kept in SavedStateHandle so it survives process
 * recreation. When the view model is created it loads the ticket-type options into ticketType. The
 * screen calls onTicketTypeUpdate when a type is picked and postCreateTicket to submit. Submission
 * checks all three inputs, sends them through the profile repository, and reports progress and
 * outcome in responseCheckListAnswer, while failures are passed to the global error handler.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.postModel.PostCreateTicket
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository
import com.melnotia.simorgh.core.network.repository.ProfileNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.general.ResponseEnumInfoItem
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseCreateTicket
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.drivers.core.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@HiltViewModel
class AddNewOneTicketViewModel @Inject constructor(

    private val profileNetworkRepository: ProfileNetworkRepository,
    private val globalNetworkRepository: GlobalNetworkRepository,
    private val errorHandler: GlobalErrorHandler,
    private val savedStateHandle: SavedStateHandle

): ViewModel() {

    val subjectInputState = TextFieldState()
    val descriptionInputState = TextFieldState()

    /**
     * Yields the string resource id of the empty-field message while the subject is empty, or null
     * once it has any character; derivedStateOf recomputes only when the text it reads changes.
     */
    private val isSubjectErrorState = derivedStateOf {
        if (subjectInputState.text.isEmpty()){
            R.string.message_error_field_is_empty
        } else {
            null
        }
    }

    /**
     * Applies the same empty-text rule as isSubjectErrorState to the description field.
     */
    private val isDescriptionErrorState = derivedStateOf {
        if (descriptionInputState.text.isEmpty()){
            R.string.message_error_field_is_empty
        } else {
            null
        }
    }

    /**
     * Both flows read the SavedStateHandle keys that onTicketTypeUpdate and postCreateTicket
     * write, so those writes reach observers here; a number value of -1 means no type has been
     * picked yet.
     */
    var ticketTypeLabel = savedStateHandle.getStateFlow("TicketType", InputWrapper())
    var ticketTypeNumberValue = savedStateHandle.getStateFlow("TicketTypeNumberValue", -1)


    /**
     * Starts at None, moves to Loading, then to Success with the option list or to Error; it stays
     * at Loading if the repository returns any other result.
     */
    private val _ticketType = MutableStateFlow<ApiResult<List<ResponseEnumInfoItem>>>(ApiResult.None)
    var ticketType = _ticketType.asStateFlow()

    /**
     * Holds the outcome of postCreateTicket; a success keeps the repository's own result object.
     */
    private val _responseCheckListAnswer = MutableStateFlow<ApiResult<ResponseCreateTicket>>(ApiResult.None)
    var responseCheckListAnswer = _responseCheckListAnswer.asStateFlow()


    init {
        getTicketType()
    }

    /**
     * Reads the derived state, so a caller inside composition recomposes when the error id
     * changes.
     */
    fun isSubjectError() = isSubjectErrorState.value

    fun isDescriptionError() = isDescriptionErrorState.value

    @OptIn(FlowPreview::class)
    suspend fun run() = coroutineScope { //debounce

        launch {
            snapshotFlow { descriptionInputState.text }
                .debounce(500L)
                .collectLatest {

                }
        }

        launch {
            snapshotFlow { subjectInputState.text }
                .debounce(500L)
                .collectLatest {

                }
        }
        Unit
    }

    /**
     * Stores a copy of the current wrapper whose first two constructor fields are set to label and
     * null, then stores the number value that postCreateTicket checks against -1.
     */
    fun onTicketTypeUpdate(label: String, numberValue: Int){

        savedStateHandle["TicketType"] = ticketTypeLabel.value.copy(label,null)
        savedStateHandle["TicketTypeNumberValue"] = numberValue

    }

    /**
     * Called from init, so the options start loading as soon as the view model exists; calling it
     * again restarts from Loading.
     */
    fun getTicketType() {
        viewModelScope.launch {
            _ticketType.emit(ApiResult.Loading)

            val myTicketTypeEnum = globalNetworkRepository.getEnumInfo("TicketType")

            if (myTicketTypeEnum is ApiResult.Error) {
                errorHandler.handleError(myTicketTypeEnum)
                _ticketType.emit(ApiResult.Error())
            }

            if (myTicketTypeEnum is ApiResult.Success) {_ticketType.emit(ApiResult.Success(myTicketTypeEnum.data))
            }
        }
    }
    fun postCreateTicket() {
        viewModelScope.launch {

            // Puts the empty-field message on the type wrapper so the screen can show it next to
            // the type selector.
            if (ticketTypeNumberValue.value == -1){
                savedStateHandle["TicketType"] =
                    ticketTypeLabel.value.copy(errorId = R.string.message_error_field_is_empty)
            }

            // Any missing input returns before Loading is emitted, so the result flow keeps its
            // previous value; the subject and description messages come from the derived states,
            // not from here.
            if (
                ticketTypeNumberValue.value == -1 ||
                subjectInputState.text.isEmpty() ||
                descriptionInputState.text.isEmpty()
            ) {
                return@launch
            }

            _responseCheckListAnswer.emit(ApiResult.Loading)

            // The text states are turned into Strings and the type's number value is sent as the
            // category.
            val dummyData = PostCreateTicket(
                body = descriptionInputState.text.toString(),
                subject = subjectInputState.text.toString(),
                category = ticketTypeNumberValue.value
            )

            val ticketCreatedResult = profileNetworkRepository.postCreateTicket(
                dummyData
            )

            // Error is emitted, the handler runs, and the flow then returns to None so a later
            // attempt starts from a clean state.
            if (ticketCreatedResult is ApiResult.Error) {
                _responseCheckListAnswer.emit(ApiResult.Error())
                errorHandler.handleError(ticketCreatedResult)
                _responseCheckListAnswer.emit(ApiResult.None)
            }

            if (ticketCreatedResult is ApiResult.Success) {
                _responseCheckListAnswer.emit(ticketCreatedResult)
            }
        }

    }
}
