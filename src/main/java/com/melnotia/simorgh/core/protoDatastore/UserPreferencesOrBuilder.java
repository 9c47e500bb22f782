/*
 * Read-only view of the stored user preferences message, shared by the message and its builder so
 * fields can be read from either. It covers theme and dark-mode choice, release-note and update
 * state, user identity and role flags, and the access and refresh tokens with their expiry value.
 */
package com.melnotia.simorgh.core.protoDatastore;

public interface UserPreferencesOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * For each enum field, the Value getter returns the raw stored number and the typed getter maps
   * that number to an enum constant.
   */
  int getThemeBrandValue();
  com.melnotia.simorgh.core.datastore.ThemeBrandProto getThemeBrand();

  int getDarkThemeConfigValue();
  com.melnotia.simorgh.core.datastore.DarkThemeConfigProto getDarkThemeConfig();

  boolean getAppReleaseNoteShow();

  int getAppReleaseNoteVersionCode();

  boolean getAppNeedForceUpdate();

  int getAppUpdateStateValue();
  com.melnotia.simorgh.core.datastore.AppUpdateStateProto getAppUpdateState();

  java.lang.String getUserNationalId();
  /**
   * Each string field also has a Bytes getter that returns the same text as a UTF-8 ByteString.
   */
  com.google.protobuf.ByteString
      getUserNationalIdBytes();

  java.lang.String getUserName();
  com.google.protobuf.ByteString
      getUserNameBytes();

  java.lang.String getUserFullName();
  com.google.protobuf.ByteString
      getUserFullNameBytes();

  java.lang.String getUserRole();
  com.google.protobuf.ByteString
      getUserRoleBytes();

  java.lang.String getUserPhoneNumber();
  com.google.protobuf.ByteString
      getUserPhoneNumberBytes();

  java.lang.String getUserNameId();
  com.google.protobuf.ByteString
      getUserNameIdBytes();

  boolean getIsDriver();

  boolean getIsTechnicalManager();

  boolean getUserIsLogin();

  boolean getShouldHideBottomNav();

  boolean getUseDynamicColor();

  java.lang.String getAccessToken();
  com.google.protobuf.ByteString
      getAccessTokenBytes();

  int getExpireToken();

  java.lang.String getRefreshToken();
  com.google.protobuf.ByteString
      getRefreshTokenBytes();
}
