/*
 * Implements SteprizeDatabase on Room's connection API. It declares eleven tables at schema
 * version 24, checks an opened database against that layout and hands out one cached object per
 * DAO type. Room drives the delegate returned by createOpenDelegate: createAllTables runs on a
 * fresh database, onPreMigrate and onPostMigrate run around migrations, onValidateSchema compares
 * the live tables with the expected ones, and onOpen runs on the opened connection. The same
 * eleven table names recur in the CREATE and DROP statements, the validation blocks, the
 * invalidation tracker and clearAllTables, so adding or renaming a table means editing every one
 * of those places.
 */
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
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Every DAO accessor at the end of the class reads a lazy field, so each DAO is built at most once
 * per database instance. Every DAO is constructed with this database as its only argument.
 */
public class SteprizeDatabase_Impl : SteprizeDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so two threads asking for the DAO at the same moment
   * still receive one shared instance. Nothing is built until profileDao() is first called.
   */
  private val _profileDao: Lazy<ProfileDao> = lazy {
    ProfileDao_Impl(this)
  }

  /**
   * Follows the same lazy pattern as the profile DAO. The shoes table it serves is the parent side
   * of the foreign key from user_inventory.
   */
  private val _shoeDao: Lazy<ShoeDao> = lazy {
    ShoeDao_Impl(this)
  }

  /**
   * Serves user_inventory, the only table here with a foreign key and a secondary index.
   */
  private val _userInventoryDao: Lazy<UserInventoryDao> = lazy {
    UserInventoryDao_Impl(this)
  }

  private val _transactionDao: Lazy<TransactionDao> = lazy {
    TransactionDao_Impl(this)
  }

  /**
   * Serves daily_logs, whose rows are keyed by the pair of day and user rather than by a single
   * id.
   */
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

  /**
   * Serves pending_mutations, the table whose rows carry a sequence number, a status, a retry
   * count and the last error text.
   */
  private val _pendingMutationDao: Lazy<PendingMutationDao> = lazy {
    PendingMutationDao_Impl(this)
  }

  /**
   * Builds a fresh delegate on each call. The anonymous object captures nothing from the DAO
   * fields, so creating it has no side effects until Room invokes its callbacks with a connection.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, 24. The second string is the one that
    // createAllTables writes into room_master_table. If the version changes without a matching
    // migration, or the layout below changes without the strings changing with it, opening an
    // existing database can fail validation.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(24, "48aa349fb6ea93e558ed65d5b73fc19c", "f2b563138f9b150dfcdf9f7fd857f1bb") {
      // Every statement uses IF NOT EXISTS, so running this against a database that already has
      // some of the tables skips those tables and leaves their rows and layout as they are. Any
      // mismatch in an existing table is then caught only by onValidateSchema.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Boolean-looking columns such as isPro, isAdmin, isBanned and isSynced are stored as
        // INTEGER NOT NULL. Columns without NOT NULL, such as username or bannedUntil, accept SQL
        // NULL. Each column here must appear with the same type and nullability in the profiles
        // block of onValidateSchema, or validation rejects the table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`id` TEXT NOT NULL, `username` TEXT, `firstName` TEXT, `lastName` TEXT, `totalSteps` INTEGER NOT NULL, `coinBalance` REAL NOT NULL, `level` INTEGER NOT NULL, `isPro` INTEGER NOT NULL, `avatarUrl` TEXT, `adViewsWatched` INTEGER NOT NULL, `dailySteps` INTEGER NOT NULL, `dailyEarnings` REAL NOT NULL, `lastResetDay` INTEGER NOT NULL, `gender` TEXT, `birthDate` TEXT, `isAdmin` INTEGER NOT NULL, `isBanned` INTEGER NOT NULL, `bannedUntil` INTEGER, `isSynced` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `lastFreeSpinDay` INTEGER NOT NULL, `dailyNitroCount` INTEGER NOT NULL, `lastNitroDay` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // fiatPrice and imageUrl are the only nullable shoe columns. Every price, durability and
        // multiplier column must always hold a value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `shoes` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `durability` INTEGER NOT NULL, `efficiencyMultiplier` REAL NOT NULL, `basePrice` REAL NOT NULL, `imageUrl` TEXT, `adCost` INTEGER NOT NULL, `fiatPrice` REAL, PRIMARY KEY(`id`))")
        // ON DELETE CASCADE means that deleting a shoe row also deletes every inventory row whose
        // shoeId points at it. SQLite enforces this only while foreign_keys is on, which onOpen
        // switches on for each connection. ON UPDATE NO ACTION rejects a change to a referenced
        // shoe id while inventory rows still point at it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_inventory` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `shoeId` TEXT NOT NULL, `currentDurability` INTEGER NOT NULL, `acquiredAt` INTEGER NOT NULL, `activatedAt` INTEGER, `expiresAt` INTEGER, `isActive` INTEGER NOT NULL, `dailyUsesCount` INTEGER NOT NULL, `lastUseDay` INTEGER NOT NULL, `totalUsesCount` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`shoeId`) REFERENCES `shoes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes the foreign-key column so that cascade deletes and lookups by shoe avoid
        // scanning the whole table. The name and the ascending single-column layout must match the
        // Index built for user_inventory during validation.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_user_inventory_shoeId` ON `user_inventory` (`shoeId`)")
        // userId is a plain TEXT column with no foreign key, so a transaction row can outlive or
        // precede the profile it names.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `amount` REAL NOT NULL, `type` TEXT NOT NULL, `description` TEXT, `createdAt` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The composite primary key allows exactly one row per user per day. For example, a second
        // insert of epochDay 19800 with the same userId conflicts with the first instead of adding
        // a row. The column order in PRIMARY KEY matters, because validation expects epochDay at
        // key position 1 and userId at position 2.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `daily_logs` (`epochDay` INTEGER NOT NULL, `userId` TEXT NOT NULL, `steps` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, PRIMARY KEY(`epochDay`, `userId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `quests` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `targetSteps` INTEGER NOT NULL, `rewardCoins` REAL NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Holds its own copies of username, avatarUrl, totalSteps, level and isPro rather than
        // referencing profiles, so these values are not kept in step with profiles by any
        // constraint.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `leaderboard` (`id` TEXT NOT NULL, `username` TEXT, `avatarUrl` TEXT, `totalSteps` INTEGER NOT NULL, `level` INTEGER NOT NULL, `isPro` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // shoeConfigId is nullable and has no foreign key to shoes, so a reward can name a shoe id
        // that does not exist in shoes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `wheel_rewards` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `amount` REAL NOT NULL, `probability` REAL NOT NULL, `color` TEXT NOT NULL, `shoeConfigId` TEXT, PRIMARY KEY(`id`))")
        // The only table with snake_case column names. data_value is nullable, so a key can be
        // present with no value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `binary_data` (`data_key` TEXT NOT NULL, `data_value` TEXT, PRIMARY KEY(`data_key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_gift_boxes` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `status` TEXT NOT NULL, `purchasedAt` INTEGER NOT NULL, `claimedAt` INTEGER, `isSynced` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // payload and status are NOT NULL and lastError is nullable. No index exists on
        // sequenceNumber or status, so queries ordered or filtered by them scan the table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pending_mutations` (`id` TEXT NOT NULL, `entityType` TEXT NOT NULL, `entityId` TEXT NOT NULL, `mutationType` TEXT NOT NULL, `payload` TEXT NOT NULL, `sequenceNumber` INTEGER NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `lastError` TEXT, PRIMARY KEY(`id`))")
        // Room's bookkeeping table. It is created in the same pass as the app tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps a single row no matter how often this runs.
        // The value written is the same string passed as the delegate's second argument.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '48aa349fb6ea93e558ed65d5b73fc19c')")
      }

      // Drops the eleven app tables and leaves room_master_table in place. Indices go with their
      // tables, because SQLite drops a table's indices together with it. IF EXISTS keeps the call
      // from failing when a table is already gone.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `profiles`")
        connection.execSQL("DROP TABLE IF EXISTS `shoes`")
        connection.execSQL("DROP TABLE IF EXISTS `user_inventory`")
        connection.execSQL("DROP TABLE IF EXISTS `transactions`")
        connection.execSQL("DROP TABLE IF EXISTS `daily_logs`")
        connection.execSQL("DROP TABLE IF EXISTS `quests`")
        connection.execSQL("DROP TABLE IF EXISTS `leaderboard`")
        connection.execSQL("DROP TABLE IF EXISTS `wheel_rewards`")
        connection.execSQL("DROP TABLE IF EXISTS `binary_data`")
        connection.execSQL("DROP TABLE IF EXISTS `user_gift_boxes`")
        connection.execSQL("DROP TABLE IF EXISTS `pending_mutations`")
      }

      // Runs no extra statements after the tables are created, so a new database starts with every
      // table empty.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on each opened connection.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Sets up change tracking on this connection, which lets observers of the eleven tables
        // listed in createInvalidationTracker be notified when those tables are written.
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration and removes the FTS sync triggers that Room maintains. The
      // shadow-table map at createInvalidationTracker is empty, so no FTS tables are declared
      // here.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit = dropFtsSyncTriggers(connection)

      // Runs no extra steps after migrations finish. Any data fix-up has to happen inside the
      // migrations themselves.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares each expected table layout with the one found in the database.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each TableInfo.Column gives the name, the declared type, whether the column is NOT NULL,
        // its position in the primary key (0 when it is not part of the key) and the default
        // value, which is null here. Map keys must equal the column names, because TableInfo
        // compares the expected and found maps entry by entry.
        val _columnsProfiles: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Primary-key position 1 marks id as the first and only key column of profiles.
        _columnsProfiles.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsProfiles.put("username", TableInfo.Column("username", "TEXT", false, 0, null, 1))
        _columnsProfiles.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, 1))
        _columnsProfiles.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, 1))
        _columnsProfiles.put("totalSteps", TableInfo.Column("totalSteps", "INTEGER", true, 0, null, 1))
        _columnsProfiles.put("coinBalance", TableInfo.Column("coinBalance", "REAL", true, 0, null, 1))
        _columnsProfiles.put("level", TableInfo.Column("level", "INTEGER", true, 0, null, 1))
        _columnsProfiles.put("isPro", TableInfo.Column("isPro", "INTEGER", true, 0, null, 1))
        _columnsProfiles.put("avatarUrl", TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1))
        _columnsProfiles.put("adViewsWatched", TableInfo.Column("adViewsWatched", "INTEGER", true, 0,
            null, 1))
        _columnsProfiles.put("dailySteps", TableInfo.Column("dailySteps", "INTEGER", true, 0, null, 1))
        _columnsProfiles.put("dailyEarnings", TableInfo.Column("dailyEarnings", "REAL", true, 0, null,
            1))
        _columnsProfiles.put("lastResetDay", TableInfo.Column("lastResetDay", "INTEGER", true, 0, null,
            1))
        _columnsProfiles.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, 1))
        _columnsProfiles.put("birthDate", TableInfo.Column("birthDate", "TEXT", false, 0, null, 1))
        _columnsProfiles.put("isAdmin", TableInfo.Column("isAdmin", "INTEGER", true, 0, null, 1))
        _columnsProfiles.put("isBanned", TableInfo.Column("isBanned", "INTEGER", true, 0, null, 1))
        _columnsProfiles.put("bannedUntil", TableInfo.Column("bannedUntil", "INTEGER", false, 0, null,
            1))
        _columnsProfiles.put("isSynced", TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1))
        _columnsProfiles.put("lastModified", TableInfo.Column("lastModified", "INTEGER", true, 0, null,
            1))
        _columnsProfiles.put("lastFreeSpinDay", TableInfo.Column("lastFreeSpinDay", "INTEGER", true, 0,
            null, 1))
        _columnsProfiles.put("dailyNitroCount", TableInfo.Column("dailyNitroCount", "INTEGER", true, 0,
            null, 1))
        _columnsProfiles.put("lastNitroDay", TableInfo.Column("lastNitroDay", "INTEGER", true, 0, null,
            1))
        // Both sets are empty because profiles declares no foreign keys or indices. Adding either
        // to the CREATE statement without adding it here makes equals fail.
        val _foreignKeysProfiles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProfiles: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProfiles: TableInfo = TableInfo("profiles", _columnsProfiles, _foreignKeysProfiles,
            _indicesProfiles)
        // Reads the table's columns, foreign keys and indices as they actually exist on the
        // connection. A missing table yields an info with no columns, which never equals the
        // expected one.
        val _existingProfiles: TableInfo = TableInfo.read(connection, "profiles")
        // A mismatch returns at once, so the tables after profiles are not checked and the message
        // reports only this first failing table.
        if (!_infoProfiles.equals(_existingProfiles)) {
          // The false result carries a message naming the table and entity class, followed by the
          // expected and found layouts as text. trimMargin strips everything up to each leading
          // pipe so the pieces line up when printed.
          return RoomOpenDelegate.ValidationResult(false, """
              |profiles(com.quavenia.steprize.core.database.entity.ProfileEntity).
              | Expected:
              |""".trimMargin() + _infoProfiles + """
              |
              | Found:
              |""".trimMargin() + _existingProfiles)
        }
        // The shoes block follows the same pattern. Its nullable entries, imageUrl and fiatPrice,
        // must stay nullable to match the CREATE statement.
        val _columnsShoes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsShoes.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsShoes.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsShoes.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsShoes.put("durability", TableInfo.Column("durability", "INTEGER", true, 0, null, 1))
        _columnsShoes.put("efficiencyMultiplier", TableInfo.Column("efficiencyMultiplier", "REAL", true,
            0, null, 1))
        _columnsShoes.put("basePrice", TableInfo.Column("basePrice", "REAL", true, 0, null, 1))
        _columnsShoes.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1))
        _columnsShoes.put("adCost", TableInfo.Column("adCost", "INTEGER", true, 0, null, 1))
        _columnsShoes.put("fiatPrice", TableInfo.Column("fiatPrice", "REAL", false, 0, null, 1))
        val _foreignKeysShoes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesShoes: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoShoes: TableInfo = TableInfo("shoes", _columnsShoes, _foreignKeysShoes,
            _indicesShoes)
        val _existingShoes: TableInfo = TableInfo.read(connection, "shoes")
        if (!_infoShoes.equals(_existingShoes)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |shoes(com.quavenia.steprize.core.database.entity.ShoeEntity).
              | Expected:
              |""".trimMargin() + _infoShoes + """
              |
              | Found:
              |""".trimMargin() + _existingShoes)
        }
        // Unlike the other blocks, this one also fills the foreign-key and index sets, because
        // user_inventory is the only table declaring them.
        val _columnsUserInventory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserInventory.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsUserInventory.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
        _columnsUserInventory.put("shoeId", TableInfo.Column("shoeId", "TEXT", true, 0, null, 1))
        _columnsUserInventory.put("currentDurability", TableInfo.Column("currentDurability", "INTEGER",
            true, 0, null, 1))
        _columnsUserInventory.put("acquiredAt", TableInfo.Column("acquiredAt", "INTEGER", true, 0, null,
            1))
        _columnsUserInventory.put("activatedAt", TableInfo.Column("activatedAt", "INTEGER", false, 0,
            null, 1))
        _columnsUserInventory.put("expiresAt", TableInfo.Column("expiresAt", "INTEGER", false, 0, null,
            1))
        _columnsUserInventory.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, 1))
        _columnsUserInventory.put("dailyUsesCount", TableInfo.Column("dailyUsesCount", "INTEGER", true,
            0, null, 1))
        _columnsUserInventory.put("lastUseDay", TableInfo.Column("lastUseDay", "INTEGER", true, 0, null,
            1))
        _columnsUserInventory.put("totalUsesCount", TableInfo.Column("totalUsesCount", "INTEGER", true,
            0, null, 1))
        _columnsUserInventory.put("isSynced", TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1))
        _columnsUserInventory.put("lastModified", TableInfo.Column("lastModified", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysUserInventory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The arguments are the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns. The actions must read CASCADE and NO ACTION
        // exactly as in the CREATE statement, and the column lists pair positionally, so shoeId
        // refers to shoes.id.
        _foreignKeysUserInventory.add(TableInfo.ForeignKey("shoes", "CASCADE", "NO ACTION",
            listOf("shoeId"), listOf("id")))
        val _indicesUserInventory: MutableSet<TableInfo.Index> = mutableSetOf()
        // Non-unique index on shoeId with ascending order. The name and flags must match the
        // CREATE INDEX statement, or validation fails.
        _indicesUserInventory.add(TableInfo.Index("index_user_inventory_shoeId", false,
            listOf("shoeId"), listOf("ASC")))
        val _infoUserInventory: TableInfo = TableInfo("user_inventory", _columnsUserInventory,
            _foreignKeysUserInventory, _indicesUserInventory)
        val _existingUserInventory: TableInfo = TableInfo.read(connection, "user_inventory")
        if (!_infoUserInventory.equals(_existingUserInventory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |user_inventory(com.quavenia.steprize.core.database.entity.UserInventoryEntity).
              | Expected:
              |""".trimMargin() + _infoUserInventory + """
              |
              | Found:
              |""".trimMargin() + _existingUserInventory)
        }
        // Transactions have no foreign key to profiles, so the foreign-key set below stays empty.
        val _columnsTransactions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTransactions.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsTransactions.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
        _columnsTransactions.put("amount", TableInfo.Column("amount", "REAL", true, 0, null, 1))
        _columnsTransactions.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsTransactions.put("description", TableInfo.Column("description", "TEXT", false, 0, null,
            1))
        _columnsTransactions.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsTransactions.put("isSynced", TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1))
        _columnsTransactions.put("lastModified", TableInfo.Column("lastModified", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysTransactions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTransactions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTransactions: TableInfo = TableInfo("transactions", _columnsTransactions,
            _foreignKeysTransactions, _indicesTransactions)
        val _existingTransactions: TableInfo = TableInfo.read(connection, "transactions")
        if (!_infoTransactions.equals(_existingTransactions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |transactions(com.quavenia.steprize.core.database.entity.TransactionEntity).
              | Expected:
              |""".trimMargin() + _infoTransactions + """
              |
              | Found:
              |""".trimMargin() + _existingTransactions)
        }
        // Key positions 1 for epochDay and 2 for userId reproduce PRIMARY KEY(epochDay, userId).
        // Swapping them would make an existing database fail validation even though the same
        // columns are involved.
        val _columnsDailyLogs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDailyLogs.put("epochDay", TableInfo.Column("epochDay", "INTEGER", true, 1, null, 1))
        _columnsDailyLogs.put("userId", TableInfo.Column("userId", "TEXT", true, 2, null, 1))
        _columnsDailyLogs.put("steps", TableInfo.Column("steps", "INTEGER", true, 0, null, 1))
        _columnsDailyLogs.put("isSynced", TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1))
        _columnsDailyLogs.put("lastModified", TableInfo.Column("lastModified", "INTEGER", true, 0, null,
            1))
        val _foreignKeysDailyLogs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDailyLogs: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDailyLogs: TableInfo = TableInfo("daily_logs", _columnsDailyLogs,
            _foreignKeysDailyLogs, _indicesDailyLogs)
        val _existingDailyLogs: TableInfo = TableInfo.read(connection, "daily_logs")
        if (!_infoDailyLogs.equals(_existingDailyLogs)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |daily_logs(com.quavenia.steprize.core.database.entity.DailyLogEntity).
              | Expected:
              |""".trimMargin() + _infoDailyLogs + """
              |
              | Found:
              |""".trimMargin() + _existingDailyLogs)
        }
        // Quests validation repeats the same pattern. description is the only nullable column.
        val _columnsQuests: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsQuests.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsQuests.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsQuests.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        _columnsQuests.put("targetSteps", TableInfo.Column("targetSteps", "INTEGER", true, 0, null, 1))
        _columnsQuests.put("rewardCoins", TableInfo.Column("rewardCoins", "REAL", true, 0, null, 1))
        _columnsQuests.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, 1))
        val _foreignKeysQuests: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQuests: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQuests: TableInfo = TableInfo("quests", _columnsQuests, _foreignKeysQuests,
            _indicesQuests)
        val _existingQuests: TableInfo = TableInfo.read(connection, "quests")
        if (!_infoQuests.equals(_existingQuests)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |quests(com.quavenia.steprize.core.database.entity.QuestEntity).
              | Expected:
              |""".trimMargin() + _infoQuests + """
              |
              | Found:
              |""".trimMargin() + _existingQuests)
        }
        // Every leaderboard column except username and avatarUrl is NOT NULL, matching the CREATE
        // statement.
        val _columnsLeaderboard: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLeaderboard.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsLeaderboard.put("username", TableInfo.Column("username", "TEXT", false, 0, null, 1))
        _columnsLeaderboard.put("avatarUrl", TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1))
        _columnsLeaderboard.put("totalSteps", TableInfo.Column("totalSteps", "INTEGER", true, 0, null,
            1))
        _columnsLeaderboard.put("level", TableInfo.Column("level", "INTEGER", true, 0, null, 1))
        _columnsLeaderboard.put("isPro", TableInfo.Column("isPro", "INTEGER", true, 0, null, 1))
        val _foreignKeysLeaderboard: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLeaderboard: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLeaderboard: TableInfo = TableInfo("leaderboard", _columnsLeaderboard,
            _foreignKeysLeaderboard, _indicesLeaderboard)
        val _existingLeaderboard: TableInfo = TableInfo.read(connection, "leaderboard")
        if (!_infoLeaderboard.equals(_existingLeaderboard)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |leaderboard(com.quavenia.steprize.core.database.entity.LeaderboardEntity).
              | Expected:
              |""".trimMargin() + _infoLeaderboard + """
              |
              | Found:
              |""".trimMargin() + _existingLeaderboard)
        }
        // probability and amount are REAL NOT NULL. shoeConfigId is nullable with no foreign key,
        // so the foreign-key set stays empty.
        val _columnsWheelRewards: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsWheelRewards.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsWheelRewards.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsWheelRewards.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsWheelRewards.put("amount", TableInfo.Column("amount", "REAL", true, 0, null, 1))
        _columnsWheelRewards.put("probability", TableInfo.Column("probability", "REAL", true, 0, null,
            1))
        _columnsWheelRewards.put("color", TableInfo.Column("color", "TEXT", true, 0, null, 1))
        _columnsWheelRewards.put("shoeConfigId", TableInfo.Column("shoeConfigId", "TEXT", false, 0,
            null, 1))
        val _foreignKeysWheelRewards: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWheelRewards: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWheelRewards: TableInfo = TableInfo("wheel_rewards", _columnsWheelRewards,
            _foreignKeysWheelRewards, _indicesWheelRewards)
        val _existingWheelRewards: TableInfo = TableInfo.read(connection, "wheel_rewards")
        if (!_infoWheelRewards.equals(_existingWheelRewards)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |wheel_rewards(com.quavenia.steprize.core.database.entity.WheelRewardEntity).
              | Expected:
              |""".trimMargin() + _infoWheelRewards + """
              |
              | Found:
              |""".trimMargin() + _existingWheelRewards)
        }
        // Uses the snake_case names exactly as created. A column renamed in the table but not here
        // would be reported as a mismatch.
        val _columnsBinaryData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBinaryData.put("data_key", TableInfo.Column("data_key", "TEXT", true, 1, null, 1))
        _columnsBinaryData.put("data_value", TableInfo.Column("data_value", "TEXT", false, 0, null, 1))
        val _foreignKeysBinaryData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBinaryData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBinaryData: TableInfo = TableInfo("binary_data", _columnsBinaryData,
            _foreignKeysBinaryData, _indicesBinaryData)
        val _existingBinaryData: TableInfo = TableInfo.read(connection, "binary_data")
        if (!_infoBinaryData.equals(_existingBinaryData)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |binary_data(com.quavenia.steprize.core.database.entity.BinaryDataEntity).
              | Expected:
              |""".trimMargin() + _infoBinaryData + """
              |
              | Found:
              |""".trimMargin() + _existingBinaryData)
        }
        // claimedAt is the only nullable column besides those of the shared shape. status is NOT
        // NULL text.
        val _columnsUserGiftBoxes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserGiftBoxes.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsUserGiftBoxes.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
        _columnsUserGiftBoxes.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsUserGiftBoxes.put("purchasedAt", TableInfo.Column("purchasedAt", "INTEGER", true, 0,
            null, 1))
        _columnsUserGiftBoxes.put("claimedAt", TableInfo.Column("claimedAt", "INTEGER", false, 0, null,
            1))
        _columnsUserGiftBoxes.put("isSynced", TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1))
        _columnsUserGiftBoxes.put("lastModified", TableInfo.Column("lastModified", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysUserGiftBoxes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserGiftBoxes: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserGiftBoxes: TableInfo = TableInfo("user_gift_boxes", _columnsUserGiftBoxes,
            _foreignKeysUserGiftBoxes, _indicesUserGiftBoxes)
        val _existingUserGiftBoxes: TableInfo = TableInfo.read(connection, "user_gift_boxes")
        if (!_infoUserGiftBoxes.equals(_existingUserGiftBoxes)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |user_gift_boxes(com.quavenia.steprize.core.database.entity.UserGiftBoxEntity).
              | Expected:
              |""".trimMargin() + _infoUserGiftBoxes + """
              |
              | Found:
              |""".trimMargin() + _existingUserGiftBoxes)
        }
        // Ten columns are expected, and lastError is the only nullable one.
        val _columnsPendingMutations: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPendingMutations.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsPendingMutations.put("entityType", TableInfo.Column("entityType", "TEXT", true, 0, null,
            1))
        _columnsPendingMutations.put("entityId", TableInfo.Column("entityId", "TEXT", true, 0, null, 1))
        _columnsPendingMutations.put("mutationType", TableInfo.Column("mutationType", "TEXT", true, 0,
            null, 1))
        _columnsPendingMutations.put("payload", TableInfo.Column("payload", "TEXT", true, 0, null, 1))
        _columnsPendingMutations.put("sequenceNumber", TableInfo.Column("sequenceNumber", "INTEGER", true,
            0, null, 1))
        _columnsPendingMutations.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsPendingMutations.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, 1))
        _columnsPendingMutations.put("retryCount", TableInfo.Column("retryCount", "INTEGER", true, 0,
            null, 1))
        _columnsPendingMutations.put("lastError", TableInfo.Column("lastError", "TEXT", false, 0, null,
            1))
        val _foreignKeysPendingMutations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPendingMutations: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPendingMutations: TableInfo = TableInfo("pending_mutations",
            _columnsPendingMutations, _foreignKeysPendingMutations, _indicesPendingMutations)
        // The call is split across two lines but reads the table the same way as the others.
        val _existingPendingMutations: TableInfo = TableInfo.read(connection,
            "pending_mutations")
        if (!_infoPendingMutations.equals(_existingPendingMutations)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |pending_mutations(com.quavenia.steprize.core.database.entity.PendingMutationEntity).
              | Expected:
              |""".trimMargin() + _infoPendingMutations + """
              |
              | Found:
              |""".trimMargin() + _existingPendingMutations)
        }
        // Reached only when all eleven tables matched. The null message signals that there is
        // nothing to report.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Registers the eleven tables whose writes notify observers. The shadow-table and view maps are
   * empty because the schema declares no FTS tables or views. A table left out of this list would
   * still work, but queries observing it would never refresh.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "profiles", "shoes",
        "user_inventory", "transactions", "daily_logs", "quests", "leaderboard", "wheel_rewards",
        "binary_data", "user_gift_boxes", "pending_mutations")
  }

  /**
   * Deletes the rows of the eleven tables but keeps the tables themselves. The true flag tells
   * Room the schema has foreign keys, which applies here because user_inventory references shoes.
   */
  public override fun clearAllTables() {
    performClear(true, "profiles", "shoes", "user_inventory", "transactions", "daily_logs",
        "quests", "leaderboard", "wheel_rewards", "binary_data", "user_gift_boxes",
        "pending_mutations")
  }

  /**
   * No auto-migration specs are required, so the returned set is always empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Declares no auto migrations, so none run automatically when the stored version differs from
   * 24.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing, which
   * lets Room check that every listed converter is available. There is one entry for each of the
   * eleven DAO types.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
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
   * Returns the same ProfileDao instance on every call. The remaining accessors below work the
   * same way for their own DAO types.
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

  /**
   * Like every other accessor, this hands out the cached instance created on first use.
   */
  public override fun pendingMutationDao(): PendingMutationDao = _pendingMutationDao.value
}
