/*
 * Qualifier selecting the Retrofit binding for general requests; retained in class files only,
 * without reflection.
 */
package com.melnotia.simorgh.core.network.di.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RetrofitImplForAllRequest
