/*
 * Loads the user's support tickets and publishes them as a state flow, and starts the first load
 * as soon as the view model is created. Each load sends three requests in parallel: the tickets,
 * the TicketStatus enum lookup and the TicketType enum lookup. It waits for all three, then
 * rebuilds each ticket with display names from the lookups and a Jalali creation time before
 * emitting Success. A failed ticket request goes to the shared error handler and is published as
 * Error, while a failed lookup only leaves the server's own names in place.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository
import com.melnotia.simorgh.core.network.repository.ProfileNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.profile.MyTicketsValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.network.retrofit.api.profile.ProfileApiEndPoints
import com.melnotia.simorgh.core.utils.persianDate.PersianDateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MyTicketsViewModel @Inject constructor(
    private val profileNetworkRepository: ProfileNetworkRepository,
    private val globalNetworkRepository: GlobalNetworkRepository,
    private val errorHandler: GlobalErrorHandler
) : ViewModel() {

    /**
     * Starts at None so collectors can tell "not requested yet" apart from Loading, and only this
     * class writes to it.
     */
    private val _responseMyTickets =
        MutableStateFlow<ApiResult<List<MyTicketsValueItem>?>>(ApiResult.None)
    val responseMyTickets = _responseMyTickets.asStateFlow()


    init {
        getMyTickets()
    }

    /**
     * Public so the screen can reload, and each call launches its own coroutine, so overlapping
     * calls emit into the same flow independently.
     */
    fun getMyTickets() {
        viewModelScope.launch {
            _responseMyTickets.emit(ApiResult.Loading)

            // The async blocks are children of the launched coroutine, so the three requests run
            // concurrently rather than one after another.
            val ticketsDeferred = async {
                profileNetworkRepository.getMyTickets(ProfileApiEndPoints.MyTickets())
            }

            val ticketStatusDeferred = async {
                globalNetworkRepository.getEnumInfo("TicketStatus")
            }

            val ticketTypeDeferred = async {
                globalNetworkRepository.getEnumInfo("TicketType")
            }

            // All three results are awaited before any branching, so the ticket list is never
            // shown ahead of the slower lookup.
            val myTickets = ticketsDeferred.await()
            val ticketStatus = ticketStatusDeferred.await()
            val ticketType = ticketTypeDeferred.await()

            // Display names keyed by enum name; null when the lookup request failed
            var ticketStatusMap: MutableMap<String, String>? = null
            if (ticketStatus is ApiResult.Success) {
                ticketStatusMap = ticketStatus.data.associate {
                    it.name to it.display
                } as MutableMap<String, String>?
            }

            var ticketTypeMap: MutableMap<String, String>? = null
            if (ticketType is ApiResult.Success) {
                ticketTypeMap = ticketType.data.associate {
                    it.name to it.display
                } as MutableMap<String, String>?
            }

            if (myTickets is ApiResult.Error) {
                errorHandler.handleError(myTickets)
                // Subscribers get a bare Error without details, and the failure details reach only
                // the error handler.
                _responseMyTickets.emit(ApiResult.Error())
            }

            if (myTickets is ApiResult.Success) {
                val success = myTickets.data.value.map {
                    // The creation time is rewritten as the Jalali full date and time joined by "
                    // - ".
                    val persianDate = PersianDateUtils.serverDateTimeToJalali(it?.createdTime)
                    // Each name uses the lookup's display text when that lookup succeeded and has
                    // the ticket's key, and otherwise keeps the name the server sent.
                    MyTicketsValueItem(
                        ticketNumber = it.ticketNumber,
                        ticketStatus = it.ticketStatus,
                        ticketStatusName = ticketStatusMap?.get(it.ticketStatus)
                            ?: it.ticketStatusName,
                        createdTime = persianDate.jalaliFullDate + " - " + persianDate.jalaliTime,
                        ticketType = it.ticketType,
                        ticketTypeName = ticketTypeMap?.get(it.ticketType) ?: it.ticketTypeName,
                        ticketSubject = it.ticketSubject,
                        ticketInitialFeedback = it.ticketInitialFeedback,
                        ticketContent = it.ticketContent,
                        id = it.id
                    )
                }
                _responseMyTickets.emit(ApiResult.Success(success))
            }
        }
    }

}
