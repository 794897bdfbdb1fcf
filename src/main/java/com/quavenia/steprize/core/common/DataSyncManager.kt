package com.quavenia.steprize.core.common

/**
 * Interface for triggering data synchronization.
 */
interface DataSyncManager {
    /**
     * Triggers a data synchronization process.
     */
    fun triggerSync()
    
    /**
     * Triggers periodic data synchronization.
     */
    fun triggerPeriodicSync()
}
