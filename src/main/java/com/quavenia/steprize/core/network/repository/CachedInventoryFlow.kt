package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.model.UserInventoryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Falls back to the cached inventory when upstream emits an empty list
class CachedInventoryFlow(
    private val upstream: Flow<List<UserInventoryItem>>,
    private val repository: ShoeRepositoryImpl
) : Flow<List<UserInventoryItem>> {
    /**
     * Every collect builds a fresh collector that shares the same repository.
     */
    override suspend fun collect(collector: FlowCollector<List<UserInventoryItem>>) {
        upstream.collect(CachedInventoryCollector(collector, repository))
    }
}
