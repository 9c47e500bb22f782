package com.melnotia.simorgh.core.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/**
 * Follows whether the GPS provider is on. [gpsProviderState] holds the state when this is built
 * and, from [start] until [stop], is updated each time the device's location providers change.
 */
class LocationUtil(private val context: Context) {

    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    val gpsProviderState: MutableState<Boolean> =
        mutableStateOf(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))

    private val providersChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            gpsProviderState.value = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
    }

    fun start() {
        ContextCompat.registerReceiver(
            context,
            providersChangedReceiver,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    fun stop() {
        context.unregisterReceiver(providersChangedReceiver)
    }
}

/**
 * Whether location is turned on for the device.
 */
fun isLocEnable(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return LocationManagerCompat.isLocationEnabled(locationManager)
}
