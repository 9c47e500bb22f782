/*
 * Binds the kotlinx Dispatchers.IO and Dispatchers.Default objects to the matching @Dispatcher
 * keys, so consumers request a dispatcher by qualifier instead of referencing Dispatchers
 * directly. The bindings carry no scope annotation, yet each call still returns the library's
 * shared dispatcher object.
 */
package com.melnotia.simorgh.core.network.di

import com.melnotia.simorgh.core.network.Dispatcher
import com.melnotia.simorgh.core.network.SimorghDispatchers.Default
import com.melnotia.simorgh.core.network.SimorghDispatchers.IO
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object DispatchersModule {

	@Dispatcher(IO)
	@Provides
	fun providesIODispatcher(): CoroutineDispatcher = Dispatchers.IO

	@Dispatcher(Default)
	@Provides
	fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

}
