/*
 * Gives a Kotlin builder syntax for the UserPreferences message: userPreferences { } starts from a
 * fresh builder, and copy { } starts from an existing message's builder. Both wrap that builder in
 * a Dsl, run the block against it, then build a new message. Every Dsl property and clear call
 * reads or writes the one wrapped builder, so assignments inside a block take effect in order and
 * the last one to a field wins.
 */
package com.melnotia.simorgh.core.protoDatastore

/**
 * Starts from an empty builder, so any field the block does not assign keeps its default; for
 * example userPreferences { userIsLogin = true } yields a message whose other fields all hold
 * their defaults.
 */
@kotlin.jvm.JvmName("_initializeuserPreferences")
inline fun userPreferences(block: com.melnotia.simorgh.core.protoDatastore.UserPreferencesKt.Dsl.() -> kotlin.Unit): com.melnotia.simorgh.core.protoDatastore.UserPreferences =
  com.melnotia.simorgh.core.protoDatastore.UserPreferencesKt.Dsl._create(com.melnotia.simorgh.core.protoDatastore.UserPreferences.newBuilder()).apply { block() }._build()
/**
 * ```
 * A preference value representing the current user's choice.
 * ```
 */
object UserPreferencesKt {
  // The constructor is private, so a Dsl is made only through _create; the DSL marker stops an
  // inner lambda from calling an outer Dsl's members implicitly when blocks nest.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.melnotia.simorgh.core.protoDatastore.UserPreferences.Builder
  ) {
    companion object {
      /**
       * Published so the public inline functions can call this internal factory from their inlined
       * bodies, and hidden from Java callers by the synthetic flag.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.melnotia.simorgh.core.protoDatastore.UserPreferences.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called after the block runs; it snapshots the builder's current values into a message, so
     * later changes to the builder do not touch the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.melnotia.simorgh.core.protoDatastore.UserPreferences = _builder.build()

    /**
     * ```
     * user is login or not
     * ```
     */
    var userIsLogin: kotlin.Boolean
      @JvmName("getUserIsLogin")
      get() = _builder.getUserIsLogin()
      @JvmName("setUserIsLogin")
      set(value) {
        _builder.setUserIsLogin(value)
      }
    /**
     * ```
     * user is login or not
     * ```
     */
    fun clearUserIsLogin() {
      _builder.clearUserIsLogin()
    }

    /**
     * The token fields are plain strings read straight from the builder; an unset one reads as the
     * field's default, not as null.
     */
    var accessToken: kotlin.String
      @JvmName("getAccessToken")
      get() = _builder.getAccessToken()
      @JvmName("setAccessToken")
      set(value) {
        _builder.setAccessToken(value)
      }
    /**
     * Clearing resets the field to its default value rather than removing it, so the getter still
     * returns a value afterward.
     */
    fun clearAccessToken() {
      _builder.clearAccessToken()
    }

    var refreshToken: kotlin.String
      @JvmName("getRefreshToken")
      get() = _builder.getRefreshToken()
      @JvmName("setRefreshToken")
      set(value) {
        _builder.setRefreshToken(value)
      }
    fun clearRefreshToken() {
      _builder.clearRefreshToken()
    }

    /**
     * Held as an Int, so any expiry value must fit in 32 signed bits, up to 2147483647.
     */
    var expireToken: kotlin.Int
      @JvmName("getExpireToken")
      get() = _builder.getExpireToken()
      @JvmName("setExpireToken")
      set(value) {
        _builder.setExpireToken(value)
      }
    fun clearExpireToken() {
      _builder.clearExpireToken()
    }

    var userFullName: kotlin.String
      @JvmName("getUserFullName")
      get() = _builder.getUserFullName()
      @JvmName("setUserFullName")
      set(value) {
        _builder.setUserFullName(value)
      }
    fun clearUserFullName() {
      _builder.clearUserFullName()
    }

    var userNationalId: kotlin.String
      @JvmName("getUserNationalId")
      get() = _builder.getUserNationalId()
      @JvmName("setUserNationalId")
      set(value) {
        _builder.setUserNationalId(value)
      }
    fun clearUserNationalId() {
      _builder.clearUserNationalId()
    }

    var userPhoneNumber: kotlin.String
      @JvmName("getUserPhoneNumber")
      get() = _builder.getUserPhoneNumber()
      @JvmName("setUserPhoneNumber")
      set(value) {
        _builder.setUserPhoneNumber(value)
      }
    fun clearUserPhoneNumber() {
      _builder.clearUserPhoneNumber()
    }

    var userNameId: kotlin.String
      @JvmName("getUserNameId")
      get() = _builder.getUserNameId()
      @JvmName("setUserNameId")
      set(value) {
        _builder.setUserNameId(value)
      }
    fun clearUserNameId() {
      _builder.clearUserNameId()
    }

    var userName: kotlin.String
      @JvmName("getUserName")
      get() = _builder.getUserName()
      @JvmName("setUserName")
      set(value) {
        _builder.setUserName(value)
      }
    fun clearUserName() {
      _builder.clearUserName()
    }

    var userRole: kotlin.String
      @JvmName("getUserRole")
      get() = _builder.getUserRole()
      @JvmName("setUserRole")
      set(value) {
        _builder.setUserRole(value)
      }
    fun clearUserRole() {
      _builder.clearUserRole()
    }

    /**
     * The enum view of the theme field; it and themeBrandValue share one stored number, so setting
     * either changes what the other returns.
     */
    var themeBrand: com.melnotia.simorgh.core.datastore.ThemeBrandProto
      @JvmName("getThemeBrand")
      get() = _builder.getThemeBrand()
      @JvmName("setThemeBrand")
      set(value) {
        _builder.setThemeBrand(value)
      }
    /**
     * The raw number lets a value pass through even when ThemeBrandProto has no constant for it,
     * which the enum view cannot show as a named constant.
     */
    var themeBrandValue: kotlin.Int
      @JvmName("getThemeBrandValue")
      get() = _builder.getThemeBrandValue()
      @JvmName("setThemeBrandValue")
      set(value) {
        _builder.setThemeBrandValue(value)
      }
    /**
     * One clear call resets both views of the field.
     */
    fun clearThemeBrand() {
      _builder.clearThemeBrand()
    }

    var darkThemeConfig: com.melnotia.simorgh.core.datastore.DarkThemeConfigProto
      @JvmName("getDarkThemeConfig")
      get() = _builder.getDarkThemeConfig()
      @JvmName("setDarkThemeConfig")
      set(value) {
        _builder.setDarkThemeConfig(value)
      }
    /**
     * As with themeBrandValue, reads and writes the number behind darkThemeConfig directly.
     */
    var darkThemeConfigValue: kotlin.Int
      @JvmName("getDarkThemeConfigValue")
      get() = _builder.getDarkThemeConfigValue()
      @JvmName("setDarkThemeConfigValue")
      set(value) {
        _builder.setDarkThemeConfigValue(value)
      }
    fun clearDarkThemeConfig() {
      _builder.clearDarkThemeConfig()
    }

    var appUpdateState: com.melnotia.simorgh.core.datastore.AppUpdateStateProto
      @JvmName("getAppUpdateState")
      get() = _builder.getAppUpdateState()
      @JvmName("setAppUpdateState")
      set(value) {
        _builder.setAppUpdateState(value)
      }
    /**
     * Raw number behind appUpdateState; clearAppUpdateState resets both views together.
     */
    var appUpdateStateValue: kotlin.Int
      @JvmName("getAppUpdateStateValue")
      get() = _builder.getAppUpdateStateValue()
      @JvmName("setAppUpdateStateValue")
      set(value) {
        _builder.setAppUpdateStateValue(value)
      }
    fun clearAppUpdateState() {
      _builder.clearAppUpdateState()
    }

    var appNeedForceUpdate: kotlin.Boolean
      @JvmName("getAppNeedForceUpdate")
      get() = _builder.getAppNeedForceUpdate()
      @JvmName("setAppNeedForceUpdate")
      set(value) {
        _builder.setAppNeedForceUpdate(value)
      }
    fun clearAppNeedForceUpdate() {
      _builder.clearAppNeedForceUpdate()
    }

    var useDynamicColor: kotlin.Boolean
      @JvmName("getUseDynamicColor")
      get() = _builder.getUseDynamicColor()
      @JvmName("setUseDynamicColor")
      set(value) {
        _builder.setUseDynamicColor(value)
      }
    fun clearUseDynamicColor() {
      _builder.clearUseDynamicColor()
    }

    var shouldHideBottomNav: kotlin.Boolean
      @JvmName("getShouldHideBottomNav")
      get() = _builder.getShouldHideBottomNav()
      @JvmName("setShouldHideBottomNav")
      set(value) {
        _builder.setShouldHideBottomNav(value)
      }
    fun clearShouldHideBottomNav() {
      _builder.clearShouldHideBottomNav()
    }

    /**
     * A separate Int field; nothing here ties it to appReleaseNoteShow, so each must be set on its
     * own.
     */
    var appReleaseNoteVersionCode: kotlin.Int
      @JvmName("getAppReleaseNoteVersionCode")
      get() = _builder.getAppReleaseNoteVersionCode()
      @JvmName("setAppReleaseNoteVersionCode")
      set(value) {
        _builder.setAppReleaseNoteVersionCode(value)
      }
    fun clearAppReleaseNoteVersionCode() {
      _builder.clearAppReleaseNoteVersionCode()
    }

    var appReleaseNoteShow: kotlin.Boolean
      @JvmName("getAppReleaseNoteShow")
      get() = _builder.getAppReleaseNoteShow()
      @JvmName("setAppReleaseNoteShow")
      set(value) {
        _builder.setAppReleaseNoteShow(value)
      }
    fun clearAppReleaseNoteShow() {
      _builder.clearAppReleaseNoteShow()
    }

    var isDriver: kotlin.Boolean
      /**
       * The pinned name keeps the Java getter as getIsDriver; without it, a Kotlin property
       * starting with is would get a JVM getter named isDriver.
       */
      @JvmName("getIsDriver")
      get() = _builder.getIsDriver()
      @JvmName("setIsDriver")
      set(value) {
        _builder.setIsDriver(value)
      }
    fun clearIsDriver() {
      _builder.clearIsDriver()
    }

    var isTechnicalManager: kotlin.Boolean
      @JvmName("getIsTechnicalManager")
      get() = _builder.getIsTechnicalManager()
      @JvmName("setIsTechnicalManager")
      set(value) {
        _builder.setIsTechnicalManager(value)
      }
    fun clearIsTechnicalManager() {
      _builder.clearIsTechnicalManager()
    }
  }
}
/**
 * Starts from toBuilder(), so the block changes only the fields it assigns and every other field
 * keeps this message's value; for example prefs.copy { accessToken = t } returns a new message
 * with the same userName and settings, and prefs itself is unchanged.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.melnotia.simorgh.core.protoDatastore.UserPreferences.copy(block: com.melnotia.simorgh.core.protoDatastore.UserPreferencesKt.Dsl.() -> kotlin.Unit): com.melnotia.simorgh.core.protoDatastore.UserPreferences =
  com.melnotia.simorgh.core.protoDatastore.UserPreferencesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
