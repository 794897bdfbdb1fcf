package com.quavenia.steprize.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.quavenia.steprize.core.database.entity.UserInventoryEntity
import com.quavenia.steprize.core.database.entity.UserInventoryWithShoe
import kotlinx.coroutines.flow.Flow

/**
 * 사용자 인벤토리 DAO
 */
@Dao
interface UserInventoryDao {

    // ==================== Insert/Update ====================

    /**
     * 인벤토리 추가
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInventory(inventory: List<UserInventoryEntity>)

    // ==================== Query ====================

    /**
     * 사용자 인벤토리 조회 (Flow)
     */
    @Transaction
    @Query("""
        SELECT * FROM user_inventory
        WHERE userId = :userId
        ORDER BY acquiredAt DESC
    """)
    fun getUserInventoryFlow(userId: String): Flow<List<UserInventoryWithShoe>>

    /**
     * 장착 중인 신발 조회 (equippedAt != null)
     */
    @Transaction
    @Query("""
        SELECT * FROM user_inventory
        WHERE userId = :userId AND equippedAt IS NOT NULL AND durability > 0
        LIMIT 1
    """)
    /**
     * Returns null when no equipped shoe has durability above 0, so a worn-out shoe that is still
     * equipped is not returned. LIMIT 1 keeps one row if several match.
     */
    suspend fun getActiveShoe(userId: String): UserInventoryWithShoe?

    // ==================== Sync ====================

    /**
     * 동기화되지 않은 항목 조회
     */
    @Query("SELECT * FROM user_inventory WHERE isSynced = 0")
    suspend fun getUnsyncedInventory(): List<UserInventoryEntity>

    /**
     * 동기화 완료 표시
     */
    @Query("UPDATE user_inventory SET isSynced = 1 WHERE id = :id")
    suspend fun markAsSynced(id: String)

    // ==================== Shoe Management ====================

    /**
     * 신발 착용 (한 번에 하나만!)
     * equippedAt 설정 + 다른 모든 신발 해제
     */
    @Transaction
    suspend fun setActiveShoe(userId: String, inventoryId: String, activatedAt: Long) {
        // now stamps lastModified on both updates, while activatedAt is stored in equippedAt.
        // Clearing must come before equipping, because in the reverse order the clear would also
        // unequip the chosen shoe.
        val now = System.currentTimeMillis()

        // 1. 모든 신발 해제 (equippedAt = null)
        deactivateAllShoes(userId, now)

        // 2. 선택한 신발 착용 (equippedAt 설정)
        activateShoe(inventoryId, activatedAt, now)
    }

    /**
     * 특정 신발 착용 (다른 신발 해제 없음)
     */
    @Query("""
        UPDATE user_inventory
        SET equippedAt = :activatedAt, isFirstTime = 0, isSynced = 0, lastModified = :timestamp
        WHERE id = :inventoryId
    """)
    suspend fun activateShoe(inventoryId: String, activatedAt: Long, timestamp: Long = System.currentTimeMillis())

    /**
     * 모든 신발 착용 해제
     */
    @Query("""
        UPDATE user_inventory
        SET equippedAt = NULL, isFirstTime = 1, isSynced = 0, lastModified = :timestamp
        WHERE userId = :userId AND equippedAt IS NOT NULL
    """)
    suspend fun deactivateAllShoes(userId: String, timestamp: Long = System.currentTimeMillis())

    /**
     * 신발 내구도 업데이트 (걸음수 추가)
     */
    @Query("""
        UPDATE user_inventory
        SET durability = MIN(durability + :durability, 2000000000), isSynced = 0, lastModified = :timestamp
        WHERE id = :inventoryId
    """)
    /**
     * Adds to durability and caps it at 2,000,000,000, below Int.MAX_VALUE. For example,
     * 1,999,999,000 + 5,000 stores 2,000,000,000.
     */
    suspend fun updateShoeDurability(inventoryId: String, durability: Int, timestamp: Long = System.currentTimeMillis())

    /**
     * 신발 수리 완료 후 내구도 업데이트
     * 수리 완료 시간(repairCompletedAt)은 null로 설정
     */
    @Query("""
        UPDATE user_inventory
        SET durability = :newDurability, repairCompletedAt = NULL, isSynced = 0, lastModified = :timestamp
        WHERE id = :inventoryId
    """)
    /**
     * Sets durability outright rather than adding to it. Clearing repairCompletedAt drops the shoe
     * out of getShoesReadyForRepair.
     */
    suspend fun updateShoeRepairStatus(inventoryId: String, newDurability: Int, timestamp: Long = System.currentTimeMillis())

    /**
     * 신발 삭제 - 장착 해제 + 소프트 삭제
     */
    @Query("""
        UPDATE user_inventory
        SET equippedAt = NULL, isDeleted = 1, isSynced = 0
        WHERE id = :inventoryId
    """)
    /**
     * The row is kept with isSynced = 0, so getUnsyncedInventory still returns it.
     */
    suspend fun deleteShoe(inventoryId: String)

    /**
     * 세션 만료된 신발 장착 해제 - 초회 여부는 보존 (equippedAt만 해제)
     */
    @Query("""
        UPDATE user_inventory
        SET equippedAt = NULL, isSynced = 0
        WHERE equippedAt IS NOT NULL
          AND equippedAt + (180 * 24 * 60 * 60 * 1000) < :now
    """)
    /**
     * 180 days is 180 × 86,400,000 = 15,552,000,000 ms, computed in 64-bit integers. This covers
     * every user. Unlike deactivateAllShoes, it leaves isFirstTime unchanged.
     */
    suspend fun deactivateSessionExpiredShoes(now: Long)

    /**
     * 세션 만료된 신발 삭제 (장착 안된 기간 초과)
     * equippedAt이 null인 경우: acquiredAt 기준
     */
    @Query("""
        DELETE FROM user_inventory
        WHERE equippedAt IS NULL
          AND acquiredAt + (180 * 24 * 60 * 60 * 1000) < :now
    """)
    /**
     * cleanup runs this first, so a shoe unequipped by expiry in the same pass is only deleted on
     * a later run.
     */
    suspend fun deleteExpiredShoes(now: Long)

    /**
     * 세션 만료 정리
     */
    @Transaction
    suspend fun cleanup(now: Long) {
        // 1. 만료된 신발 삭제 (장착 안하고 오래된 것)
        deleteExpiredShoes(now)

        // 2. 장착 해제 (초회 여부는 보존)
        deactivateSessionExpiredShoes(now)
    }

    /**
     * 수리 대기 중인 신발 조회 (내구도 0 + 수리 중)
     * repairCompletedAt가 채워진 신발 = 수리 대기
     */
    @Transaction
    @Query("""
        SELECT * FROM user_inventory
        WHERE userId = :userId
          AND durability = 0
          AND repairCompletedAt IS NOT NULL
          AND isDeleted = 0
    """)
    suspend fun getShoesReadyForRepair(userId: String): List<UserInventoryWithShoe>
}
