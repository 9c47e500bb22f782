/*
 * Lists the statuses of a driver inspection, each with a Persian label, a status name and a
 * numeric code. The enum is Parcelable so it can travel in a Parcel: writeToParcel writes only the
 * constant name, and Creator turns that name back into the constant.
 */
package com.melnotia.simorgh.core.data.enums

import android.os.Parcel
import android.os.Parcelable

enum class DriverInspectionStatus(
    val persianName: String,
    val statusName: String,
    val statusCode: Int
) : Parcelable {
    InProgress("در حال تکمیل", "InProgress", 1),
    ReadyToSend("آماده ارسال", "ReadyToSend", 2),
    SendInProgress("در حال ارسال", "SendInProgress", 3),
    SentSuccessfully("ارسال شده", "SentSuccessfully", 4),
    FailedToSend("خطا در ارسال", "FailedToSend", 5),
    /**
     * Shares its statusName with FailedToSend, so only persianName and statusCode tell these two
     * apart.
     */
    SentWithError("دریافت خطا از سباف", "FailedToSend", 6),
    Cancelled("لغو شده", "Cancelled", 7);

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverInspectionStatus> = Creator()

        /**
         * Searches entries for a matching code, for example 4 gives SentSuccessfully, while a code
         * with no match, such as 0, throws IllegalArgumentException.
         */
        fun fromStatusCode(statusCode: Int) = entries.firstOrNull { it.statusCode == statusCode }
            ?: throw IllegalArgumentException("Invalid type: $statusCode")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<DriverInspectionStatus> {
        override fun createFromParcel(parcel: Parcel): DriverInspectionStatus {
            // Expects the constant name written by writeToParcel, and a null or unknown string
            // throws here.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DriverInspectionStatus?> {
            return arrayOfNulls(size)
        }
    }
}
