package com.melnotia.simorgh.core.datastore;

import com.google.protobuf.Internal;

/**
 * <pre>
 * An enum which defines the app update state.
 * </pre>
 */
public enum AppUpdateStateProto
    implements Internal.EnumLite {
  /**
   * <code>IS_UPDATE = 0;</code>
   */
  IS_UPDATE(0),
  /**
   * <code>NOT_UPDATE = 1;</code>
   */
  NOT_UPDATE(1),
  /**
   * <code>FORCE_UPDATE = 2;</code>
   */
  FORCE_UPDATE(2),
  /**
   * UNRECOGNIZED stands for any wire number with no named entry; -1 is only a marker and never a
   * real wire number.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>IS_UPDATE = 0;</code>
   */
  public static final int IS_UPDATE_VALUE = 0;
  /**
   * <code>NOT_UPDATE = 1;</code>
   */
  public static final int NOT_UPDATE_VALUE = 1;
  /**
   * <code>FORCE_UPDATE = 2;</code>
   */
  public static final int FORCE_UPDATE_VALUE = 2;


  @Override
  public final int getNumber() {
    // Asking UNRECOGNIZED for its number throws instead of returning -1, so -1 cannot be written
    // out as a value.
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
  public static AppUpdateStateProto valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static AppUpdateStateProto forNumber(int value) {
    switch (value) {
      case 0: return IS_UPDATE;
      case 1: return NOT_UPDATE;
      case 2: return FORCE_UPDATE;
      // An unknown number gives null, not UNRECOGNIZED, so callers must check for null; for
      // example, forNumber(3) returns null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<AppUpdateStateProto>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      AppUpdateStateProto> internalValueMap =
        new Internal.EnumLiteMap<AppUpdateStateProto>() {
          @Override
          public AppUpdateStateProto findValueByNumber(int number) {
            return AppUpdateStateProto.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return AppUpdateStateProtoVerifier.INSTANCE;
  }

  private static final class AppUpdateStateProtoVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier INSTANCE = new AppUpdateStateProtoVerifier();
          @Override
          public boolean isInRange(int number) {
            // A number is in range only when forNumber maps it to a named entry: 0, 1 and 2 pass,
            // while 3 and -1 fail.
            return AppUpdateStateProto.forNumber(number) != null;
          }
        };

  private final int value;

  private AppUpdateStateProto(int value) {
    this.value = value;
  }
}
