/*
 * Carries a nullable MyVehiclesValueItem as a navigation argument by turning it into Gson JSON
 * text, both in a Bundle and in route strings. A null item is written as the literal text "null"
 * and read back as null. JSON that fails to parse also yields null instead of throwing.
 */
package com.melnotia.simorgh.feature.navigation.navTypes

import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson
import com.melnotia.simorgh.core.network.responseModel.myVehicles.MyVehiclesValueItem

val vehicleDetailNavType = object : NavType<MyVehiclesValueItem?>(
    isNullableAllowed = true
) {
    private val gson = Gson()

    override fun get(bundle: Bundle, key: String): MyVehiclesValueItem? {
        val jsonString = bundle.getString(key)
        // A missing key and the "null" marker that put writes both give null.
        return if (jsonString == null || jsonString == "null") {
            null
        } else {
            try {
                gson.fromJson(jsonString, MyVehiclesValueItem::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun parseValue(value: String): MyVehiclesValueItem? {
        return if (value == "null") {
            null
        } else {
            try {
                gson.fromJson(value, MyVehiclesValueItem::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun put(bundle: Bundle, key: String, value: MyVehiclesValueItem?) {
        // Stores the same text that serializeAsValue makes, so get and parseValue decode it the
        // same way.
        bundle.putString(key, if (value == null) "null" else gson.toJson(value))
    }

    override fun serializeAsValue(value: MyVehiclesValueItem?): String {
        return if (value == null) "null" else gson.toJson(value)
    }
}
