/*
 * Holds one vehicle entry from a JSON response, decodable through a generated Moshi adapter or
 * kotlinx serialization, and carries it between Android components as a Parcelable. writeToParcel
 * writes the twelve fields in declaration order, and Creator.createFromParcel reads them back in
 * that same order, so adding, removing or reordering a field means changing both together.
 */
package com.melnotia.simorgh.core.network.responseModel.myVehicles

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class MyVehiclesValueItem(
    @Json(name = "fullPlaque")
    val fullPlaque: String? = null,
    @Json(name = "plaqueSerial")
    val plaqueSerial: String? = null,
    @Json(name = "plaqueNo")
    val plaqueNo: String? = null,
    @Json(name = "plaqueOne")
    val plaqueOne: String? = null,
    @Json(name = "plaqueTwo")
    val plaqueTwo: String? = null,
    @Json(name = "plaqueThree")
    val plaqueThree: String? = null,
    @Json(name = "smartCardNumber")
    val smartCardNumber: String,
    @Json(name = "vehicleId")
    val vehicleId: String,
    @Json(name = "isActive")
    val isActive: Boolean? = null,
    @Json(name = "activityType")
    val activityType: String,
    @Json(name = "lastUsedVehicleLoaderName")
    val lastUsedVehicleLoaderName: String? = null,
    @Json(name = "lastUsedVehicleLoaderId")
    val lastUsedVehicleLoaderId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(fullPlaque)
            writeString(plaqueSerial)
            writeString(plaqueNo)
            writeString(plaqueOne)
            writeString(plaqueTwo)
            writeString(plaqueThree)
            writeString(smartCardNumber)
            writeString(vehicleId)
            // Nullable Boolean: presence flag (0/1), followed by the value when present
            writeInt(
                if (isActive == null) 0
                else {
                    // The argument expression runs before the outer writeInt, so this 1 lands
                    // first: false writes 1 then 0, true writes 1 then 1, and null writes a single
                    // 0.
                    writeInt(1)
                    if (isActive){
                        1
                    }else{
                        0
                    }
                }
            )
            writeString(activityType)
            writeString(lastUsedVehicleLoaderName)
            writeString(lastUsedVehicleLoaderId)

        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyVehiclesValueItem> = Creator()
    }

    class Creator : Parcelable.Creator<MyVehiclesValueItem> {
        /**
         * The three !! reads match the non-null fields, which writeToParcel always writes as
         * strings. For isActive, a leading 0 gives null without reading a second int. Otherwise
         * the next int decides, so 1 then 0 gives false.
         */
        override fun createFromParcel(parcel: Parcel): MyVehiclesValueItem =
            MyVehiclesValueItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<MyVehiclesValueItem?> = arrayOfNulls(size)

    }
}
