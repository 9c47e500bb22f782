package com.melnotia.simorgh.core.datastore;

import com.google.protobuf.Internal;

/**
 * <pre>
 * Users can choose between following the device's system setting, or a fixed light or dark mode
 * </pre>
 */
public enum DarkThemeConfigProto
    implements Internal.EnumLite {
  /**
   * <code>DARK_THEME_CONFIG_UNSPECIFIED = 0;</code>
   */
  DARK_THEME_CONFIG_UNSPECIFIED(0),
  /**
   * <code>DARK_THEME_CONFIG_FOLLOW_SYSTEM = 1;</code>
   */
  DARK_THEME_CONFIG_FOLLOW_SYSTEM(1),
  /**
   * <code>DARK_THEME_CONFIG_LIGHT = 2;</code>
   */
  DARK_THEME_CONFIG_LIGHT(2),
  /**
   * <code>DARK_THEME_CONFIG_DARK = 3;</code>
   */
  DARK_THEME_CONFIG_DARK(3),
  /**
   * UNRECOGNIZED covers wire numbers with no named entry; -1 is only a marker and is never written
   * as a wire number.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>DARK_THEME_CONFIG_UNSPECIFIED = 0;</code>
   */
  public static final int DARK_THEME_CONFIG_UNSPECIFIED_VALUE = 0;
  /**
   * <code>DARK_THEME_CONFIG_FOLLOW_SYSTEM = 1;</code>
   */
  public static final int DARK_THEME_CONFIG_FOLLOW_SYSTEM_VALUE = 1;
  /**
   * <code>DARK_THEME_CONFIG_LIGHT = 2;</code>
   */
  public static final int DARK_THEME_CONFIG_LIGHT_VALUE = 2;
  /**
   * <code>DARK_THEME_CONFIG_DARK = 3;</code>
   */
  public static final int DARK_THEME_CONFIG_DARK_VALUE = 3;


  @Override
  public final int getNumber() {
    // Asking UNRECOGNIZED for its number throws rather than returning -1, so the marker cannot be
    // serialized by mistake.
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
  public static DarkThemeConfigProto valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static DarkThemeConfigProto forNumber(int value) {
    switch (value) {
      // Zero maps to DARK_THEME_CONFIG_UNSPECIFIED, the value an unset enum field reads as, so
      // callers must treat it as "no choice made" rather than as light or dark.
      case 0: return DARK_THEME_CONFIG_UNSPECIFIED;
      case 1: return DARK_THEME_CONFIG_FOLLOW_SYSTEM;
      case 2: return DARK_THEME_CONFIG_LIGHT;
      case 3: return DARK_THEME_CONFIG_DARK;
      // Numbers outside 0 to 3 give null, not UNRECOGNIZED; for example, forNumber(4) and
      // forNumber(-1) both return null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<DarkThemeConfigProto>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      DarkThemeConfigProto> internalValueMap =
        new Internal.EnumLiteMap<DarkThemeConfigProto>() {
          @Override
          public DarkThemeConfigProto findValueByNumber(int number) {
            return DarkThemeConfigProto.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return DarkThemeConfigProtoVerifier.INSTANCE;
  }

  private static final class DarkThemeConfigProtoVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier INSTANCE = new DarkThemeConfigProtoVerifier();
          @Override
          public boolean isInRange(int number) {
            // A number is in range only when forNumber maps it to a named entry, so exactly 0, 1,
            // 2 and 3 pass.
            return DarkThemeConfigProto.forNumber(number) != null;
          }
        };

  private final int value;

  private DarkThemeConfigProto(int value) {
    this.value = value;
  }
}
