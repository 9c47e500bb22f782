/*
 * Lists the kinds of image frame, each with a Persian display label and a numeralValue that runs
 * from 0 to 3 in declaration order, with None as 0.
 */
package com.melnotia.simorgh.core.data.enums

/**
 * [display] - persian name of the frame
 */
enum class ImageFrameType(
    val display: String,
    val numeralValue: Int
) {
    None(
        display = "بدون تصویر",
        numeralValue = 0,
    ),
    Tire(
        display = "لاستیک",
        numeralValue = 1,
    ),
    VehicleFrontView(
        display = "نمای جلوی ناوگان",
        numeralValue = 2,
    ),
    UserImage(
        display = "عکس تصویر کاربر",
        numeralValue = 3,
    )
}
