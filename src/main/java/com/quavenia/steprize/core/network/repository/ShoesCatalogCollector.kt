/*
 * Maps each emitted list of shoe entities to domain shoes and forwards it downstream, substituting
 * the configured fallback list when conversion throws.
 */
package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.database.entity.ShoeEntity
import com.quavenia.steprize.core.model.ConfigConstants
import com.quavenia.steprize.core.model.Shoe
import kotlinx.coroutines.flow.FlowCollector

class ShoesCatalogCollector(
    private val collector: FlowCollector<List<Shoe>>
) : FlowCollector<List<ShoeEntity>> {
    override suspend fun emit(value: List<ShoeEntity>) {
        // One failing entity discards the whole batch, not just that item.
        val shoes = try {
            value.map { shoeEntity ->
                shoeEntity.toDomain()
            }
        } catch (e: Exception) {
            // Fallback to hardcoded shoes if conversion fails
            ConfigConstants.HARDCODED_SHOES
        }
        collector.emit(shoes)
    }
}
