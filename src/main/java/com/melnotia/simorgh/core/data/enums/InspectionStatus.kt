/*
 * Three review outcomes of an inspection, each with a Persian label.
 */
package com.melnotia.simorgh.core.data.enums

enum class InspectionStatus(
    val persianName: String
){
    IsHealthy("تایید شده"),
    IsNotHealthy("رد شده"),
    IsNull("در انتظار بررسی"),
}
