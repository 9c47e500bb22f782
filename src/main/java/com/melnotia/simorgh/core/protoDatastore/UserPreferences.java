package com.melnotia.simorgh.core.protoDatastore;

import com.google.protobuf.GeneratedMessageLite;
import com.melnotia.simorgh.core.datastore.AppUpdateStateProto;
import com.melnotia.simorgh.core.datastore.DarkThemeConfigProto;
import com.melnotia.simorgh.core.datastore.ThemeBrandProto;

import java.util.Objects;

public final class UserPreferences extends
    GeneratedMessageLite<UserPreferences, UserPreferences.Builder> implements
    UserPreferencesOrBuilder {
  private UserPreferences() {
    accessToken_ = "";
    refreshToken_ = "";
    userFullName_ = "";
    userNationalId_ = "";
    userPhoneNumber_ = "";
    userNameId_ = "";
    userName_ = "";
    userRole_ = "";
  }
  public static final int USER_IS_LOGIN_FIELD_NUMBER = 2;
  private boolean userIsLogin_;
  /**
   * <code>bool user_is_login = 2;</code>
   * @return The userIsLogin.
   */
  @java.lang.Override
  public boolean getUserIsLogin() {
    return userIsLogin_;
  }
  /**
   * <code>bool user_is_login = 2;</code>
   * @param value The userIsLogin to set.
   */
  private void setUserIsLogin(boolean value) {
    
    userIsLogin_ = value;
  }
  /**
   * <code>bool user_is_login = 2;</code>
   */
  private void clearUserIsLogin() {
    
    userIsLogin_ = false;
  }

  public static final int ACCESS_TOKEN_FIELD_NUMBER = 3;
  private String accessToken_;
  /**
   * <code>string access_token = 3;</code>
   * @return The accessToken.
   */
  @java.lang.Override
  public String getAccessToken() {
    return accessToken_;
  }
  /**
   * <code>string access_token = 3;</code>
   * @return The bytes for accessToken.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAccessTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(accessToken_);
  }
  /**
   * <code>string access_token = 3;</code>
   * @param value The accessToken to set.
   */
  private void setAccessToken(
      String value) {
    Objects.requireNonNull(value);
    
    accessToken_ = value;
  }
  /**
   * <code>string access_token = 3;</code>
   */
  private void clearAccessToken() {
    
    accessToken_ = getDefaultInstance().getAccessToken();
  }
  /**
   * <code>string access_token = 3;</code>
   * @param value The bytes for accessToken to set.
   */
  private void setAccessTokenBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    accessToken_ = value.toStringUtf8();
    
  }

  public static final int REFRESH_TOKEN_FIELD_NUMBER = 4;
  private String refreshToken_;
  /**
   * <code>string refresh_token = 4;</code>
   * @return The refreshToken.
   */
  @java.lang.Override
  public String getRefreshToken() {
    return refreshToken_;
  }
  /**
   * <code>string refresh_token = 4;</code>
   * @return The bytes for refreshToken.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getRefreshTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(refreshToken_);
  }
  /**
   * <code>string refresh_token = 4;</code>
   * @param value The refreshToken to set.
   */
  private void setRefreshToken(
      String value) {
    Objects.requireNonNull(value);
    
    refreshToken_ = value;
  }
  /**
   * <code>string refresh_token = 4;</code>
   */
  private void clearRefreshToken() {
    
    refreshToken_ = getDefaultInstance().getRefreshToken();
  }
  /**
   * <code>string refresh_token = 4;</code>
   * @param value The bytes for refreshToken to set.
   */
  private void setRefreshTokenBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    refreshToken_ = value.toStringUtf8();
    
  }

  public static final int EXPIRE_TOKEN_FIELD_NUMBER = 9;
  private int expireToken_;
  /**
   * <code>int32 expire_token = 9;</code>
   * @return The expireToken.
   */
  @java.lang.Override
  public int getExpireToken() {
    return expireToken_;
  }
  /**
   * <code>int32 expire_token = 9;</code>
   * @param value The expireToken to set.
   */
  private void setExpireToken(int value) {
    
    expireToken_ = value;
  }
  /**
   * <code>int32 expire_token = 9;</code>
   */
  private void clearExpireToken() {
    
    expireToken_ = 0;
  }

  public static final int USER_FULL_NAME_FIELD_NUMBER = 5;
  private String userFullName_;
  /**
   * <code>string user_full_name = 5;</code>
   * @return The userFullName.
   */
  @java.lang.Override
  public String getUserFullName() {
    return userFullName_;
  }
  /**
   * <code>string user_full_name = 5;</code>
   * @return The bytes for userFullName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUserFullNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userFullName_);
  }
  /**
   * <code>string user_full_name = 5;</code>
   * @param value The userFullName to set.
   */
  private void setUserFullName(
      String value) {
    Objects.requireNonNull(value);
    
    userFullName_ = value;
  }
  /**
   * <code>string user_full_name = 5;</code>
   */
  private void clearUserFullName() {
    
    userFullName_ = getDefaultInstance().getUserFullName();
  }
  /**
   * <code>string user_full_name = 5;</code>
   * @param value The bytes for userFullName to set.
   */
  private void setUserFullNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    userFullName_ = value.toStringUtf8();
    
  }

  public static final int USER_NATIONAL_ID_FIELD_NUMBER = 6;
  private String userNationalId_;
  /**
   * <code>string user_national_id = 6;</code>
   * @return The userNationalId.
   */
  @java.lang.Override
  public String getUserNationalId() {
    return userNationalId_;
  }
  /**
   * <code>string user_national_id = 6;</code>
   * @return The bytes for userNationalId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUserNationalIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userNationalId_);
  }
  /**
   * <code>string user_national_id = 6;</code>
   * @param value The userNationalId to set.
   */
  private void setUserNationalId(
      String value) {
    Objects.requireNonNull(value);
    
    userNationalId_ = value;
  }
  /**
   * <code>string user_national_id = 6;</code>
   */
  private void clearUserNationalId() {
    
    userNationalId_ = getDefaultInstance().getUserNationalId();
  }
  /**
   * <code>string user_national_id = 6;</code>
   * @param value The bytes for userNationalId to set.
   */
  private void setUserNationalIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    userNationalId_ = value.toStringUtf8();
    
  }

  public static final int USER_PHONE_NUMBER_FIELD_NUMBER = 7;
  private String userPhoneNumber_;
  /**
   * <code>string user_phone_number = 7;</code>
   * @return The userPhoneNumber.
   */
  @java.lang.Override
  public String getUserPhoneNumber() {
    return userPhoneNumber_;
  }
  /**
   * <code>string user_phone_number = 7;</code>
   * @return The bytes for userPhoneNumber.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUserPhoneNumberBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userPhoneNumber_);
  }
  /**
   * <code>string user_phone_number = 7;</code>
   * @param value The userPhoneNumber to set.
   */
  private void setUserPhoneNumber(
      String value) {
    Objects.requireNonNull(value);
    
    userPhoneNumber_ = value;
  }
  /**
   * <code>string user_phone_number = 7;</code>
   */
  private void clearUserPhoneNumber() {
    
    userPhoneNumber_ = getDefaultInstance().getUserPhoneNumber();
  }
  /**
   * <code>string user_phone_number = 7;</code>
   * @param value The bytes for userPhoneNumber to set.
   */
  private void setUserPhoneNumberBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    userPhoneNumber_ = value.toStringUtf8();
    
  }

  public static final int USER_NAME_ID_FIELD_NUMBER = 8;
  private String userNameId_;
  /**
   * <code>string user_name_id = 8;</code>
   * @return The userNameId.
   */
  @java.lang.Override
  public String getUserNameId() {
    return userNameId_;
  }
  /**
   * <code>string user_name_id = 8;</code>
   * @return The bytes for userNameId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUserNameIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userNameId_);
  }
  /**
   * <code>string user_name_id = 8;</code>
   * @param value The userNameId to set.
   */
  private void setUserNameId(
      String value) {
    Objects.requireNonNull(value);
    
    userNameId_ = value;
  }
  /**
   * <code>string user_name_id = 8;</code>
   */
  private void clearUserNameId() {
    
    userNameId_ = getDefaultInstance().getUserNameId();
  }
  /**
   * <code>string user_name_id = 8;</code>
   * @param value The bytes for userNameId to set.
   */
  private void setUserNameIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    userNameId_ = value.toStringUtf8();
    
  }

  public static final int USER_NAME_FIELD_NUMBER = 10;
  private String userName_;
  /**
   * <code>string user_name = 10;</code>
   * @return The userName.
   */
  @java.lang.Override
  public String getUserName() {
    return userName_;
  }
  /**
   * <code>string user_name = 10;</code>
   * @return The bytes for userName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUserNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userName_);
  }
  /**
   * <code>string user_name = 10;</code>
   * @param value The userName to set.
   */
  private void setUserName(
      String value) {
    Objects.requireNonNull(value);
    
    userName_ = value;
  }
  /**
   * <code>string user_name = 10;</code>
   */
  private void clearUserName() {
    
    userName_ = getDefaultInstance().getUserName();
  }
  /**
   * <code>string user_name = 10;</code>
   * @param value The bytes for userName to set.
   */
  private void setUserNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    userName_ = value.toStringUtf8();
    
  }

  public static final int THEME_BRAND_FIELD_NUMBER = 11;
  private int themeBrand_;
  /**
   * <code>ThemeBrandProto theme_brand = 11;</code>
   * @return The enum numeric value on the wire for themeBrand.
   */
  @java.lang.Override
  public int getThemeBrandValue() {
    return themeBrand_;
  }
  /**
   * <code>ThemeBrandProto theme_brand = 11;</code>
   * @return The themeBrand.
   */
  @java.lang.Override
  public ThemeBrandProto getThemeBrand() {
    ThemeBrandProto result = ThemeBrandProto.forNumber(themeBrand_);
    return result == null ? ThemeBrandProto.UNRECOGNIZED : result;
  }
  /**
   * <code>ThemeBrandProto theme_brand = 11;</code>
   * @param value The enum numeric value on the wire for themeBrand to set.
   */
  private void setThemeBrandValue(int value) {
      themeBrand_ = value;
  }
  /**
   * <code>ThemeBrandProto theme_brand = 11;</code>
   * @param value The themeBrand to set.
   */
  private void setThemeBrand(ThemeBrandProto value) {
    themeBrand_ = value.getNumber();
    
  }
  /**
   * <code>ThemeBrandProto theme_brand = 11;</code>
   */
  private void clearThemeBrand() {
    
    themeBrand_ = 0;
  }

  public static final int DARK_THEME_CONFIG_FIELD_NUMBER = 12;
  private int darkThemeConfig_;
  /**
   * <code>DarkThemeConfigProto dark_theme_config = 12;</code>
   * @return The enum numeric value on the wire for darkThemeConfig.
   */
  @java.lang.Override
  public int getDarkThemeConfigValue() {
    return darkThemeConfig_;
  }
  /**
   * <code>DarkThemeConfigProto dark_theme_config = 12;</code>
   * @return The darkThemeConfig.
   */
  @java.lang.Override
  public DarkThemeConfigProto getDarkThemeConfig() {
    DarkThemeConfigProto result = DarkThemeConfigProto.forNumber(darkThemeConfig_);
    return result == null ? DarkThemeConfigProto.UNRECOGNIZED : result;
  }
  /**
   * <code>DarkThemeConfigProto dark_theme_config = 12;</code>
   * @param value The enum numeric value on the wire for darkThemeConfig to set.
   */
  private void setDarkThemeConfigValue(int value) {
      darkThemeConfig_ = value;
  }
  /**
   * <code>DarkThemeConfigProto dark_theme_config = 12;</code>
   * @param value The darkThemeConfig to set.
   */
  private void setDarkThemeConfig(DarkThemeConfigProto value) {
    darkThemeConfig_ = value.getNumber();
    
  }
  /**
   * <code>DarkThemeConfigProto dark_theme_config = 12;</code>
   */
  private void clearDarkThemeConfig() {
    
    darkThemeConfig_ = 0;
  }

  public static final int USER_ROLE_FIELD_NUMBER = 13;
  private String userRole_;
  /**
   * <code>string user_role = 13;</code>
   * @return The userRole.
   */
  @java.lang.Override
  public String getUserRole() {
    return userRole_;
  }
  /**
   * <code>string user_role = 13;</code>
   * @return The bytes for userRole.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUserRoleBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userRole_);
  }
  /**
   * <code>string user_role = 13;</code>
   * @param value The userRole to set.
   */
  private void setUserRole(
      String value) {
    Objects.requireNonNull(value);
    
    userRole_ = value;
  }
  /**
   * <code>string user_role = 13;</code>
   */
  private void clearUserRole() {
    
    userRole_ = getDefaultInstance().getUserRole();
  }
  /**
   * <code>string user_role = 13;</code>
   * @param value The bytes for userRole to set.
   */
  private void setUserRoleBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    userRole_ = value.toStringUtf8();
    
  }

  public static final int APP_UPDATE_STATE_FIELD_NUMBER = 19;
  private int appUpdateState_;
  /**
   * <code>AppUpdateStateProto app_update_state = 19;</code>
   * @return The enum numeric value on the wire for appUpdateState.
   */
  @java.lang.Override
  public int getAppUpdateStateValue() {
    return appUpdateState_;
  }
  /**
   * <code>AppUpdateStateProto app_update_state = 19;</code>
   * @return The appUpdateState.
   */
  @java.lang.Override
  public AppUpdateStateProto getAppUpdateState() {
    AppUpdateStateProto result = AppUpdateStateProto.forNumber(appUpdateState_);
    return result == null ? AppUpdateStateProto.UNRECOGNIZED : result;
  }
  /**
   * <code>AppUpdateStateProto app_update_state = 19;</code>
   * @param value The enum numeric value on the wire for appUpdateState to set.
   */
  private void setAppUpdateStateValue(int value) {
      appUpdateState_ = value;
  }
  /**
   * <code>AppUpdateStateProto app_update_state = 19;</code>
   * @param value The appUpdateState to set.
   */
  private void setAppUpdateState(AppUpdateStateProto value) {
    appUpdateState_ = value.getNumber();
    
  }
  /**
   * <code>AppUpdateStateProto app_update_state = 19;</code>
   */
  private void clearAppUpdateState() {
    
    appUpdateState_ = 0;
  }

  public static final int APP_NEED_FORCE_UPDATE_FIELD_NUMBER = 14;
  private boolean appNeedForceUpdate_;
  /**
   * <code>bool app_need_force_update = 14;</code>
   * @return The appNeedForceUpdate.
   */
  @java.lang.Override
  public boolean getAppNeedForceUpdate() {
    return appNeedForceUpdate_;
  }
  /**
   * <code>bool app_need_force_update = 14;</code>
   * @param value The appNeedForceUpdate to set.
   */
  private void setAppNeedForceUpdate(boolean value) {
    
    appNeedForceUpdate_ = value;
  }
  /**
   * <code>bool app_need_force_update = 14;</code>
   */
  private void clearAppNeedForceUpdate() {
    
    appNeedForceUpdate_ = false;
  }

  public static final int USE_DYNAMIC_COLOR_FIELD_NUMBER = 15;
  private boolean useDynamicColor_;
  /**
   * <code>bool use_dynamic_color = 15;</code>
   * @return The useDynamicColor.
   */
  @java.lang.Override
  public boolean getUseDynamicColor() {
    return useDynamicColor_;
  }
  /**
   * <code>bool use_dynamic_color = 15;</code>
   * @param value The useDynamicColor to set.
   */
  private void setUseDynamicColor(boolean value) {
    
    useDynamicColor_ = value;
  }
  /**
   * <code>bool use_dynamic_color = 15;</code>
   */
  private void clearUseDynamicColor() {
    
    useDynamicColor_ = false;
  }

  public static final int SHOULD_HIDE_BOTTOM_NAV_FIELD_NUMBER = 16;
  private boolean shouldHideBottomNav_;
  /**
   * <code>bool should_hide_bottom_nav = 16;</code>
   * @return The shouldHideBottomNav.
   */
  @java.lang.Override
  public boolean getShouldHideBottomNav() {
    return shouldHideBottomNav_;
  }
  /**
   * <code>bool should_hide_bottom_nav = 16;</code>
   * @param value The shouldHideBottomNav to set.
   */
  private void setShouldHideBottomNav(boolean value) {
    
    shouldHideBottomNav_ = value;
  }
  /**
   * <code>bool should_hide_bottom_nav = 16;</code>
   */
  private void clearShouldHideBottomNav() {
    
    shouldHideBottomNav_ = false;
  }

  public static final int APP_RELEASE_NOTE_VERSION_CODE_FIELD_NUMBER = 17;
  private int appReleaseNoteVersionCode_;
  /**
   * <code>int32 app_release_note_version_code = 17;</code>
   * @return The appReleaseNoteVersionCode.
   */
  @java.lang.Override
  public int getAppReleaseNoteVersionCode() {
    return appReleaseNoteVersionCode_;
  }
  /**
   * <code>int32 app_release_note_version_code = 17;</code>
   * @param value The appReleaseNoteVersionCode to set.
   */
  private void setAppReleaseNoteVersionCode(int value) {
    
    appReleaseNoteVersionCode_ = value;
  }
  /**
   * <code>int32 app_release_note_version_code = 17;</code>
   */
  private void clearAppReleaseNoteVersionCode() {
    
    appReleaseNoteVersionCode_ = 0;
  }

  public static final int APP_RELEASE_NOTE_SHOW_FIELD_NUMBER = 18;
  private boolean appReleaseNoteShow_;
  /**
   * <code>bool app_release_note_show = 18;</code>
   * @return The appReleaseNoteShow.
   */
  @java.lang.Override
  public boolean getAppReleaseNoteShow() {
    return appReleaseNoteShow_;
  }
  /**
   * <code>bool app_release_note_show = 18;</code>
   * @param value The appReleaseNoteShow to set.
   */
  private void setAppReleaseNoteShow(boolean value) {
    
    appReleaseNoteShow_ = value;
  }
  /**
   * <code>bool app_release_note_show = 18;</code>
   */
  private void clearAppReleaseNoteShow() {
    
    appReleaseNoteShow_ = false;
  }

  public static final int IS_DRIVER_FIELD_NUMBER = 20;
  private boolean isDriver_;
  /**
   * <code>bool is_driver = 20;</code>
   * @return The isDriver.
   */
  @java.lang.Override
  public boolean getIsDriver() {
    return isDriver_;
  }
  /**
   * <code>bool is_driver = 20;</code>
   * @param value The isDriver to set.
   */
  private void setIsDriver(boolean value) {
    
    isDriver_ = value;
  }
  /**
   * <code>bool is_driver = 20;</code>
   */
  private void clearIsDriver() {
    
    isDriver_ = false;
  }

  public static final int IS_TECHNICAL_MANAGER_FIELD_NUMBER = 21;
  private boolean isTechnicalManager_;
  /**
   * <code>bool is_technical_manager = 21;</code>
   * @return The isTechnicalManager.
   */
  @java.lang.Override
  public boolean getIsTechnicalManager() {
    return isTechnicalManager_;
  }
  /**
   * <code>bool is_technical_manager = 21;</code>
   * @param value The isTechnicalManager to set.
   */
  private void setIsTechnicalManager(boolean value) {
    
    isTechnicalManager_ = value;
  }
  /**
   * <code>bool is_technical_manager = 21;</code>
   */
  private void clearIsTechnicalManager() {
    
    isTechnicalManager_ = false;
  }

  public static UserPreferences parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UserPreferences parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserPreferences parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UserPreferences parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserPreferences parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UserPreferences parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserPreferences parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static UserPreferences parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserPreferences parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UserPreferences parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserPreferences parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static UserPreferences parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(UserPreferences prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        UserPreferences, Builder> implements
      UserPreferencesOrBuilder {
    // Construct using com.melnotia.simorgh.core.protoDatastore.UserPreferences.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>bool user_is_login = 2;</code>
     * @return The userIsLogin.
     */
    @java.lang.Override
    public boolean getUserIsLogin() {
      return instance.getUserIsLogin();
    }
    /**
     * <code>bool user_is_login = 2;</code>
     * @param value The userIsLogin to set.
     */
    public Builder setUserIsLogin(boolean value) {
      copyOnWrite();
      instance.setUserIsLogin(value);
      return this;
    }
    /**
     * <code>bool user_is_login = 2;</code>
     */
    public Builder clearUserIsLogin() {
      copyOnWrite();
      instance.clearUserIsLogin();
      return this;
    }

    /**
     * <code>string access_token = 3;</code>
     * @return The accessToken.
     */
    @java.lang.Override
    public String getAccessToken() {
      return instance.getAccessToken();
    }
    /**
     * <code>string access_token = 3;</code>
     * @return The bytes for accessToken.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAccessTokenBytes() {
      return instance.getAccessTokenBytes();
    }
    /**
     * <code>string access_token = 3;</code>
     * @param value The accessToken to set.
     */
    public Builder setAccessToken(
        String value) {
      copyOnWrite();
      instance.setAccessToken(value);
      return this;
    }
    /**
     * <code>string access_token = 3;</code>
     */
    public Builder clearAccessToken() {
      copyOnWrite();
      instance.clearAccessToken();
      return this;
    }
    /**
     * <code>string access_token = 3;</code>
     * @param value The bytes for accessToken to set.
     */
    public Builder setAccessTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAccessTokenBytes(value);
      return this;
    }

    /**
     * <code>string refresh_token = 4;</code>
     * @return The refreshToken.
     */
    @java.lang.Override
    public String getRefreshToken() {
      return instance.getRefreshToken();
    }
    /**
     * <code>string refresh_token = 4;</code>
     * @return The bytes for refreshToken.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRefreshTokenBytes() {
      return instance.getRefreshTokenBytes();
    }
    /**
     * <code>string refresh_token = 4;</code>
     * @param value The refreshToken to set.
     */
    public Builder setRefreshToken(
        String value) {
      copyOnWrite();
      instance.setRefreshToken(value);
      return this;
    }
    /**
     * <code>string refresh_token = 4;</code>
     */
    public Builder clearRefreshToken() {
      copyOnWrite();
      instance.clearRefreshToken();
      return this;
    }
    /**
     * <code>string refresh_token = 4;</code>
     * @param value The bytes for refreshToken to set.
     */
    public Builder setRefreshTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRefreshTokenBytes(value);
      return this;
    }

    /**
     * <code>int32 expire_token = 9;</code>
     * @return The expireToken.
     */
    @java.lang.Override
    public int getExpireToken() {
      return instance.getExpireToken();
    }
    /**
     * <code>int32 expire_token = 9;</code>
     * @param value The expireToken to set.
     */
    public Builder setExpireToken(int value) {
      copyOnWrite();
      instance.setExpireToken(value);
      return this;
    }
    /**
     * <code>int32 expire_token = 9;</code>
     */
    public Builder clearExpireToken() {
      copyOnWrite();
      instance.clearExpireToken();
      return this;
    }

    /**
     * <code>string user_full_name = 5;</code>
     * @return The userFullName.
     */
    @java.lang.Override
    public String getUserFullName() {
      return instance.getUserFullName();
    }
    /**
     * <code>string user_full_name = 5;</code>
     * @return The bytes for userFullName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserFullNameBytes() {
      return instance.getUserFullNameBytes();
    }
    /**
     * <code>string user_full_name = 5;</code>
     * @param value The userFullName to set.
     */
    public Builder setUserFullName(
        String value) {
      copyOnWrite();
      instance.setUserFullName(value);
      return this;
    }
    /**
     * <code>string user_full_name = 5;</code>
     */
    public Builder clearUserFullName() {
      copyOnWrite();
      instance.clearUserFullName();
      return this;
    }
    /**
     * <code>string user_full_name = 5;</code>
     * @param value The bytes for userFullName to set.
     */
    public Builder setUserFullNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserFullNameBytes(value);
      return this;
    }

    /**
     * <code>string user_national_id = 6;</code>
     * @return The userNationalId.
     */
    @java.lang.Override
    public String getUserNationalId() {
      return instance.getUserNationalId();
    }
    /**
     * <code>string user_national_id = 6;</code>
     * @return The bytes for userNationalId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserNationalIdBytes() {
      return instance.getUserNationalIdBytes();
    }
    /**
     * <code>string user_national_id = 6;</code>
     * @param value The userNationalId to set.
     */
    public Builder setUserNationalId(
        String value) {
      copyOnWrite();
      instance.setUserNationalId(value);
      return this;
    }
    /**
     * <code>string user_national_id = 6;</code>
     */
    public Builder clearUserNationalId() {
      copyOnWrite();
      instance.clearUserNationalId();
      return this;
    }
    /**
     * <code>string user_national_id = 6;</code>
     * @param value The bytes for userNationalId to set.
     */
    public Builder setUserNationalIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserNationalIdBytes(value);
      return this;
    }

    /**
     * <code>string user_phone_number = 7;</code>
     * @return The userPhoneNumber.
     */
    @java.lang.Override
    public String getUserPhoneNumber() {
      return instance.getUserPhoneNumber();
    }
    /**
     * <code>string user_phone_number = 7;</code>
     * @return The bytes for userPhoneNumber.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserPhoneNumberBytes() {
      return instance.getUserPhoneNumberBytes();
    }
    /**
     * <code>string user_phone_number = 7;</code>
     * @param value The userPhoneNumber to set.
     */
    public Builder setUserPhoneNumber(
        String value) {
      copyOnWrite();
      instance.setUserPhoneNumber(value);
      return this;
    }
    /**
     * <code>string user_phone_number = 7;</code>
     */
    public Builder clearUserPhoneNumber() {
      copyOnWrite();
      instance.clearUserPhoneNumber();
      return this;
    }
    /**
     * <code>string user_phone_number = 7;</code>
     * @param value The bytes for userPhoneNumber to set.
     */
    public Builder setUserPhoneNumberBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserPhoneNumberBytes(value);
      return this;
    }

    /**
     * <code>string user_name_id = 8;</code>
     * @return The userNameId.
     */
    @java.lang.Override
    public String getUserNameId() {
      return instance.getUserNameId();
    }
    /**
     * <code>string user_name_id = 8;</code>
     * @return The bytes for userNameId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserNameIdBytes() {
      return instance.getUserNameIdBytes();
    }
    /**
     * <code>string user_name_id = 8;</code>
     * @param value The userNameId to set.
     */
    public Builder setUserNameId(
        String value) {
      copyOnWrite();
      instance.setUserNameId(value);
      return this;
    }
    /**
     * <code>string user_name_id = 8;</code>
     */
    public Builder clearUserNameId() {
      copyOnWrite();
      instance.clearUserNameId();
      return this;
    }
    /**
     * <code>string user_name_id = 8;</code>
     * @param value The bytes for userNameId to set.
     */
    public Builder setUserNameIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserNameIdBytes(value);
      return this;
    }

    /**
     * <code>string user_name = 10;</code>
     * @return The userName.
     */
    @java.lang.Override
    public String getUserName() {
      return instance.getUserName();
    }
    /**
     * <code>string user_name = 10;</code>
     * @return The bytes for userName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserNameBytes() {
      return instance.getUserNameBytes();
    }
    /**
     * <code>string user_name = 10;</code>
     * @param value The userName to set.
     */
    public Builder setUserName(
        String value) {
      copyOnWrite();
      instance.setUserName(value);
      return this;
    }
    /**
     * <code>string user_name = 10;</code>
     */
    public Builder clearUserName() {
      copyOnWrite();
      instance.clearUserName();
      return this;
    }
    /**
     * <code>string user_name = 10;</code>
     * @param value The bytes for userName to set.
     */
    public Builder setUserNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserNameBytes(value);
      return this;
    }

    /**
     * <code>ThemeBrandProto theme_brand = 11;</code>
     * @return The enum numeric value on the wire for themeBrand.
     */
    @java.lang.Override
    public int getThemeBrandValue() {
      return instance.getThemeBrandValue();
    }
    /**
     * <code>ThemeBrandProto theme_brand = 11;</code>
     * @param value The enum numeric value on the wire for themeBrand to set.
     * @return This builder for chaining.
     */
    public Builder setThemeBrandValue(int value) {
      copyOnWrite();
      instance.setThemeBrandValue(value);
      return this;
    }
    /**
     * <code>ThemeBrandProto theme_brand = 11;</code>
     * @return The themeBrand.
     */
    @java.lang.Override
    public ThemeBrandProto getThemeBrand() {
      return instance.getThemeBrand();
    }
    /**
     * <code>ThemeBrandProto theme_brand = 11;</code>
     * @param value The themeBrand to set.
     * @return This builder for chaining.
     */
    public Builder setThemeBrand(ThemeBrandProto value) {
      copyOnWrite();
      instance.setThemeBrand(value);
      return this;
    }
    /**
     * <code>ThemeBrandProto theme_brand = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearThemeBrand() {
      copyOnWrite();
      instance.clearThemeBrand();
      return this;
    }

    /**
     * <code>DarkThemeConfigProto dark_theme_config = 12;</code>
     * @return The enum numeric value on the wire for darkThemeConfig.
     */
    @java.lang.Override
    public int getDarkThemeConfigValue() {
      return instance.getDarkThemeConfigValue();
    }
    /**
     * <code>DarkThemeConfigProto dark_theme_config = 12;</code>
     * @param value The enum numeric value on the wire for darkThemeConfig to set.
     * @return This builder for chaining.
     */
    public Builder setDarkThemeConfigValue(int value) {
      copyOnWrite();
      instance.setDarkThemeConfigValue(value);
      return this;
    }
    /**
     * <code>DarkThemeConfigProto dark_theme_config = 12;</code>
     * @return The darkThemeConfig.
     */
    @java.lang.Override
    public DarkThemeConfigProto getDarkThemeConfig() {
      return instance.getDarkThemeConfig();
    }
    /**
     * <code>DarkThemeConfigProto dark_theme_config = 12;</code>
     * @param value The darkThemeConfig to set.
     * @return This builder for chaining.
     */
    public Builder setDarkThemeConfig(DarkThemeConfigProto value) {
      copyOnWrite();
      instance.setDarkThemeConfig(value);
      return this;
    }
    /**
     * <code>DarkThemeConfigProto dark_theme_config = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearDarkThemeConfig() {
      copyOnWrite();
      instance.clearDarkThemeConfig();
      return this;
    }

    /**
     * <code>string user_role = 13;</code>
     * @return The userRole.
     */
    @java.lang.Override
    public String getUserRole() {
      return instance.getUserRole();
    }
    /**
     * <code>string user_role = 13;</code>
     * @return The bytes for userRole.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserRoleBytes() {
      return instance.getUserRoleBytes();
    }
    /**
     * <code>string user_role = 13;</code>
     * @param value The userRole to set.
     */
    public Builder setUserRole(
        String value) {
      copyOnWrite();
      instance.setUserRole(value);
      return this;
    }
    /**
     * <code>string user_role = 13;</code>
     */
    public Builder clearUserRole() {
      copyOnWrite();
      instance.clearUserRole();
      return this;
    }
    /**
     * <code>string user_role = 13;</code>
     * @param value The bytes for userRole to set.
     */
    public Builder setUserRoleBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserRoleBytes(value);
      return this;
    }

    /**
     * <code>AppUpdateStateProto app_update_state = 19;</code>
     * @return The enum numeric value on the wire for appUpdateState.
     */
    @java.lang.Override
    public int getAppUpdateStateValue() {
      return instance.getAppUpdateStateValue();
    }
    /**
     * <code>AppUpdateStateProto app_update_state = 19;</code>
     * @param value The enum numeric value on the wire for appUpdateState to set.
     * @return This builder for chaining.
     */
    public Builder setAppUpdateStateValue(int value) {
      copyOnWrite();
      instance.setAppUpdateStateValue(value);
      return this;
    }
    /**
     * <code>AppUpdateStateProto app_update_state = 19;</code>
     * @return The appUpdateState.
     */
    @java.lang.Override
    public AppUpdateStateProto getAppUpdateState() {
      return instance.getAppUpdateState();
    }
    /**
     * <code>AppUpdateStateProto app_update_state = 19;</code>
     * @param value The appUpdateState to set.
     * @return This builder for chaining.
     */
    public Builder setAppUpdateState(AppUpdateStateProto value) {
      copyOnWrite();
      instance.setAppUpdateState(value);
      return this;
    }
    /**
     * <code>AppUpdateStateProto app_update_state = 19;</code>
     * @return This builder for chaining.
     */
    public Builder clearAppUpdateState() {
      copyOnWrite();
      instance.clearAppUpdateState();
      return this;
    }

    /**
     * <code>bool app_need_force_update = 14;</code>
     * @return The appNeedForceUpdate.
     */
    @java.lang.Override
    public boolean getAppNeedForceUpdate() {
      return instance.getAppNeedForceUpdate();
    }
    /**
     * <code>bool app_need_force_update = 14;</code>
     * @param value The appNeedForceUpdate to set.
     */
    public Builder setAppNeedForceUpdate(boolean value) {
      copyOnWrite();
      instance.setAppNeedForceUpdate(value);
      return this;
    }
    /**
     * <code>bool app_need_force_update = 14;</code>
     */
    public Builder clearAppNeedForceUpdate() {
      copyOnWrite();
      instance.clearAppNeedForceUpdate();
      return this;
    }

    /**
     * <code>bool use_dynamic_color = 15;</code>
     * @return The useDynamicColor.
     */
    @java.lang.Override
    public boolean getUseDynamicColor() {
      return instance.getUseDynamicColor();
    }
    /**
     * <code>bool use_dynamic_color = 15;</code>
     * @param value The useDynamicColor to set.
     */
    public Builder setUseDynamicColor(boolean value) {
      copyOnWrite();
      instance.setUseDynamicColor(value);
      return this;
    }
    /**
     * <code>bool use_dynamic_color = 15;</code>
     */
    public Builder clearUseDynamicColor() {
      copyOnWrite();
      instance.clearUseDynamicColor();
      return this;
    }

    /**
     * <code>bool should_hide_bottom_nav = 16;</code>
     * @return The shouldHideBottomNav.
     */
    @java.lang.Override
    public boolean getShouldHideBottomNav() {
      return instance.getShouldHideBottomNav();
    }
    /**
     * <code>bool should_hide_bottom_nav = 16;</code>
     * @param value The shouldHideBottomNav to set.
     */
    public Builder setShouldHideBottomNav(boolean value) {
      copyOnWrite();
      instance.setShouldHideBottomNav(value);
      return this;
    }
    /**
     * <code>bool should_hide_bottom_nav = 16;</code>
     */
    public Builder clearShouldHideBottomNav() {
      copyOnWrite();
      instance.clearShouldHideBottomNav();
      return this;
    }

    /**
     * <code>int32 app_release_note_version_code = 17;</code>
     * @return The appReleaseNoteVersionCode.
     */
    @java.lang.Override
    public int getAppReleaseNoteVersionCode() {
      return instance.getAppReleaseNoteVersionCode();
    }
    /**
     * <code>int32 app_release_note_version_code = 17;</code>
     * @param value The appReleaseNoteVersionCode to set.
     */
    public Builder setAppReleaseNoteVersionCode(int value) {
      copyOnWrite();
      instance.setAppReleaseNoteVersionCode(value);
      return this;
    }
    /**
     * <code>int32 app_release_note_version_code = 17;</code>
     */
    public Builder clearAppReleaseNoteVersionCode() {
      copyOnWrite();
      instance.clearAppReleaseNoteVersionCode();
      return this;
    }

    /**
     * <code>bool app_release_note_show = 18;</code>
     * @return The appReleaseNoteShow.
     */
    @java.lang.Override
    public boolean getAppReleaseNoteShow() {
      return instance.getAppReleaseNoteShow();
    }
    /**
     * <code>bool app_release_note_show = 18;</code>
     * @param value The appReleaseNoteShow to set.
     */
    public Builder setAppReleaseNoteShow(boolean value) {
      copyOnWrite();
      instance.setAppReleaseNoteShow(value);
      return this;
    }
    /**
     * <code>bool app_release_note_show = 18;</code>
     */
    public Builder clearAppReleaseNoteShow() {
      copyOnWrite();
      instance.clearAppReleaseNoteShow();
      return this;
    }

    /**
     * <code>bool is_driver = 20;</code>
     * @return The isDriver.
     */
    @java.lang.Override
    public boolean getIsDriver() {
      return instance.getIsDriver();
    }
    /**
     * <code>bool is_driver = 20;</code>
     * @param value The isDriver to set.
     */
    public Builder setIsDriver(boolean value) {
      copyOnWrite();
      instance.setIsDriver(value);
      return this;
    }
    /**
     * <code>bool is_driver = 20;</code>
     */
    public Builder clearIsDriver() {
      copyOnWrite();
      instance.clearIsDriver();
      return this;
    }

    /**
     * <code>bool is_technical_manager = 21;</code>
     * @return The isTechnicalManager.
     */
    @java.lang.Override
    public boolean getIsTechnicalManager() {
      return instance.getIsTechnicalManager();
    }
    /**
     * <code>bool is_technical_manager = 21;</code>
     * @param value The isTechnicalManager to set.
     */
    public Builder setIsTechnicalManager(boolean value) {
      copyOnWrite();
      instance.setIsTechnicalManager(value);
      return this;
    }
    /**
     * <code>bool is_technical_manager = 21;</code>
     */
    public Builder clearIsTechnicalManager() {
      copyOnWrite();
      instance.clearIsTechnicalManager();
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UserPreferences();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "userIsLogin_",
            "accessToken_",
            "refreshToken_",
            "userFullName_",
            "userNationalId_",
            "userPhoneNumber_",
            "userNameId_",
            "expireToken_",
            "userName_",
            "themeBrand_",
            "darkThemeConfig_",
            "userRole_",
            "appNeedForceUpdate_",
            "useDynamicColor_",
            "shouldHideBottomNav_",
            "appReleaseNoteVersionCode_",
            "appReleaseNoteShow_",
            "appUpdateState_",
            "isDriver_",
            "isTechnicalManager_",
          };
          String info =
              "\u0000\u0014\u0000\u0000\u0002\u0015\u0014\u0000\u0000\u0000\u0002\u0007\u0003" +
              "\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0004\n\u0208\u000b" +
              "\f\f\f\r\u0208\u000e\u0007\u000f\u0007\u0010\u0007\u0011\u0004\u0012\u0007\u0013" +
              "\f\u0014\u0007\u0015\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<UserPreferences> parser = PARSER;
        if (parser == null) {
          synchronized (UserPreferences.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<UserPreferences>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    default: {
      throw null;
    }
    }
  }


  private static final UserPreferences DEFAULT_INSTANCE;
  static {
    UserPreferences defaultInstance = new UserPreferences();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      UserPreferences.class, defaultInstance);
  }

  public static UserPreferences getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<UserPreferences> PARSER;

  public static com.google.protobuf.Parser<UserPreferences> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
