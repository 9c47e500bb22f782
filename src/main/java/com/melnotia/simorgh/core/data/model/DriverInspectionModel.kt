package com.melnotia.simorgh.core.data.model

import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity

/**
 * A driver inspection of the current list: the same item the list screens show as
 * [MyTechnicalInspectionValueItemEntity].
 */
typealias DriverInspectionModel = MyTechnicalInspectionValueItemEntity
