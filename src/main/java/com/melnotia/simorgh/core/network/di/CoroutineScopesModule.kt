/*
 * Supplies one CoroutineScope per singleton component, injected wherever @ApplicationScope is
 * requested. It runs on the Default dispatcher bound in DispatchersModule. Its SupervisorJob keeps
 * one failing child coroutine from cancelling its siblings or the scope itself.
 */
package com.melnotia.simorgh.core.network.di

import com.melnotia.simorgh.core.network.Dispatcher
import com.melnotia.simorgh.core.network.SimorghDispatchers.Default
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object CoroutineScopesModule {

	@Provides
	@Singleton
	@ApplicationScope
	fun providesCoroutineScope(
		@Dispatcher(Default) dispatcher: CoroutineDispatcher,
	): CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
}
