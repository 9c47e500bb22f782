/*
 * Qualifier distinguishing a second HTTP client binding, named for refresh-token requests, from
 * the general one.
 */
package com.melnotia.simorgh.core.network.di.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class HttpClientImplForRefreshToken
