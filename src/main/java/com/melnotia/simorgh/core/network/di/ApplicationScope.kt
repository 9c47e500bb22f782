/*
 * Qualifier marking the single application-wide CoroutineScope that CoroutineScopesModule
 * provides.
 */
package com.melnotia.simorgh.core.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
