/*
 * Turns a plain callback into a flow collector that runs the callback once for each emitted value.
 */
package com.quavenia.steprize.feature.inventory

import kotlinx.coroutines.flow.FlowCollector

class AdShownCollector(
    private val onShowAd: () -> Unit,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        onShowAd()
    }
}
