/*
 * Calls syncInventoryWithNoRetry up to maxRetries times and pauses delayMs after each failure
 * except the last. It returns success on the first attempt that completes; otherwise, including
 * when maxRetries is zero, it returns a failed Result.
 */
package com.quavenia.steprize.core.network.repository

internal suspend fun ShoeRepositoryImpl.retrySyncInventory(
        maxRetries: Int,
        delayMs: Long,
        userId: String
    ): Result<Unit> =
        runCatching {
            repeat(maxRetries) { attempt ->
                try {
                    syncInventoryWithNoRetry(userId)
                    return Result.success(Unit)
                } catch (e: Throwable) {
                    if (attempt < maxRetries - 1) {
                        kotlinx.coroutines.delay(delayMs)
                    }
                }
            }
            throw Exception("syncInventory failed after $maxRetries attempts")
        }
