/*
 * Builds the app's single Room database and exposes each of its DAOs to Hilt's application-wide
 * graph. provideDatabase opens the database file, registers the schema migrations and installs a
 * callback that refills the shoe, quest and wheel-reward tables from ConfigConstants on a
 * background coroutine whenever the database is created or opened. The DAO providers all take that
 * singleton database and return one of its accessors, so every DAO injected anywhere is backed by
 * the same database instance. The seeding callback gets its DAOs through Provider handles, which
 * it resolves only when the coroutine runs, after the database exists.
 */
package com.quavenia.steprize.core.database.di

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.quavenia.steprize.core.database.SteprizeDatabase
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
import com.quavenia.steprize.core.database.entity.QuestEntity
import com.quavenia.steprize.core.database.entity.ShoeEntity
import com.quavenia.steprize.core.database.entity.WheelRewardEntity
import com.quavenia.steprize.core.model.ConfigConstants

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Provider
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Maps each hardcoded domain catalog to entities and inserts shoes, then quests, then wheel
     * rewards. runCatching discards the exception, so if the quest insert throws, the shoes stay
     * written but no wheel rewards are inserted, and the caller never learns of it.
     */
    private suspend fun seedDatabase(
        shoeDao: ShoeDao,
        questDao: QuestDao,
        wheelRewardDao: WheelRewardDao
    ) {
        // Any failure while seeding is ignored
        runCatching {
            // Seed shoes from hardcoded catalog
            shoeDao.insertShoes(ConfigConstants.HARDCODED_SHOES.map { ShoeEntity.fromDomain(it) })

            // Seed quests from hardcoded catalog
            questDao.insertQuests(ConfigConstants.HARDCODED_QUESTS.map { QuestEntity.fromDomain(it) })

            // Seed wheel rewards from hardcoded catalog
            wheelRewardDao.insertWheelRewards(ConfigConstants.HARDCODED_WHEEL_REWARDS.map { WheelRewardEntity.fromDomain(it) })
        }
    }

    /**
     * The seed DAOs arrive as Provider rather than as instances because each DAO is itself
     * provided from this database. Asking for them directly would make the database depend on its
     * own products; get() is deferred until the callback's coroutine runs.
     */
    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext context: Context,
        shoeDaoProvider: Provider<ShoeDao>,
        questDaoProvider: Provider<QuestDao>,
        wheelRewardDaoProvider: Provider<WheelRewardDao>
    ): SteprizeDatabase {
        // This scope is never cancelled, so it lives as long as the singleton. SupervisorJob keeps
        // one failed seed coroutine from cancelling later launches.
        val databaseScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        // Room applies migrations in sequence from the stored version. For example, a file at
        // version 3 runs MIGRATION_3_4, then 4_5, and so on through 23_24.
        return Room.databaseBuilder(
            context,
            SteprizeDatabase::class.java,
            "STEPRIZE_db"
        )
        .addMigrations(
            SteprizeDatabase.MIGRATION_1_2,
            SteprizeDatabase.MIGRATION_2_3,
            SteprizeDatabase.MIGRATION_3_4,
            SteprizeDatabase.MIGRATION_4_5,
            SteprizeDatabase.MIGRATION_5_6,
            SteprizeDatabase.MIGRATION_6_7,
            SteprizeDatabase.MIGRATION_7_8,
            SteprizeDatabase.MIGRATION_8_9,
            SteprizeDatabase.MIGRATION_9_10,
            SteprizeDatabase.MIGRATION_10_11,
            SteprizeDatabase.MIGRATION_11_12,
            SteprizeDatabase.MIGRATION_12_13,
            SteprizeDatabase.MIGRATION_13_14,
            SteprizeDatabase.MIGRATION_14_15,
            SteprizeDatabase.MIGRATION_15_16,
            SteprizeDatabase.MIGRATION_16_17,
            SteprizeDatabase.MIGRATION_17_18,
            SteprizeDatabase.MIGRATION_18_19,
            SteprizeDatabase.MIGRATION_19_20,
            SteprizeDatabase.MIGRATION_20_21,
            SteprizeDatabase.MIGRATION_21_22,
            SteprizeDatabase.MIGRATION_22_23,
            SteprizeDatabase.MIGRATION_23_24
        )
        .addCallback(object : RoomDatabase.Callback() {
            // Room calls onCreate and then onOpen for a newly created file, so a fresh install
            // launches two seed coroutines. These coroutines are not ordered relative to each
            // other.
            override fun onCreate(db: SupportSQLiteDatabase) {
                databaseScope.launch {
                    // Resolving the providers here, inside the launched coroutine, means the DAO
                    // lookup happens after the database has been built.
                    seedDatabase(shoeDaoProvider.get(), questDaoProvider.get(), wheelRewardDaoProvider.get())
                }
            }
            
            // Runs on every open, including opens of existing files, so the catalog tables are
            // rewritten from the current constants each time the app starts.
            override fun onOpen(db: SupportSQLiteDatabase) {
                // Seed on every open as well
                databaseScope.launch {
                    seedDatabase(shoeDaoProvider.get(), questDaoProvider.get(), wheelRewardDaoProvider.get())
                }
            }
        })
        .fallbackToDestructiveMigration()
        .build()
    }

    /**
     * The DAO providers carry no scope, so Dagger calls the database accessor on each injection.
     * Sharing comes from the singleton database, not from these methods.
     */
    @Provides
    fun provideTransactionDao(database: SteprizeDatabase): TransactionDao {
        return database.transactionDao()
    }

    @Provides
    fun provideShoeDao(database: SteprizeDatabase): ShoeDao {
        return database.shoeDao()
    }

    @Provides
    fun provideQuestDao(database: SteprizeDatabase): QuestDao {
        return database.questDao()
    }

    @Provides
    fun provideBinaryDataDao(database: SteprizeDatabase): BinaryDataDao {
        return database.binaryDataDao()
    }

    @Provides
    fun provideDailyLogDao(database: SteprizeDatabase): DailyLogDao {
        return database.dailyLogDao()
    }

    @Provides
    fun provideUserInventoryDao(database: SteprizeDatabase): UserInventoryDao {
        return database.userInventoryDao()
    }

    @Provides
    fun provideProfileDao(database: SteprizeDatabase): ProfileDao {
        return database.profileDao()
    }

    @Provides
    fun providePendingMutationDao(database: SteprizeDatabase): PendingMutationDao {
        return database.pendingMutationDao()
    }

    @Provides
    fun provideWheelRewardDao(database: SteprizeDatabase): WheelRewardDao {
        return database.wheelRewardDao()
    }
    
    @Provides
    fun provideUserGiftBoxDao(database: SteprizeDatabase): UserGiftBoxDao {
        return database.userGiftBoxDao()
    }

    @Provides
    fun provideLeaderboardDao(database: SteprizeDatabase): LeaderboardDao {
        // Like the others, this only forwards to the database's accessor.
        return database.leaderboardDao()
    }
}
