package com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection

/**
 * Keys pair each selection with its ID, except ActivityType, which has no ID key.
 */
const val CreateInspectionCompany = "CreateInspectionCompany"
const val CreateInspectionCompanyID = "CreateInspectionCompanyID"
const val CreateInspectionLoader = "CreateInspectionLoader"
const val CreateInspectionLoaderID = "CreateInspectionLoaderID"
const val CreateInspectionVehicle = "CreateInspectionVehicle"
const val CreateInspectionVehicleID = "CreateInspectionVehicleID"
const val CreateInspectionActivityType = "CreateInspectionActivityType"
