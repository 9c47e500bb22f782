/*
 * Turns bytes written out of the total length into a whole percentage and emits it to the view
 * model's upload progress.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

internal class UploadProgressCounter(
    private val bytesWritten: Long,
    private val contentLength: Long,
    private val model: MyCurrentDriverInspectionCheckListViewModel,
) {

    suspend fun count() {
        // E.g. 512 of 2048 bytes gives 25.0, emitted as 25.
        val counter = (bytesWritten * 1.0) / contentLength * 100
        model._uploadImageProgressCount.emit(counter.toInt())

    }

}
