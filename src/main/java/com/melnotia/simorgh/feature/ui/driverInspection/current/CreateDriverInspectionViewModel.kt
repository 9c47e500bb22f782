/*
 * Defines seven string keys for the company, activity type, vehicle and loader entries of a
 * created inspection, some of them IDs. Each key's value equals its constant's name.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

const val CreateInspectionCompanyID = "CreateInspectionCompanyID"
const val CreateInspectionCompany = "CreateInspectionCompany"
const val CreateInspectionActivityType = "CreateInspectionActivityType"
const val CreateInspectionVehicle = "CreateInspectionVehicle"
const val CreateInspectionVehicleID = "CreateInspectionVehicleID"
const val CreateInspectionLoaderID = "CreateInspectionLoaderID"
const val CreateInspectionLoader = "CreateInspectionLoader"
