/*
 * Converts between the single UserPreferences proto held in DataStore and the app's preference
 * models. Every exposed Flow is a plain map over the same data stream, and none of them filters
 * repeats, so a write to any field can make all of them emit again. Each setter runs updateData
 * with a proto copy that changes only its own fields, so setters never overwrite each other's
 * values. clearPreferences resets the whole message. Proto enums are translated by when
 * expressions in both directions, with unspecified and unrecognized numbers folded into a default.
 */
package com.melnotia.simorgh.core.datastore

import androidx.datastore.core.DataStore
import com.melnotia.simorgh.core.model.prefrences.AppUpdateState
import com.melnotia.simorgh.core.model.prefrences.DarkThemeConfig
import com.melnotia.simorgh.core.model.prefrences.JwtToken
import com.melnotia.simorgh.core.model.prefrences.ThemeBrand
import com.melnotia.simorgh.core.model.prefrences.UserData
import com.melnotia.simorgh.core.model.prefrences.UserPreferencesData
import com.melnotia.simorgh.core.protoDatastore.UserPreferences
import com.melnotia.simorgh.core.protoDatastore.copy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reads and writes the user's preferences kept in the proto DataStore.
 */
class PreferencesDataSource @Inject constructor(
    private val userPreferences: DataStore<UserPreferences>,
) {

    val userData: Flow<UserData> = userPreferences.data.map { it.toUserData() }

    val jwtToken: Flow<JwtToken> = userPreferences.data.map { it.toJwtToken() }

    /**
     * Both parts are built from one snapshot, so the user data and the token never come from
     * different writes.
     */
    val preferences: Flow<UserPreferencesData> = userPreferences.data.map {
        UserPreferencesData(userData = it.toUserData(), jwtToken = it.toJwtToken())
    }

    /**
     * Reads only the stored flag and does not check whether a token is present.
     */
    val userIsLogin: Flow<Boolean> = userPreferences.data.map { it.userIsLogin }

    /**
     * Holds the version code stored by setReleaseNoteAppVersion, not the installed version.
     */
    val appVersionInfo: Flow<Int> = userPreferences.data.map { it.appReleaseNoteVersionCode }

    val appReleaseNoteShow: Flow<Boolean> = userPreferences.data.map { it.appReleaseNoteShow }

    /**
     * Anything other than NOT_UPDATE or FORCE_UPDATE, including an unrecognized number, reads as
     * IsUpdate.
     */
    val appUpdateState: Flow<AppUpdateState> = userPreferences.data.map {
        when (it.appUpdateState) {
            AppUpdateStateProto.NOT_UPDATE -> AppUpdateState.NotUpdate
            AppUpdateStateProto.FORCE_UPDATE -> AppUpdateState.ForceUpdate
            AppUpdateStateProto.IS_UPDATE,
            AppUpdateStateProto.UNRECOGNIZED,
            null -> AppUpdateState.IsUpdate
        }
    }

    suspend fun setJwtToken(accessToken: String?, refreshToken: String?, expireToken: Int) {
        userPreferences.updateData {
            it.copy {
                // Protobuf string setters reject null, so a null token is stored as an empty
                // string.
                this.accessToken = accessToken.orEmpty()
                this.refreshToken = refreshToken.orEmpty()
                this.expireToken = expireToken
            }
        }
    }

    suspend fun setUserData(
        userName: String,
        userFullName: String,
        userId: String,
        userPhoneNumber: String,
        userNationalCode: String,
        isDriver: Boolean,
        isTechnicalManager: Boolean,
    ) {
        // updateData reads, transforms and writes as one atomic step, so concurrent setters each
        // see the previous one's result.
        userPreferences.updateData {
            it.copy {
                this.userName = userName
                this.userFullName = userFullName
                // Parameter and proto names differ here. userId goes to userNameId and
                // userNationalCode goes to userNationalId, and toUserData maps them back as
                // userNameId and nationalId.
                this.userNameId = userId
                this.userPhoneNumber = userPhoneNumber
                this.userNationalId = userNationalCode
                this.isDriver = isDriver
                this.isTechnicalManager = isTechnicalManager
            }
        }
    }

    suspend fun setUserIsLogin(isLogin: Boolean) {
        userPreferences.updateData {
            it.copy { this.userIsLogin = isLogin }
        }
    }

    suspend fun setThemeBrand(themeBrand: ThemeBrand) {
        userPreferences.updateData {
            it.copy {
                // No setter writes THEME_BRAND_UNSPECIFIED, so it appears only in an untouched or
                // cleared store.
                this.themeBrand = when (themeBrand) {
                    ThemeBrand.DEFAULT -> ThemeBrandProto.THEME_BRAND_DEFAULT
                    ThemeBrand.ANDROID -> ThemeBrandProto.THEME_BRAND_ANDROID
                }
            }
        }
    }

    suspend fun setDarkThemeConfig(darkThemeConfig: DarkThemeConfig) {
        userPreferences.updateData {
            it.copy {
                this.darkThemeConfig = when (darkThemeConfig) {
                    DarkThemeConfig.FOLLOW_SYSTEM -> DarkThemeConfigProto.DARK_THEME_CONFIG_FOLLOW_SYSTEM
                    DarkThemeConfig.LIGHT -> DarkThemeConfigProto.DARK_THEME_CONFIG_LIGHT
                    DarkThemeConfig.DARK -> DarkThemeConfigProto.DARK_THEME_CONFIG_DARK
                }
            }
        }
    }

    suspend fun setDynamicColorPreference(useDynamicColor: Boolean) {
        userPreferences.updateData {
            it.copy { this.useDynamicColor = useDynamicColor }
        }
    }

    suspend fun setAppReleaseNoteShow(isShow: Boolean) {
        userPreferences.updateData {
            it.copy { this.appReleaseNoteShow = isShow }
        }
    }

    suspend fun setReleaseNoteAppVersion(currentAppVersion: Int) {
        userPreferences.updateData {
            it.copy { this.appReleaseNoteVersionCode = currentAppVersion }
        }
    }

    /**
     * The three AppUpdateState values map one to one onto proto entries, so a stored state reads
     * back the same through appUpdateState.
     */
    suspend fun setAppNeedForceUpdate(appUpdateState: AppUpdateState) {
        userPreferences.updateData {
            it.copy {
                this.appUpdateState = when (appUpdateState) {
                    AppUpdateState.IsUpdate -> AppUpdateStateProto.IS_UPDATE
                    AppUpdateState.NotUpdate -> AppUpdateStateProto.NOT_UPDATE
                    AppUpdateState.ForceUpdate -> AppUpdateStateProto.FORCE_UPDATE
                }
            }
        }
    }

    /** Wipes every stored preference. */
    suspend fun clearPreferences() {
        // The default instance replaces tokens, the login flag, theme settings and release-note
        // state alike, so every flow above next emits its default-derived value.
        userPreferences.updateData { UserPreferences.getDefaultInstance() }
    }

    private fun UserPreferences.toJwtToken() = JwtToken(
        accessToken = accessToken,
        refreshToken = refreshToken,
        expireToken = expireToken,
    )

    private fun UserPreferences.toUserData() = UserData(
        userFullName = userFullName,
        userPhoneNumber = userPhoneNumber,
        nationalId = userNationalId,
        userNameId = userNameId,
        userName = userName,
        userIsLogin = userIsLogin,
        isDriver = isDriver,
        isTechnicalManager = isTechnicalManager,
        themeBrand = when (themeBrand) {
            // Only THEME_BRAND_ANDROID gives ANDROID. UNSPECIFIED, DEFAULT, UNRECOGNIZED and null
            // all read as DEFAULT, so a fresh store shows the default brand.
            ThemeBrandProto.THEME_BRAND_ANDROID -> ThemeBrand.ANDROID
            ThemeBrandProto.THEME_BRAND_UNSPECIFIED,
            ThemeBrandProto.THEME_BRAND_DEFAULT,
            ThemeBrandProto.UNRECOGNIZED,
            null -> ThemeBrand.DEFAULT
        },
        darkThemeConfig = when (darkThemeConfig) {
            // Only LIGHT and DARK are explicit. Every other value, including UNSPECIFIED, reads as
            // FOLLOW_SYSTEM.
            DarkThemeConfigProto.DARK_THEME_CONFIG_LIGHT -> DarkThemeConfig.LIGHT
            DarkThemeConfigProto.DARK_THEME_CONFIG_DARK -> DarkThemeConfig.DARK
            DarkThemeConfigProto.DARK_THEME_CONFIG_UNSPECIFIED,
            DarkThemeConfigProto.DARK_THEME_CONFIG_FOLLOW_SYSTEM,
            DarkThemeConfigProto.UNRECOGNIZED,
            null -> DarkThemeConfig.FOLLOW_SYSTEM
        },
        useDynamicColor = useDynamicColor,
        shouldHideBottomNav = shouldHideBottomNav,
    )
}
