/*
 * Declares how user preferences are observed and changed, through six Flow properties to collect
 * and eight suspend setters that must be called from a coroutine.
 */
package com.melnotia.simorgh.core.data.repository

import com.melnotia.simorgh.core.model.prefrences.AppUpdateState
import com.melnotia.simorgh.core.model.prefrences.DarkThemeConfig
import com.melnotia.simorgh.core.model.prefrences.ThemeBrand
import com.melnotia.simorgh.core.model.prefrences.UserData
import com.melnotia.simorgh.core.model.prefrences.UserPreferencesData

import kotlinx.coroutines.flow.Flow

interface UserDataRepositoryInterface {
    val userData: Flow<UserData>

    val preferences: Flow<UserPreferencesData>

    val userIsLogin: Flow<Boolean>

    val appVersionInfo: Flow<Int>

    /**
     * Has no setter named after it, and UserDataRepository takes it from the data source's
     * appReleaseNoteShow flow.
     */
    val showAppVersionInfoDialog: Flow<Boolean>

    val appUpdateState: Flow<AppUpdateState>

    suspend fun setUserIsLogin(isLogin: Boolean)

    suspend fun setThemeBrand(themeBrand: ThemeBrand)

    suspend fun setDarkThemeConfig(darkThemeConfig: DarkThemeConfig)

    suspend fun setDynamicColorPreference(useDynamicColor: Boolean)

    suspend fun setAppReleaseNoteShow(isShow: Boolean)

    /**
     * UserDataRepository implements this by clearing the data source's preferences.
     */
    suspend fun clearAccessToken()

    suspend fun setReleaseNoteAppVersion(currentAppVersion: Int)

    suspend fun setAppNeedForceUpdate(appUpdateState: AppUpdateState)
}
