/*
 * Turns a flow of inventory-with-shoe rows into domain inventory item lists; each collect starts
 * upstream collection through a new UserInventoryCollector around the caller's collector.
 */
package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.database.entity.UserInventoryWithShoe
import com.quavenia.steprize.core.model.UserInventoryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserInventoryFlow(
    private val upstream: Flow<List<UserInventoryWithShoe>>
) : Flow<List<UserInventoryItem>> {
    override suspend fun collect(collector: FlowCollector<List<UserInventoryItem>>) {
        upstream.collect(UserInventoryCollector(collector))
    }
}
