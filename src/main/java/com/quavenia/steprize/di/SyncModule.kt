/*
 * Binds DataSyncManager to WorkManagerSyncManager in the app-wide component, so code that depends
 * on the DataSyncManager interface receives that implementation.
 */
package com.quavenia.steprize.di

import com.quavenia.steprize.core.common.DataSyncManager
import com.quavenia.steprize.sync.WorkManagerSyncManager

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SyncModule {

    @Binds
    abstract fun bindDataSyncManager(syncManager: WorkManagerSyncManager): DataSyncManager
}
