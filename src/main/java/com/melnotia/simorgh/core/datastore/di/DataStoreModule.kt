/*
 * Provides the one DataStore of UserPreferences for the singleton component, stored as
 * user_preferences.pb under the app's datastore directory.
 */
package com.melnotia.simorgh.core.datastore.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.melnotia.simorgh.core.datastore.UserPreferencesSerializer
import com.melnotia.simorgh.core.network.Dispatcher
import com.melnotia.simorgh.core.network.SimorghDispatchers.IO
import com.melnotia.simorgh.core.network.di.ApplicationScope
import com.melnotia.simorgh.core.protoDatastore.UserPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

    /**
     * Singleton matters because DataStore allows only one active instance per file. The store's
     * scope keeps the application scope's job but runs on the IO dispatcher, so cancelling the
     * application scope also stops the store.
     */
    @Provides
    @Singleton
    fun providesUserPreferencesDataStore(
        @ApplicationContext context: Context,
        @Dispatcher(IO) ioDispatcher: CoroutineDispatcher,
        @ApplicationScope scope: CoroutineScope,
        userPreferencesSerializer: UserPreferencesSerializer,
    ): DataStore<UserPreferences> =
        DataStoreFactory.create(
            serializer = userPreferencesSerializer,
            scope = CoroutineScope(scope.coroutineContext + ioDispatcher),
        ) {
            // DataStore calls this lazily to locate its file.
            context.dataStoreFile("user_preferences.pb")
        }
}
