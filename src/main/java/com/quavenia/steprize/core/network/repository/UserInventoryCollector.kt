/*
 * Maps each emitted list of inventory-with-shoe rows to domain inventory items and forwards it,
 * emitting an empty list when conversion throws.
 */
package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.database.entity.UserInventoryWithShoe
import com.quavenia.steprize.core.model.UserInventoryItem
import kotlinx.coroutines.flow.FlowCollector

class UserInventoryCollector(
    private val collector: FlowCollector<List<UserInventoryItem>>
) : FlowCollector<List<UserInventoryWithShoe>> {
    override suspend fun emit(value: List<UserInventoryWithShoe>) {
        // Any single failing row empties the entire emission.
        val inventory = try {
            value.map { item ->
                item.toDomain()
            }
        } catch (e: Exception) {
            // Fallback to empty list if conversion fails
            emptyList()
        }
        collector.emit(inventory)
    }
}
