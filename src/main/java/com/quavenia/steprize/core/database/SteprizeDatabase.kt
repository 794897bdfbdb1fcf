package com.quavenia.steprize.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import com.quavenia.steprize.core.database.dao.BinaryDataDao
import com.quavenia.steprize.core.database.dao.DailyLogDao
import com.quavenia.steprize.core.database.dao.LeaderboardDao
import com.quavenia.steprize.core.database.dao.PendingMutationDao
import com.quavenia.steprize.core.database.dao.ProfileDao
import com.quavenia.steprize.core.database.dao.QuestDao
import com.quavenia.steprize.core.database.dao.ShoeDao
import com.quavenia.steprize.core.database.dao.TransactionDao
import com.quavenia.steprize.core.database.dao.UserGiftBoxDao
import com.quavenia.steprize.core.database.dao.UserInventoryDao
import com.quavenia.steprize.core.database.dao.WheelRewardDao
import com.quavenia.steprize.core.database.entity.BinaryDataEntity
import com.quavenia.steprize.core.database.entity.DailyLogEntity
import com.quavenia.steprize.core.database.entity.LeaderboardEntity
import com.quavenia.steprize.core.database.entity.PendingMutationEntity
import com.quavenia.steprize.core.database.entity.ProfileEntity
import com.quavenia.steprize.core.database.entity.QuestEntity
import com.quavenia.steprize.core.database.entity.ShoeEntity
import com.quavenia.steprize.core.database.entity.TransactionEntity
import com.quavenia.steprize.core.database.entity.UserGiftBoxEntity
import com.quavenia.steprize.core.database.entity.UserInventoryEntity
import com.quavenia.steprize.core.database.entity.WheelRewardEntity

@Database(
    entities = [ProfileEntity::class, ShoeEntity::class, UserInventoryEntity::class, TransactionEntity::class,
        DailyLogEntity::class, QuestEntity::class, LeaderboardEntity::class, WheelRewardEntity::class,
        BinaryDataEntity::class, UserGiftBoxEntity::class, PendingMutationEntity::class],
    version = 24,
    exportSchema = false
)
abstract class SteprizeDatabase : RoomDatabase() {
    abstract fun profileDao(): ProfileDao
    abstract fun shoeDao(): ShoeDao
    abstract fun userInventoryDao(): UserInventoryDao
    abstract fun transactionDao(): TransactionDao
    abstract fun dailyLogDao(): DailyLogDao
    abstract fun questDao(): QuestDao
    abstract fun leaderboardDao(): LeaderboardDao
    abstract fun wheelRewardDao(): WheelRewardDao
    abstract fun binaryDataDao(): BinaryDataDao
    abstract fun userGiftBoxDao(): UserGiftBoxDao
    abstract fun pendingMutationDao(): PendingMutationDao

    companion object {
        /**
         * The schema steps of versions 1 to 23 are lost. Each step rebuilds the version 24 tables from
         * the generated schema, so an old file opens with an empty local cache that sync fills again.
         */
        private fun rebuildSchema(startVersion: Int) = object : Migration(startVersion, startVersion + 1) {
            override fun migrate(connection: SQLiteConnection) {
                val schema = SteprizeDatabase_Impl().createOpenDelegate()
                schema.dropAllTables(connection)
                schema.createAllTables(connection)
            }
        }

        val MIGRATION_1_2 = rebuildSchema(1)
        val MIGRATION_2_3 = rebuildSchema(2)
        val MIGRATION_3_4 = rebuildSchema(3)
        val MIGRATION_4_5 = rebuildSchema(4)
        val MIGRATION_5_6 = rebuildSchema(5)
        val MIGRATION_6_7 = rebuildSchema(6)
        val MIGRATION_7_8 = rebuildSchema(7)
        val MIGRATION_8_9 = rebuildSchema(8)
        val MIGRATION_9_10 = rebuildSchema(9)
        val MIGRATION_10_11 = rebuildSchema(10)
        val MIGRATION_11_12 = rebuildSchema(11)
        val MIGRATION_12_13 = rebuildSchema(12)
        val MIGRATION_13_14 = rebuildSchema(13)
        val MIGRATION_14_15 = rebuildSchema(14)
        val MIGRATION_15_16 = rebuildSchema(15)
        val MIGRATION_16_17 = rebuildSchema(16)
        val MIGRATION_17_18 = rebuildSchema(17)
        val MIGRATION_18_19 = rebuildSchema(18)
        val MIGRATION_19_20 = rebuildSchema(19)
        val MIGRATION_20_21 = rebuildSchema(20)
        val MIGRATION_21_22 = rebuildSchema(21)
        val MIGRATION_22_23 = rebuildSchema(22)
        val MIGRATION_23_24 = rebuildSchema(23)
    }
}
