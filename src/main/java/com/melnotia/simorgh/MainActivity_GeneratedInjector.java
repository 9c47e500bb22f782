/*
 * Declares the entry point used to inject dependencies into MainActivity.
 */
package com.melnotia.simorgh;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
