/*
 * Builds the paths and OData query URLs for the vehicle calls. The constants serve annotated write
 * calls, and the functions return strings for the @Url GET methods. Each \$ escapes Kotlin
 * interpolation, so a literal OData $ option is sent.
 */
package com.melnotia.simorgh.core.network.retrofit.api.myVehicles

object VehiclesEndPoint {

    const val API_POST_CREATE_OR_UPDATE_VEHICLE = "aggregator/api/Vehicle/CreateOrUpdate"
    const val API_DELETE_VEHICLE = "inspection/api/vehicle/remove/"

    fun getMyVehiclesDTO() = "Inspection/odata/MyVehicleDto?&\$count=true"

    fun getODataMyVehicleById(id:String)="Inspection/odata/MyVehicleDto?&\$filter=id eq $id" +
            "&\$select=id,smartCardNumber,isActive,activityType,plaqueNo,plaqueOne,plaqueTwo,plaqueThree,plaqueSerial,lastUsedVehicleLoaderName&\$count=true"

    fun getOdataEnum(enumName: String = "VehicleLoaderActivityType") =
        "Inspection/api/Common/GetEnumInfo?enumName=$enumName"

    fun allCompaniesDTO() =
        "Inspection/odata/AllCompaniesDto?\$select=id,name,legalCompanyId,legalCompanyName,isCurrentUserCompany&\$orderby=isCurrentUserCompany desc,name"


    /**
     * Uses the same projection as allCompaniesDTO but keeps only rows where isCurrentUserCompany
     * is true. The first order key is then constant, so rows sort by name.
     */
    fun findIsCurrentUserCompanyDTO() =
        "Inspection/odata/AllCompaniesDto?\$select=id,name,legalCompanyId,legalCompanyName,isCurrentUserCompany&\$filter=isCurrentUserCompany eq true&\$orderby=isCurrentUserCompany desc,name"


    /**
     * With activityType "A" this yields ...?$select=id,name&$filter=activityType eq
     * 'A'&$orderby=name&$count=true. With null, the filter clause is dropped.
     */
    fun vehicleLoaderDTO(activityType: String?) =
        "Inspection/odata/VehicleLoaderDto?" +
                "\$select=id,name${if (activityType != null) "&\$filter=activityType eq '$activityType'" else ""}" +
                "&\$orderby=name&\$count=true"
}
