/*
 * Holds an OData-style list response: optional @odata.count and @odata.context fields plus a
 * required value list of image items.
 */
package com.melnotia.simorgh.core.network.responseModel.driverInspection

import com.squareup.moshi.Json

data class ResponseCheckListInquiryImageList(
    @Json(name = "@odata.count") val odataCount: Int? = null,
    @Json(name = "@odata.context") val odataContext: String? = null,
    @Json(name = "value") val value: List<ResponseCheckListInquiryImageListValueItem>
)
