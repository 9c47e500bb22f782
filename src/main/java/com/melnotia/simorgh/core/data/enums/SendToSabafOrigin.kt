/*
 * Records where a send began: one inspection, given by its id, or a checklist screen that also
 * carries the total checklist count and the count for each health state.
 */
package com.melnotia.simorgh.core.data.enums

sealed interface SendToSabafOrigin {
    /** Sending DriverInspection **/
    data class InspectionScreen(val driverInspectionId: String) : SendToSabafOrigin
    /** Sending List of CheckLists **/
    data class CheckListScreen(
        val driverInspectionId: String,
        val allCheckListSize: Int,
        val isHealthyCount: Int,
        val notHealthyCount: Int,
        val nullHealthyCount: Int,
    ) : SendToSabafOrigin
}
