package com.melnotia.simorgh.core.network.retrofit.api.driverInspection

import com.melnotia.simorgh.core.data.enums.SortEnum
import com.melnotia.simorgh.core.utils.extentionFunctions.persianToEnglish
import java.net.URLEncoder

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL's path. \$ escapes
 * Kotlin string templates so OData options such as $filter reach the server literally, and ids go
 * into the filters unquoted, as OData Guid literals.
 */
object DriverInspectionAPIEndPoints {

    const val API_POST_CREATE_DRIVER_INSPECTION = "Inspection/api/DriverInspection/Create"
    const val API_PUT_REJECT_BY_TECHNICAL_MANAGER = "Inspection/api/DriverInspection/RejectByTechnicalManager/"
    const val API_PUT_FINALIZE_AND_SEND_TO_SABAF = "Inspection/api/DriverInspection/FinalizeAndSendToSabaf"
    const val API_GET_MISSING_ITEMS = "Inspection/api/DriverInspection/MissingItems/"
    const val API_PUT_CHECKLIST_ANSWER = "Inspection/api/DriverInspectionChecklist/Answer"
    const val API_POST_UPLOAD_CHECKLIST_IMAGE = "Inspection/api/DriverInspectionChecklistImage/Upload"
    const val API_POST_CREATE_CHECKLIST_IMAGE = "Inspection/api/DriverInspectionChecklistImage/Create"
    const val API_DELETE_CHECKLIST_IMAGE = "Inspection/api/DriverInspectionChecklistImage/Delete/"
    const val API_GET_CHECKLIST_MANAGER_IMAGE_FILE = "Inspection/api/TechnicalInspectionChecklistManagerImage/DownloadById/"
    const val API_GET_CHECKLIST_INQUIRY_IMAGE_FILE = "Inspection/api/TechnicalInspectionChecklistInquiryImage/DownloadById/"

    private const val MY_DRIVER_INSPECTION_DTO = "Inspection/odata/MyDriverInspectionDto?"
    private const val MY_DRIVER_INSPECTION_CHECKLIST_DTO = "Inspection/odata/MyDriverInspectionChecklistDto?"

    /**
     * Current inspections are the ones still in progress (status code 1); every other status is
     * archived.
     */
    fun getMyCurrentDriverInspectionDto() = "$MY_DRIVER_INSPECTION_DTO\$filter=statusCode eq 1&\$count=true"

    fun getMyCurrentDriverInspectionDtoById(id: String) = "$MY_DRIVER_INSPECTION_DTO\$filter=id eq $id&\$count=true"

    fun getArchivedDriverInspectionDtoById(id: String) = getMyCurrentDriverInspectionDtoById(id)

    /**
     * One page of archived inspections, newest first for Descending. An empty statusFilterList
     * keeps every archived status, and a blank searchInput drops the text filter. For example
     * (" 12", [4, 5], Descending, 5, 10) gives "...?$filter=statusCode ne 1 and (statusCode eq 4
     * or statusCode eq 5) and (contains(inspectionNumber,'12') or ...)&$orderby=createdTime
     * desc&$top=5&$skip=10&$count=true".
     */
    fun getArchivedDriverInspectionDto(
        searchInput: String,
        statusFilterList: List<Int>,
        sortState: SortEnum,
        top: Int,
        skip: Int
    ): String {
        var filter = "statusCode ne 1"
        if (statusFilterList.isNotEmpty())
            filter += " and (" + statusFilterList.joinToString(" or ") { "statusCode eq $it" } + ")"
        val text = searchInput.trim().persianToEnglish()
        if (text.isNotEmpty()) {
            // A quote is doubled inside an OData string literal, and the literal is percent-encoded
            // so characters such as & or # stay inside the query value.
            val literal = URLEncoder.encode(text.replace("'", "''"), "UTF-8").replace("+", "%20")
            filter += " and (" + listOf(
                "inspectionNumber", "vehicleSmartCardNumber", "vehicleFullPlaque",
                "driverFullName", "companyName", "loaderName"
            ).joinToString(" or ") { "contains($it,'$literal')" } + ")"
        }
        val order = if (sortState == SortEnum.Ascending) "asc" else "desc"
        return "$MY_DRIVER_INSPECTION_DTO\$filter=$filter" +
                "&\$orderby=createdTime $order&\$top=$top&\$skip=$skip&\$count=true"
    }

    fun getMyDriverInspectionChecklistDto(driverInspectionId: String) =
        "$MY_DRIVER_INSPECTION_CHECKLIST_DTO\$filter=driverInspectionId eq $driverInspectionId&\$count=true"

    /**
     * The same checklist query narrowed to the one item checkListId.
     */
    fun getMyDriverInspectionChecklistDtoDetails(driverInspectionId: String, checkListId: String) =
        "$MY_DRIVER_INSPECTION_CHECKLIST_DTO\$filter=driverInspectionId eq $driverInspectionId and id eq $checkListId&\$count=true"

    fun getArchivedTechnicalInspectionChecklistDto(driverInspectionId: String) =
        getMyDriverInspectionChecklistDto(driverInspectionId)

    /**
     * Images attached to one checklist item; each id downloads from
     * Inspection/api/DriverInspectionChecklistImage/DownloadById/{id}.
     */
    fun getDriverInquiryCheckListImageDto(checkListId: String) =
        "Inspection/odata/DriverInspectionChecklistImageDto?\$filter=technicalInspectionChecklistId eq $checkListId&\$count=true"
}
