/*
 * Turns a flow of shoe entity lists into domain shoe lists; each collect subscribes upstream
 * through a new ShoesCatalogCollector wrapping the caller's collector.
 */
package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.database.entity.ShoeEntity
import com.quavenia.steprize.core.model.Shoe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShoesCatalogFlow(
    private val upstream: Flow<List<ShoeEntity>>
) : Flow<List<Shoe>> {
    override suspend fun collect(collector: FlowCollector<List<Shoe>>) {
        upstream.collect(ShoesCatalogCollector(collector))
    }
}
