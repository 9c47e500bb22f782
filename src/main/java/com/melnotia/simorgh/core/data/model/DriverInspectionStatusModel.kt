package com.melnotia.simorgh.core.data.model

import com.melnotia.simorgh.core.network.responseModel.general.ResponseEnumInfoItem

/**
 * One driver inspection status the list can be filtered by: the same item the status filter
 * shows as [ResponseEnumInfoItem].
 */
typealias DriverInspectionStatusModel = ResponseEnumInfoItem
