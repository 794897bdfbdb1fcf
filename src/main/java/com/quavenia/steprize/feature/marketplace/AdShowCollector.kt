/*
 * Each Unit emitted to this collector calls onShowAd once and does nothing else.
 */
package com.quavenia.steprize.feature.marketplace

import kotlinx.coroutines.flow.FlowCollector

private class AdShowCollector(private val onShowAd: () -> Unit) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = onShowAd()
}
