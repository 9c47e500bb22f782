/*
 * Qualifier that picks which CoroutineDispatcher binding to inject, kept at runtime for
 * reflection.
 */
package com.melnotia.simorgh.core.network

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
public annotation class Dispatcher(val simorghDispatcher: SimorghDispatchers)
