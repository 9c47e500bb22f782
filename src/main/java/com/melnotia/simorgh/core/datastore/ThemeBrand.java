/*
 * Provides a no-op extension registration hook, and its private constructor forbids instances.
 */
package com.melnotia.simorgh.core.datastore;

import com.google.protobuf.ExtensionRegistryLite;

public final class ThemeBrand {
  private ThemeBrand() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
  }

}
