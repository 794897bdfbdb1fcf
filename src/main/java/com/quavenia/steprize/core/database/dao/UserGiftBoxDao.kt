package com.quavenia.steprize.core.database.dao

import com.quavenia.steprize.core.database.entity.UserGiftBoxEntity
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for user gift boxes.
 *
 * Provides operations for managing gift box ownership and claim status.
 */
public interface UserGiftBoxDao {

    /**
     * Gets all gift boxes for a specific user as a Flow for reactive updates.
     *
     * @param userId The user identifier.
     * @return Flow of list of user gift box entities.
     */
    public fun getUserGiftBoxesFlow(userId: String): Flow<List<UserGiftBoxEntity>>

    /**
     * Inserts a single user gift box into the database.
     *
     * @param giftBox The gift box entity to insert.
     */
    public suspend fun insert(giftBox: UserGiftBoxEntity)

    /**
     * Gets all gift boxes that haven't been synced.
     *
     * @return List of unsynced gift box entities.
     */
    public suspend fun getUnsynced(): List<UserGiftBoxEntity>

    /**
     * Marks a gift box as synced.
     *
     * @param id The gift box identifier.
     */
    public suspend fun markAsSynced(id: String)

    /**
     * Updates the status and claim timestamp of a gift box.
     *
     * @param id The gift box identifier.
     * @param status The new status string.
     * @param claimedAt Timestamp when the gift box was claimed/opened.
     * @param timestamp Modification timestamp, defaults to the current time.
     */
    public suspend fun updateStatus(
        id: String,
        status: String,
        claimedAt: Long,
        timestamp: Long = System.currentTimeMillis()
    )

    /**
     * Bulk inserts gift boxes into the database.
     *
     * @param giftBoxes List of gift box entities to insert.
     */
    public suspend fun insertAll(giftBoxes: List<UserGiftBoxEntity>)
}
