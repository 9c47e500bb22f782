package com.melnotia.simorgh.core.datastore;

import com.google.protobuf.Internal;

/**
 * <pre>
 * The theme brand the user picked
 * </pre>
 */
public enum ThemeBrandProto
    implements Internal.EnumLite {
  /**
   * <code>THEME_BRAND_UNSPECIFIED = 0;</code>
   */
  THEME_BRAND_UNSPECIFIED(0),
  /**
   * <code>THEME_BRAND_DEFAULT = 1;</code>
   */
  THEME_BRAND_DEFAULT(1),
  /**
   * <code>THEME_BRAND_ANDROID = 2;</code>
   */
  THEME_BRAND_ANDROID(2),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>THEME_BRAND_UNSPECIFIED = 0;</code>
   */
  public static final int THEME_BRAND_UNSPECIFIED_VALUE = 0;
  /**
   * <code>THEME_BRAND_DEFAULT = 1;</code>
   */
  public static final int THEME_BRAND_DEFAULT_VALUE = 1;
  /**
   * <code>THEME_BRAND_ANDROID = 2;</code>
   */
  public static final int THEME_BRAND_ANDROID_VALUE = 2;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      return Internal.throwCannotGetNumberOfUnrecognized();
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static ThemeBrandProto valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ThemeBrandProto forNumber(int value) {
    switch (value) {
      case 0: return THEME_BRAND_UNSPECIFIED;
      case 1: return THEME_BRAND_DEFAULT;
      case 2: return THEME_BRAND_ANDROID;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<ThemeBrandProto>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      ThemeBrandProto> internalValueMap =
        new Internal.EnumLiteMap<ThemeBrandProto>() {
          @Override
          public ThemeBrandProto findValueByNumber(int number) {
            return ThemeBrandProto.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return ThemeBrandProtoVerifier.INSTANCE;
  }

  private static final class ThemeBrandProtoVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier INSTANCE = new ThemeBrandProtoVerifier();
          @Override
          public boolean isInRange(int number) {
            return ThemeBrandProto.forNumber(number) != null;
          }
        };

  private final int value;

  private ThemeBrandProto(int value) {
    this.value = value;
  }
}
