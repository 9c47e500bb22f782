/*
 * Offers an extension registration hook that does nothing, and the private constructor blocks
 * instances.
 */
package com.melnotia.simorgh.core.datastore;

import com.google.protobuf.ExtensionRegistryLite;

public final class AppUpdateState {
  private AppUpdateState() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
  }
}
