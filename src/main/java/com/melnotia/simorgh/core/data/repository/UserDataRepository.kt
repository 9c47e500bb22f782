/*
 * Implements UserDataRepositoryInterface by delegating every member to the one injected
 * PreferencesDataSource. Each flow property is the data source's flow, read once at construction,
 * and each suspend setter passes its argument through unchanged. The repository keeps no state of
 * its own, so reads and writes reflect whatever the data source holds and does.
 */
package com.melnotia.simorgh.core.data.repository

import com.melnotia.simorgh.core.datastore.PreferencesDataSource
import com.melnotia.simorgh.core.model.prefrences.AppUpdateState
import com.melnotia.simorgh.core.model.prefrences.DarkThemeConfig
import com.melnotia.simorgh.core.model.prefrences.ThemeBrand
import com.melnotia.simorgh.core.model.prefrences.UserData
import com.melnotia.simorgh.core.model.prefrences.UserPreferencesData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Built by constructor injection, and its only dependency is where all values are stored and read.
 */
class UserDataRepository @Inject constructor(
    private val preferencesDataSource: PreferencesDataSource,
) : UserDataRepositoryInterface {

    /**
     * These initializers run once when the repository is created, so every access returns the same
     * flow instance held from the data source.
     */
    override val userData: Flow<UserData> = preferencesDataSource.userData
    override val preferences: Flow<UserPreferencesData> = preferencesDataSource.preferences
    override val userIsLogin: Flow<Boolean> = preferencesDataSource.userIsLogin
    override val appVersionInfo: Flow<Int> = preferencesDataSource.appVersionInfo
    /**
     * Exposed under a different name: this is the data source's appReleaseNoteShow flow.
     */
    override val showAppVersionInfoDialog: Flow<Boolean> = preferencesDataSource.appReleaseNoteShow
    override val appUpdateState: Flow<AppUpdateState> = preferencesDataSource.appUpdateState


    override suspend fun setUserIsLogin(isLogin: Boolean) {
        preferencesDataSource.setUserIsLogin(isLogin = isLogin)
    }

    override suspend fun setThemeBrand(themeBrand: ThemeBrand) {
        preferencesDataSource.setThemeBrand(themeBrand = themeBrand)
    }

    override suspend fun setDarkThemeConfig(darkThemeConfig: DarkThemeConfig) {
        preferencesDataSource.setDarkThemeConfig(darkThemeConfig = darkThemeConfig)
    }

    override suspend fun setDynamicColorPreference(useDynamicColor: Boolean) {
        preferencesDataSource.setDynamicColorPreference(useDynamicColor = useDynamicColor)
    }

    override suspend fun setAppReleaseNoteShow(isShow: Boolean){
        preferencesDataSource.setAppReleaseNoteShow(isShow = isShow)
    }

    /**
     * Forwards to clearPreferences on the data source, and that method decides which stored values
     * are removed.
     */
    override suspend fun clearAccessToken() {
        preferencesDataSource.clearPreferences()
    }

    override suspend fun setReleaseNoteAppVersion(currentAppVersion: Int) {
        preferencesDataSource.setReleaseNoteAppVersion(currentAppVersion)
    }

    /**
     * Passes the given AppUpdateState through unchanged.
     */
    override suspend fun setAppNeedForceUpdate(appUpdateState: AppUpdateState) {
        preferencesDataSource.setAppNeedForceUpdate(appUpdateState = appUpdateState)
    }
}
