package com.melnotia.simorgh.core.utils.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Whether the device's GPS provider is on.
 */
fun Context.isGpsEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

/**
 * Asks the GPS provider for a new fix and suspends until it comes. Gives null when no fix can be
 * had. The caller must already hold the location permission.
 */
@SuppressLint("MissingPermission")
suspend fun getFreshLocation(context: Context): Location? {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return suspendCancellableCoroutine { continuation ->
        val cancellationSignal = CancellationSignal()
        continuation.invokeOnCancellation { cancellationSignal.cancel() }
        LocationManagerCompat.getCurrentLocation(
            locationManager,
            LocationManager.GPS_PROVIDER,
            cancellationSignal,
            ContextCompat.getMainExecutor(context)
        ) { location ->
            continuation.resume(location)
        }
    }
}
