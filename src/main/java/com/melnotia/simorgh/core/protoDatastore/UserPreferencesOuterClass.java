/*
 * Registration hook for the user preferences proto file; its body is empty, so the registry is
 * left unchanged.
 */
package com.melnotia.simorgh.core.protoDatastore;

import com.google.protobuf.ExtensionRegistryLite;

public final class UserPreferencesOuterClass {
  private UserPreferencesOuterClass() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
