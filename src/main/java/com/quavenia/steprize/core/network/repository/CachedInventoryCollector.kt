/*
 * Wraps a downstream collector, replacing an empty inventory list with the repository's cached
 * inventory if one exists; non-empty lists pass through unchanged.
 */
package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.model.UserInventoryItem
import kotlinx.coroutines.flow.FlowCollector

class CachedInventoryCollector(
    private val collector: FlowCollector<List<UserInventoryItem>>,
    private val repository: ShoeRepositoryImpl
) : FlowCollector<List<UserInventoryItem>> {
    override suspend fun emit(value: List<UserInventoryItem>) {
        if (value.isEmpty()) {
            val cachedInventory = repository.loadInventoryFromCache()
            // A null cache result forwards the original empty list.
            collector.emit(cachedInventory ?: value)
        } else {
            collector.emit(value)
        }
    }
}
