/*
 * Reads the app's own version name from the package manager and exposes it as a StateFlow that
 * starts as an empty string. The flow stays empty until getApplicationVersionName is called with a
 * Context.
 */
package com.melnotia.simorgh.core.ui.component

import android.content.Context
import android.content.pm.PackageManager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TopAppBarViewModel @Inject constructor() : ViewModel() {
    private val _versionName = MutableStateFlow("")
    val versionName: StateFlow<String> = _versionName.asStateFlow()
    fun getApplicationVersionName(context: Context) {
        viewModelScope.launch {
            try {
                val packageInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    0,
                )
                val versionName = packageInfo.versionName
                // A null version name, or a failed lookup below, only leaves the flow at its
                // current value.
                if (versionName != null) {
                    _versionName.emit(versionName)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
