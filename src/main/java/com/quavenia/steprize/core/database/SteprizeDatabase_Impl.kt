package com.quavenia.steprize.core.database

import com.quavenia.steprize.core.database.dao.BinaryDataDao
import com.quavenia.steprize.core.database.dao.BinaryDataDao_Impl
import com.quavenia.steprize.core.database.dao.DailyLogDao
import com.quavenia.steprize.core.database.dao.DailyLogDao_Impl
import com.quavenia.steprize.core.database.dao.LeaderboardDao
import com.quavenia.steprize.core.database.dao.LeaderboardDao_Impl
import com.quavenia.steprize.core.database.dao.PendingMutationDao
import com.quavenia.steprize.core.database.dao.PendingMutationDao_Impl
import com.quavenia.steprize.core.database.dao.ProfileDao
import com.quavenia.steprize.core.database.dao.ProfileDao_Impl
import com.quavenia.steprize.core.database.dao.QuestDao
import com.quavenia.steprize.core.database.dao.QuestDao_Impl
import com.quavenia.steprize.core.database.dao.ShoeDao
import com.quavenia.steprize.core.database.dao.ShoeDao_Impl
import com.quavenia.steprize.core.database.dao.TransactionDao
import com.quavenia.steprize.core.database.dao.TransactionDao_Impl
import com.quavenia.steprize.core.database.dao.UserGiftBoxDao
import com.quavenia.steprize.core.database.dao.UserGiftBoxDao_Impl
import com.quavenia.steprize.core.database.dao.UserInventoryDao
import com.quavenia.steprize.core.database.dao.UserInventoryDao_Impl
import com.quavenia.steprize.core.database.dao.WheelRewardDao
import com.quavenia.steprize.core.database.dao.WheelRewardDao_Impl
import kotlin.Lazy
import kotlin.reflect.KClass
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate as OpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult as SchemaValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration as AutoMigration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column as ColumnInfo
import androidx.room.util.TableInfo.ForeignKey as ForeignKeyInfo
import androidx.room.util.TableInfo.Index as IndexInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.execSQL

/**
 * Concrete database for the DAOs below. It holds the table definitions, the schema checks run
 * against an existing file, and one DAO instance per accessor.
 */
public class SteprizeDatabase_Impl : SteprizeDatabase() {
  /**
   * Each DAO is built on first use, not when the database is constructed. Kotlin's lazy is
   * synchronized by default, so concurrent callers share a single instance per database object.
   */
  private val _profileDao: Lazy<ProfileDao> = lazy {
    ProfileDao_Impl(this)
  }

  private val _shoeDao: Lazy<ShoeDao> = lazy {
    ShoeDao_Impl(this)
  }

  private val _userInventoryDao: Lazy<UserInventoryDao> = lazy {
    UserInventoryDao_Impl(this)
  }

  private val _transactionDao: Lazy<TransactionDao> = lazy {
    TransactionDao_Impl(this)
  }

  private val _dailyLogDao: Lazy<DailyLogDao> = lazy {
    DailyLogDao_Impl(this)
  }

  private val _questDao: Lazy<QuestDao> = lazy {
    QuestDao_Impl(this)
  }

  private val _leaderboardDao: Lazy<LeaderboardDao> = lazy {
    LeaderboardDao_Impl(this)
  }

  private val _wheelRewardDao: Lazy<WheelRewardDao> = lazy {
    WheelRewardDao_Impl(this)
  }

  private val _binaryDataDao: Lazy<BinaryDataDao> = lazy {
    BinaryDataDao_Impl(this)
  }

  private val _userGiftBoxDao: Lazy<UserGiftBoxDao> = lazy {
    UserGiftBoxDao_Impl(this)
  }

  private val _pendingMutationDao: Lazy<PendingMutationDao> = lazy {
    PendingMutationDao_Impl(this)
  }

  public override fun createOpenDelegate(): OpenDelegate {
    // Schema callbacks for opening the file. The first hash is also written into room_master_table
    // by createAllTables, so the two literals must stay identical. Any change to a CREATE TABLE
    // statement needs a matching change to the expected layout in onValidateSchema.
    val _openDelegate: OpenDelegate = object : OpenDelegate(24, "48aa349fb6ea93e558ed65d5b73fc19c", "f2afc586960528fdf69e93fc6ca75e55") {
      public override fun createAllTables(connection: SqlConnection) {
        // Every statement uses IF NOT EXISTS, so running this again on a file that already has the
        // tables leaves their rows untouched.
        SqlUtil.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`id` TEXT NOT NULL, `username` TEXT, `firstName` TEXT, `lastName` TEXT, `totalSteps` INTEGER NOT NULL, `coinBalance` REAL NOT NULL, `level` INTEGER NOT NULL, `isPro` INTEGER NOT NULL, `avatarUrl` TEXT, `adViewsWatched` INTEGER NOT NULL, `dailySteps` INTEGER NOT NULL, `dailyEarnings` REAL NOT NULL, `lastResetDay` INTEGER NOT NULL, `gender` TEXT, `birthDate` TEXT, `isAdmin` INTEGER NOT NULL, `isBanned` INTEGER NOT NULL, `bannedUntil` INTEGER, `isSynced` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `lastFreeSpinDay` INTEGER NOT NULL, `dailyNitroCount` INTEGER NOT NULL, `lastNitroDay` INTEGER NOT NULL, PRIMARY KEY(`id`))", connection)
        SqlUtil.execSQL("CREATE TABLE IF NOT EXISTS `shoes` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `durability` INTEGER NOT NULL, `efficiencyMultiplier` REAL NOT NULL, `basePrice` REAL NOT NULL, `imageUrl` TEXT, `adCost` INTEGER NOT NULL, `fiatPrice` REAL, PRIMARY KEY(`id`))", connection)
        // Deleting a shoe removes every inventory row whose shoeId points at it. Updates to
        // shoes.id are not propagated. SQLite enforces neither rule unless foreign keys are
        // switched on for the connection, which onOpen does.
        SqlUtil.execSQL("CREATE TABLE IF NOT EXISTS `user_inventory` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `shoeId` TEXT NOT NULL, `currentDurability` INTEGER NOT NULL, `acquiredAt` INTEGER NOT NULL, `activatedAt` INTEGER, `expiresAt` INTEGER, `isActive` INTEGER NOT NULL, `dailyUsesCount` INTEGER NOT NULL, `lastUseDay` INTEGER NOT NULL, `totalUsesCount` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`shoeId`) REFERENCES `shoes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection)
        // Lets a cascading delete from shoes find the matching inventory rows without scanning the
        // whole table. onValidateSchema expects this exact index name and column, so renaming or
        // dropping it fails validation.
        SqlUtil.execSQL("CREATE INDEX IF NOT EXISTS `index_user_inventory_shoeId` ON `user_inventory` (`shoeId`)", connection)
        SqlUtil.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `amount` REAL NOT NULL, `type` TEXT NOT NULL, `description` TEXT, `createdAt` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, PRIMARY KEY(`id`))", connection)
        // The key is the pair (epochDay, userId), giving at most one row per user per day. A
        // second insert for the same pair conflicts instead of adding a row. For example, day
        // 19000 can hold one row for each user, but not two for the same user.
        SqlUtil.execSQL("CREATE TABLE IF NOT EXISTS `daily_logs` (`epochDay` INTEGER NOT NULL, `userId` TEXT NOT NULL, `steps` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, PRIMARY KEY(`epochDay`, `userId`))", connection)
        SqlUtil.execSQL("CREATE TABLE IF NOT EXISTS `quests` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `targetSteps` INTEGER NOT NULL, `rewardCoins` REAL NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))", connection)
        SqlUtil.execSQL("CREATE TABLE IF NOT EXISTS `leaderboard` (`id` TEXT NOT NULL, `username` TEXT, `avatarUrl` TEXT, `totalSteps` INTEGER NOT NULL, `level` INTEGER NOT NULL, `isPro` INTEGER NOT NULL, PRIMARY KEY(`id`))", connection)
        SqlUtil.execSQL("CREATE TABLE IF NOT EXISTS `wheel_rewards` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `amount` REAL NOT NULL, `probability` REAL NOT NULL, `color` TEXT NOT NULL, `shoeConfigId` TEXT, PRIMARY KEY(`id`))", connection)
        SqlUtil.execSQL("CREATE TABLE IF NOT EXISTS `binary_data` (`data_key` TEXT NOT NULL, `data_value` TEXT, PRIMARY KEY(`data_key`))", connection)
        SqlUtil.execSQL("CREATE TABLE IF NOT EXISTS `user_gift_boxes` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `status` TEXT NOT NULL, `purchasedAt` INTEGER NOT NULL, `claimedAt` INTEGER, `isSynced` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, PRIMARY KEY(`id`))", connection)
        SqlUtil.execSQL("CREATE TABLE IF NOT EXISTS `pending_mutations` (`id` TEXT NOT NULL, `entityType` TEXT NOT NULL, `entityId` TEXT NOT NULL, `mutationType` TEXT NOT NULL, `payload` TEXT NOT NULL, `sequenceNumber` INTEGER NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `lastError` TEXT, PRIMARY KEY(`id`))", connection)
        // Bookkeeping table, separate from the eleven entity tables. It is not dropped by
        // dropAllTables, not cleared by clearAllTables, and not watched by the invalidation
        // tracker.
        SqlUtil.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection)
        // INSERT OR REPLACE on the fixed id keeps exactly one row, even if table creation runs
        // more than once.
        SqlUtil.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '48aa349fb6ea93e558ed65d5b73fc19c')", connection)
      }

      // Drops only the entity tables. Their indexes go with them, and room_master_table is kept.
      public override fun dropAllTables(connection: SqlConnection) {
        SqlUtil.execSQL("DROP TABLE IF EXISTS `profiles`", connection)
        // With foreign keys on, SQLite runs an implicit DELETE before dropping a table, so
        // dropping shoes here also cascades into user_inventory before that table is dropped.
        SqlUtil.execSQL("DROP TABLE IF EXISTS `shoes`", connection)
        SqlUtil.execSQL("DROP TABLE IF EXISTS `user_inventory`", connection)
        SqlUtil.execSQL("DROP TABLE IF EXISTS `transactions`", connection)
        SqlUtil.execSQL("DROP TABLE IF EXISTS `daily_logs`", connection)
        SqlUtil.execSQL("DROP TABLE IF EXISTS `quests`", connection)
        SqlUtil.execSQL("DROP TABLE IF EXISTS `leaderboard`", connection)
        SqlUtil.execSQL("DROP TABLE IF EXISTS `wheel_rewards`", connection)
        SqlUtil.execSQL("DROP TABLE IF EXISTS `binary_data`", connection)
        SqlUtil.execSQL("DROP TABLE IF EXISTS `user_gift_boxes`", connection)
        SqlUtil.execSQL("DROP TABLE IF EXISTS `pending_mutations`", connection)
      }

      public override fun onCreate(connection: SqlConnection) {
      }

      public override fun onOpen(connection: SqlConnection) {
        // SQLite leaves foreign keys off on each new connection. Without this line the CASCADE on
        // user_inventory.shoeId would never fire.
        SqlUtil.execSQL("PRAGMA foreign_keys = ON", connection)
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SqlConnection): Unit = RoomHelper.dropObsoleteTriggers(connection)

      public override fun onPostMigrate(connection: SqlConnection) {
      }

      // Compares each expected table layout with the one found in the database.
      public override fun onValidateSchema(connection: SqlConnection): SchemaValidationResult {
        // Each table gets the same treatment: build the expected columns, foreign keys and
        // indexes, read the actual layout from the file, and compare the two.
        val _columnsProfiles: MutableMap<String, ColumnInfo> = mutableMapOf()
        // The first argument is the column's position in the primary key, 0 when the column is not
        // part of it. The boolean must match NOT NULL in the CREATE statement: id is declared NOT
        // NULL, so it is true here, while username is nullable and gets false.
        _columnsProfiles.put("id", ColumnInfo(1, "id", "TEXT", null, true, 1))
        _columnsProfiles.put("username", ColumnInfo(0, "username", "TEXT", null, false, 1))
        _columnsProfiles.put("firstName", ColumnInfo(0, "firstName", "TEXT", null, false, 1))
        _columnsProfiles.put("lastName", ColumnInfo(0, "lastName", "TEXT", null, false, 1))
        _columnsProfiles.put("totalSteps", ColumnInfo(0, "totalSteps", "INTEGER", null, true, 1))
        _columnsProfiles.put("coinBalance", ColumnInfo(0, "coinBalance", "REAL", null, true, 1))
        _columnsProfiles.put("level", ColumnInfo(0, "level", "INTEGER", null, true, 1))
        _columnsProfiles.put("isPro", ColumnInfo(0, "isPro", "INTEGER", null, true, 1))
        _columnsProfiles.put("avatarUrl", ColumnInfo(0, "avatarUrl", "TEXT", null, false, 1))
        _columnsProfiles.put("adViewsWatched", ColumnInfo(0, "adViewsWatched", "INTEGER", null,
            true, 1))
        _columnsProfiles.put("dailySteps", ColumnInfo(0, "dailySteps", "INTEGER", null, true, 1))
        _columnsProfiles.put("dailyEarnings", ColumnInfo(0, "dailyEarnings", "REAL", null, true,
            1))
        _columnsProfiles.put("lastResetDay", ColumnInfo(0, "lastResetDay", "INTEGER", null, true,
            1))
        _columnsProfiles.put("gender", ColumnInfo(0, "gender", "TEXT", null, false, 1))
        _columnsProfiles.put("birthDate", ColumnInfo(0, "birthDate", "TEXT", null, false, 1))
        _columnsProfiles.put("isAdmin", ColumnInfo(0, "isAdmin", "INTEGER", null, true, 1))
        _columnsProfiles.put("isBanned", ColumnInfo(0, "isBanned", "INTEGER", null, true, 1))
        _columnsProfiles.put("bannedUntil", ColumnInfo(0, "bannedUntil", "INTEGER", null, false,
            1))
        _columnsProfiles.put("isSynced", ColumnInfo(0, "isSynced", "INTEGER", null, true, 1))
        _columnsProfiles.put("lastModified", ColumnInfo(0, "lastModified", "INTEGER", null, true,
            1))
        _columnsProfiles.put("lastFreeSpinDay", ColumnInfo(0, "lastFreeSpinDay", "INTEGER", null,
            true, 1))
        _columnsProfiles.put("dailyNitroCount", ColumnInfo(0, "dailyNitroCount", "INTEGER", null,
            true, 1))
        _columnsProfiles.put("lastNitroDay", ColumnInfo(0, "lastNitroDay", "INTEGER", null, true,
            1))
        val _foreignKeysProfiles: MutableSet<ForeignKeyInfo> = mutableSetOf()
        val _indicesProfiles: MutableSet<IndexInfo> = mutableSetOf()
        val _infoProfiles: TableInfo = TableInfo("profiles", _columnsProfiles, _foreignKeysProfiles,
            _indicesProfiles)
        val _existingProfiles: TableInfo = TableInfoReader.read("profiles", connection)
        // Compares the whole layout, so an extra, missing or retyped column, foreign key or index
        // makes the table fail.
        if (!_infoProfiles.equals(_existingProfiles)) {
          // Returns at the first mismatch, so only one table is ever reported even if several
          // differ. The message includes both layouts, with the expected one first, so the
          // difference can be read directly.
          return SchemaValidationResult(false, """
              |profiles(com.quavenia.steprize.core.database.entity.ProfileEntity).
              | Expected:
              |""".trimMargin() + _infoProfiles + """
              |
              | Found:
              |""".trimMargin() + _existingProfiles)
        }
        val _columnsShoes: MutableMap<String, ColumnInfo> = mutableMapOf()
        _columnsShoes.put("id", ColumnInfo(1, "id", "TEXT", null, true, 1))
        _columnsShoes.put("name", ColumnInfo(0, "name", "TEXT", null, true, 1))
        _columnsShoes.put("type", ColumnInfo(0, "type", "TEXT", null, true, 1))
        _columnsShoes.put("durability", ColumnInfo(0, "durability", "INTEGER", null, true, 1))
        _columnsShoes.put("efficiencyMultiplier", ColumnInfo(0, "efficiencyMultiplier", "REAL",
            null, true, 1))
        _columnsShoes.put("basePrice", ColumnInfo(0, "basePrice", "REAL", null, true, 1))
        _columnsShoes.put("imageUrl", ColumnInfo(0, "imageUrl", "TEXT", null, false, 1))
        _columnsShoes.put("adCost", ColumnInfo(0, "adCost", "INTEGER", null, true, 1))
        _columnsShoes.put("fiatPrice", ColumnInfo(0, "fiatPrice", "REAL", null, false, 1))
        val _foreignKeysShoes: MutableSet<ForeignKeyInfo> = mutableSetOf()
        val _indicesShoes: MutableSet<IndexInfo> = mutableSetOf()
        val _infoShoes: TableInfo = TableInfo("shoes", _columnsShoes, _foreignKeysShoes,
            _indicesShoes)
        val _existingShoes: TableInfo = TableInfoReader.read("shoes", connection)
        if (!_infoShoes.equals(_existingShoes)) {
          return SchemaValidationResult(false, """
              |shoes(com.quavenia.steprize.core.database.entity.ShoeEntity).
              | Expected:
              |""".trimMargin() + _infoShoes + """
              |
              | Found:
              |""".trimMargin() + _existingShoes)
        }
        val _columnsUserInventory: MutableMap<String, ColumnInfo> = mutableMapOf()
        _columnsUserInventory.put("id", ColumnInfo(1, "id", "TEXT", null, true, 1))
        _columnsUserInventory.put("userId", ColumnInfo(0, "userId", "TEXT", null, true, 1))
        _columnsUserInventory.put("shoeId", ColumnInfo(0, "shoeId", "TEXT", null, true, 1))
        _columnsUserInventory.put("currentDurability", ColumnInfo(0, "currentDurability",
            "INTEGER", null, true, 1))
        _columnsUserInventory.put("acquiredAt", ColumnInfo(0, "acquiredAt", "INTEGER", null, true,
            1))
        _columnsUserInventory.put("activatedAt", ColumnInfo(0, "activatedAt", "INTEGER", null,
            false, 1))
        _columnsUserInventory.put("expiresAt", ColumnInfo(0, "expiresAt", "INTEGER", null, false,
            1))
        _columnsUserInventory.put("isActive", ColumnInfo(0, "isActive", "INTEGER", null, true, 1))
        _columnsUserInventory.put("dailyUsesCount", ColumnInfo(0, "dailyUsesCount", "INTEGER",
            null, true, 1))
        _columnsUserInventory.put("lastUseDay", ColumnInfo(0, "lastUseDay", "INTEGER", null, true,
            1))
        _columnsUserInventory.put("totalUsesCount", ColumnInfo(0, "totalUsesCount", "INTEGER",
            null, true, 1))
        _columnsUserInventory.put("isSynced", ColumnInfo(0, "isSynced", "INTEGER", null, true, 1))
        _columnsUserInventory.put("lastModified", ColumnInfo(0, "lastModified", "INTEGER", null,
            true, 1))
        val _foreignKeysUserInventory: MutableSet<ForeignKeyInfo> = mutableSetOf()
        // Parent table, then the delete action, then the update action, matching ON DELETE CASCADE
        // and ON UPDATE NO ACTION in the CREATE statement. The child and parent column lists pair
        // up by position.
        _foreignKeysUserInventory.add(ForeignKeyInfo("shoes", "CASCADE", "NO ACTION",
            listOf("shoeId"), listOf("id")))
        val _indicesUserInventory: MutableSet<IndexInfo> = mutableSetOf()
        // Non-unique ascending index, matching the CREATE INDEX statement in createAllTables.
        _indicesUserInventory.add(IndexInfo("index_user_inventory_shoeId", listOf("shoeId"),
            listOf("ASC"), false))
        val _infoUserInventory: TableInfo = TableInfo("user_inventory", _columnsUserInventory,
            _foreignKeysUserInventory, _indicesUserInventory)
        val _existingUserInventory: TableInfo = TableInfoReader.read("user_inventory", connection)
        if (!_infoUserInventory.equals(_existingUserInventory)) {
          return SchemaValidationResult(false, """
              |user_inventory(com.quavenia.steprize.core.database.entity.UserInventoryEntity).
              | Expected:
              |""".trimMargin() + _infoUserInventory + """
              |
              | Found:
              |""".trimMargin() + _existingUserInventory)
        }
        val _columnsTransactions: MutableMap<String, ColumnInfo> = mutableMapOf()
        _columnsTransactions.put("id", ColumnInfo(1, "id", "TEXT", null, true, 1))
        _columnsTransactions.put("userId", ColumnInfo(0, "userId", "TEXT", null, true, 1))
        _columnsTransactions.put("amount", ColumnInfo(0, "amount", "REAL", null, true, 1))
        _columnsTransactions.put("type", ColumnInfo(0, "type", "TEXT", null, true, 1))
        _columnsTransactions.put("description", ColumnInfo(0, "description", "TEXT", null, false,
            1))
        _columnsTransactions.put("createdAt", ColumnInfo(0, "createdAt", "INTEGER", null, true, 1))
        _columnsTransactions.put("isSynced", ColumnInfo(0, "isSynced", "INTEGER", null, true, 1))
        _columnsTransactions.put("lastModified", ColumnInfo(0, "lastModified", "INTEGER", null,
            true, 1))
        val _foreignKeysTransactions: MutableSet<ForeignKeyInfo> = mutableSetOf()
        val _indicesTransactions: MutableSet<IndexInfo> = mutableSetOf()
        val _infoTransactions: TableInfo = TableInfo("transactions", _columnsTransactions,
            _foreignKeysTransactions, _indicesTransactions)
        val _existingTransactions: TableInfo = TableInfoReader.read("transactions", connection)
        if (!_infoTransactions.equals(_existingTransactions)) {
          return SchemaValidationResult(false, """
              |transactions(com.quavenia.steprize.core.database.entity.TransactionEntity).
              | Expected:
              |""".trimMargin() + _infoTransactions + """
              |
              | Found:
              |""".trimMargin() + _existingTransactions)
        }
        val _columnsDailyLogs: MutableMap<String, ColumnInfo> = mutableMapOf()
        // Key positions 1 and 2 follow the order in PRIMARY KEY(`epochDay`, `userId`). Swapping
        // them would no longer match the file and validation would fail.
        _columnsDailyLogs.put("epochDay", ColumnInfo(1, "epochDay", "INTEGER", null, true, 1))
        _columnsDailyLogs.put("userId", ColumnInfo(2, "userId", "TEXT", null, true, 1))
        _columnsDailyLogs.put("steps", ColumnInfo(0, "steps", "INTEGER", null, true, 1))
        _columnsDailyLogs.put("isSynced", ColumnInfo(0, "isSynced", "INTEGER", null, true, 1))
        _columnsDailyLogs.put("lastModified", ColumnInfo(0, "lastModified", "INTEGER", null, true,
            1))
        val _foreignKeysDailyLogs: MutableSet<ForeignKeyInfo> = mutableSetOf()
        val _indicesDailyLogs: MutableSet<IndexInfo> = mutableSetOf()
        val _infoDailyLogs: TableInfo = TableInfo("daily_logs", _columnsDailyLogs,
            _foreignKeysDailyLogs, _indicesDailyLogs)
        val _existingDailyLogs: TableInfo = TableInfoReader.read("daily_logs", connection)
        if (!_infoDailyLogs.equals(_existingDailyLogs)) {
          return SchemaValidationResult(false, """
              |daily_logs(com.quavenia.steprize.core.database.entity.DailyLogEntity).
              | Expected:
              |""".trimMargin() + _infoDailyLogs + """
              |
              | Found:
              |""".trimMargin() + _existingDailyLogs)
        }
        val _columnsQuests: MutableMap<String, ColumnInfo> = mutableMapOf()
        _columnsQuests.put("id", ColumnInfo(1, "id", "TEXT", null, true, 1))
        _columnsQuests.put("title", ColumnInfo(0, "title", "TEXT", null, true, 1))
        _columnsQuests.put("description", ColumnInfo(0, "description", "TEXT", null, false, 1))
        _columnsQuests.put("targetSteps", ColumnInfo(0, "targetSteps", "INTEGER", null, true, 1))
        _columnsQuests.put("rewardCoins", ColumnInfo(0, "rewardCoins", "REAL", null, true, 1))
        _columnsQuests.put("isActive", ColumnInfo(0, "isActive", "INTEGER", null, true, 1))
        val _foreignKeysQuests: MutableSet<ForeignKeyInfo> = mutableSetOf()
        val _indicesQuests: MutableSet<IndexInfo> = mutableSetOf()
        val _infoQuests: TableInfo = TableInfo("quests", _columnsQuests, _foreignKeysQuests,
            _indicesQuests)
        val _existingQuests: TableInfo = TableInfoReader.read("quests", connection)
        if (!_infoQuests.equals(_existingQuests)) {
          return SchemaValidationResult(false, """
              |quests(com.quavenia.steprize.core.database.entity.QuestEntity).
              | Expected:
              |""".trimMargin() + _infoQuests + """
              |
              | Found:
              |""".trimMargin() + _existingQuests)
        }
        val _columnsLeaderboard: MutableMap<String, ColumnInfo> = mutableMapOf()
        _columnsLeaderboard.put("id", ColumnInfo(1, "id", "TEXT", null, true, 1))
        _columnsLeaderboard.put("username", ColumnInfo(0, "username", "TEXT", null, false, 1))
        _columnsLeaderboard.put("avatarUrl", ColumnInfo(0, "avatarUrl", "TEXT", null, false, 1))
        _columnsLeaderboard.put("totalSteps", ColumnInfo(0, "totalSteps", "INTEGER", null, true,
            1))
        _columnsLeaderboard.put("level", ColumnInfo(0, "level", "INTEGER", null, true, 1))
        _columnsLeaderboard.put("isPro", ColumnInfo(0, "isPro", "INTEGER", null, true, 1))
        val _foreignKeysLeaderboard: MutableSet<ForeignKeyInfo> = mutableSetOf()
        val _indicesLeaderboard: MutableSet<IndexInfo> = mutableSetOf()
        val _infoLeaderboard: TableInfo = TableInfo("leaderboard", _columnsLeaderboard,
            _foreignKeysLeaderboard, _indicesLeaderboard)
        val _existingLeaderboard: TableInfo = TableInfoReader.read("leaderboard", connection)
        if (!_infoLeaderboard.equals(_existingLeaderboard)) {
          return SchemaValidationResult(false, """
              |leaderboard(com.quavenia.steprize.core.database.entity.LeaderboardEntity).
              | Expected:
              |""".trimMargin() + _infoLeaderboard + """
              |
              | Found:
              |""".trimMargin() + _existingLeaderboard)
        }
        val _columnsWheelRewards: MutableMap<String, ColumnInfo> = mutableMapOf()
        _columnsWheelRewards.put("id", ColumnInfo(1, "id", "TEXT", null, true, 1))
        _columnsWheelRewards.put("name", ColumnInfo(0, "name", "TEXT", null, true, 1))
        _columnsWheelRewards.put("type", ColumnInfo(0, "type", "TEXT", null, true, 1))
        _columnsWheelRewards.put("amount", ColumnInfo(0, "amount", "REAL", null, true, 1))
        _columnsWheelRewards.put("probability", ColumnInfo(0, "probability", "REAL", null, true,
            1))
        _columnsWheelRewards.put("color", ColumnInfo(0, "color", "TEXT", null, true, 1))
        _columnsWheelRewards.put("shoeConfigId", ColumnInfo(0, "shoeConfigId", "TEXT", null,
            false, 1))
        val _foreignKeysWheelRewards: MutableSet<ForeignKeyInfo> = mutableSetOf()
        val _indicesWheelRewards: MutableSet<IndexInfo> = mutableSetOf()
        val _infoWheelRewards: TableInfo = TableInfo("wheel_rewards", _columnsWheelRewards,
            _foreignKeysWheelRewards, _indicesWheelRewards)
        val _existingWheelRewards: TableInfo = TableInfoReader.read("wheel_rewards", connection)
        if (!_infoWheelRewards.equals(_existingWheelRewards)) {
          return SchemaValidationResult(false, """
              |wheel_rewards(com.quavenia.steprize.core.database.entity.WheelRewardEntity).
              | Expected:
              |""".trimMargin() + _infoWheelRewards + """
              |
              | Found:
              |""".trimMargin() + _existingWheelRewards)
        }
        val _columnsBinaryData: MutableMap<String, ColumnInfo> = mutableMapOf()
        _columnsBinaryData.put("data_key", ColumnInfo(1, "data_key", "TEXT", null, true, 1))
        _columnsBinaryData.put("data_value", ColumnInfo(0, "data_value", "TEXT", null, false, 1))
        val _foreignKeysBinaryData: MutableSet<ForeignKeyInfo> = mutableSetOf()
        val _indicesBinaryData: MutableSet<IndexInfo> = mutableSetOf()
        val _infoBinaryData: TableInfo = TableInfo("binary_data", _columnsBinaryData,
            _foreignKeysBinaryData, _indicesBinaryData)
        val _existingBinaryData: TableInfo = TableInfoReader.read("binary_data", connection)
        if (!_infoBinaryData.equals(_existingBinaryData)) {
          return SchemaValidationResult(false, """
              |binary_data(com.quavenia.steprize.core.database.entity.BinaryDataEntity).
              | Expected:
              |""".trimMargin() + _infoBinaryData + """
              |
              | Found:
              |""".trimMargin() + _existingBinaryData)
        }
        val _columnsUserGiftBoxes: MutableMap<String, ColumnInfo> = mutableMapOf()
        _columnsUserGiftBoxes.put("id", ColumnInfo(1, "id", "TEXT", null, true, 1))
        _columnsUserGiftBoxes.put("userId", ColumnInfo(0, "userId", "TEXT", null, true, 1))
        _columnsUserGiftBoxes.put("status", ColumnInfo(0, "status", "TEXT", null, true, 1))
        _columnsUserGiftBoxes.put("purchasedAt", ColumnInfo(0, "purchasedAt", "INTEGER", null,
            true, 1))
        _columnsUserGiftBoxes.put("claimedAt", ColumnInfo(0, "claimedAt", "INTEGER", null, false,
            1))
        _columnsUserGiftBoxes.put("isSynced", ColumnInfo(0, "isSynced", "INTEGER", null, true, 1))
        _columnsUserGiftBoxes.put("lastModified", ColumnInfo(0, "lastModified", "INTEGER", null,
            true, 1))
        val _foreignKeysUserGiftBoxes: MutableSet<ForeignKeyInfo> = mutableSetOf()
        val _indicesUserGiftBoxes: MutableSet<IndexInfo> = mutableSetOf()
        val _infoUserGiftBoxes: TableInfo = TableInfo("user_gift_boxes", _columnsUserGiftBoxes,
            _foreignKeysUserGiftBoxes, _indicesUserGiftBoxes)
        val _existingUserGiftBoxes: TableInfo = TableInfoReader.read("user_gift_boxes", connection)
        if (!_infoUserGiftBoxes.equals(_existingUserGiftBoxes)) {
          return SchemaValidationResult(false, """
              |user_gift_boxes(com.quavenia.steprize.core.database.entity.UserGiftBoxEntity).
              | Expected:
              |""".trimMargin() + _infoUserGiftBoxes + """
              |
              | Found:
              |""".trimMargin() + _existingUserGiftBoxes)
        }
        val _columnsPendingMutations: MutableMap<String, ColumnInfo> = mutableMapOf()
        _columnsPendingMutations.put("id", ColumnInfo(1, "id", "TEXT", null, true, 1))
        _columnsPendingMutations.put("entityType", ColumnInfo(0, "entityType", "TEXT", null, true,
            1))
        _columnsPendingMutations.put("entityId", ColumnInfo(0, "entityId", "TEXT", null, true, 1))
        _columnsPendingMutations.put("mutationType", ColumnInfo(0, "mutationType", "TEXT", null,
            true, 1))
        _columnsPendingMutations.put("payload", ColumnInfo(0, "payload", "TEXT", null, true, 1))
        _columnsPendingMutations.put("sequenceNumber", ColumnInfo(0, "sequenceNumber", "INTEGER",
            null, true, 1))
        _columnsPendingMutations.put("status", ColumnInfo(0, "status", "TEXT", null, true, 1))
        _columnsPendingMutations.put("createdAt", ColumnInfo(0, "createdAt", "INTEGER", null,
            true, 1))
        _columnsPendingMutations.put("retryCount", ColumnInfo(0, "retryCount", "INTEGER", null,
            true, 1))
        _columnsPendingMutations.put("lastError", ColumnInfo(0, "lastError", "TEXT", null, false,
            1))
        val _foreignKeysPendingMutations: MutableSet<ForeignKeyInfo> = mutableSetOf()
        val _indicesPendingMutations: MutableSet<IndexInfo> = mutableSetOf()
        val _infoPendingMutations: TableInfo = TableInfo("pending_mutations",
            _columnsPendingMutations, _foreignKeysPendingMutations, _indicesPendingMutations)
        val _existingPendingMutations: TableInfo = TableInfoReader.read("pending_mutations",
            connection)
        if (!_infoPendingMutations.equals(_existingPendingMutations)) {
          return SchemaValidationResult(false, """
              |pending_mutations(com.quavenia.steprize.core.database.entity.PendingMutationEntity).
              | Expected:
              |""".trimMargin() + _infoPendingMutations + """
              |
              | Found:
              |""".trimMargin() + _existingPendingMutations)
        }
        // Reached only when all eleven tables matched. No message is given for success.
        return SchemaValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty, so no table is aliased to another for change tracking. Observers are
    // notified only by writes to the tables listed below, and those names must match the created
    // table names exactly.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "profiles", "shoes",
        "user_inventory", "transactions", "daily_logs", "quests", "leaderboard", "wheel_rewards",
        "binary_data", "user_gift_boxes", "pending_mutations")
  }

  public override fun clearAllTables() {
    // Empties the same eleven tables the tracker watches. The room_master_table row is left in
    // place, so the identity check still passes on the next open.
    performClear(true, "profiles", "shoes", "user_inventory", "transactions", "daily_logs",
        "quests", "leaderboard", "wheel_rewards", "binary_data", "user_gift_boxes",
        "pending_mutations")
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No specs are required, because createAutoMigrations registers no migrations either.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<AutoMigration> {
    // Always empty. Moving from an older schema to this one relies on whatever other migration
    // path the database is built with.
    val _autoMigrations: MutableList<AutoMigration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Keyed by DAO interface. Each value is the list of converter classes that DAO's
    // implementation declares it needs.
    _typeConvertersMap.put(ProfileDao::class, ProfileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ShoeDao::class, ShoeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserInventoryDao::class, UserInventoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TransactionDao::class, TransactionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DailyLogDao::class, DailyLogDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QuestDao::class, QuestDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LeaderboardDao::class, LeaderboardDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WheelRewardDao::class, WheelRewardDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BinaryDataDao::class, BinaryDataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserGiftBoxDao::class, UserGiftBoxDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PendingMutationDao::class,
        PendingMutationDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * These accessors return the same DAO instance on every call for a given database object.
   */
  public override fun profileDao(): ProfileDao = _profileDao.value

  public override fun shoeDao(): ShoeDao = _shoeDao.value

  public override fun userInventoryDao(): UserInventoryDao = _userInventoryDao.value

  public override fun transactionDao(): TransactionDao = _transactionDao.value

  public override fun dailyLogDao(): DailyLogDao = _dailyLogDao.value

  public override fun questDao(): QuestDao = _questDao.value

  public override fun leaderboardDao(): LeaderboardDao = _leaderboardDao.value

  public override fun wheelRewardDao(): WheelRewardDao = _wheelRewardDao.value

  public override fun binaryDataDao(): BinaryDataDao = _binaryDataDao.value

  public override fun userGiftBoxDao(): UserGiftBoxDao = _userGiftBoxDao.value

  public override fun pendingMutationDao(): PendingMutationDao = _pendingMutationDao.value
}

// The minifier reordered the arguments of these Room calls; each forwards them in Room's own order.
private fun ColumnInfo(primaryKeyPosition: Int, name: String, type: String, defaultValue: String?, notNull: Boolean,
    createdFrom: Int): ColumnInfo = ColumnInfo(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)

private fun IndexInfo(name: String, columns: List<String>, orders: List<String>, unique: Boolean): IndexInfo =
    IndexInfo(name, unique, columns, orders)

private object TableInfoReader {
  fun read(tableName: String, connection: SqlConnection): TableInfo = TableInfo.read(connection, tableName)
}

private object SqlUtil {
  fun execSQL(sql: String, connection: SqlConnection) = connection.execSQL(sql)
}

private object RoomHelper {
  fun dropObsoleteTriggers(connection: SqlConnection) = dropFtsSyncTriggers(connection)
}
