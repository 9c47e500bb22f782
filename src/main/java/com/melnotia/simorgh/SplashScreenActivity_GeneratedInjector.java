/*
 * Declares the method through which ActivityC injects SplashScreenActivity's fields.
 */
package com.melnotia.simorgh;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
