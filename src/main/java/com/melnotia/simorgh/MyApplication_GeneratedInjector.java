/*
 * Declares the injection entry point that fills dependencies into MyApplication.
 */
package com.melnotia.simorgh;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
