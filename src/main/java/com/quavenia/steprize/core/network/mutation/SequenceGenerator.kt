/*
 * Hands out sequence numbers continuing past the largest stored pending-mutation number, which is
 * read once, blocking the thread, at construction.
 */
package com.quavenia.steprize.core.network.mutation

import com.quavenia.steprize.core.database.dao.PendingMutationDao
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.runBlocking

class SequenceGenerator(
    pendingMutationDao: PendingMutationDao,
) {
    private val currentSequence = AtomicLong(
        runBlocking { pendingMutationDao.getMaxSequenceNumber() },
    )

    /**
     * Atomic increment gives concurrent callers distinct values: a stored maximum of 7 yields 8,
     * then 9.
     */
    fun next(): Long = currentSequence.incrementAndGet()
}
