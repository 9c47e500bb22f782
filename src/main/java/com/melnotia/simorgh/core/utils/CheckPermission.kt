/*
 * Reports whether the activity already holds every permission in the given array, without
 * requesting any.
 */
package com.melnotia.simorgh.core.utils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun checkPermission(activityContext: Activity, permissions: Array<String>): Boolean {
    permissions.forEach {
        if (ContextCompat.checkSelfPermission(activityContext, it)
            != PackageManager.PERMISSION_GRANTED
        )
            // Returns at the first missing permission, so an empty array yields true.
            return false
    }
    return true
}
