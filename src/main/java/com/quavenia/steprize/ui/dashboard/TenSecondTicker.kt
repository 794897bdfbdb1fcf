/*
 * Emits the current time at once and then every ten seconds, looping until the collecting
 * coroutine is cancelled.
 */
package com.quavenia.steprize.ui.dashboard

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

 class TenSecondTicker {
    suspend operator fun invoke(collector: FlowCollector<Long>) {
        while (true) {
            collector.emit(System.currentTimeMillis())
            delay(10_000L)  // 10 seconds in milliseconds
        }
    }
}
