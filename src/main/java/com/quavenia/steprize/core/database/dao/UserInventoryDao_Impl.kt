/*
 * Reads and writes the user_inventory table through a RoomDatabase, turning rows into
 * UserInventoryEntity values and back. Writes use prepared statements closed in a finally block,
 * and run through performSuspending or, for the interface's own setActiveShoe and cleanup bodies,
 * performInTransactionSuspending. The three readers that return UserInventoryWithShoe step their
 * query twice. The first pass collects distinct shoeId values, a shared shoes lookup fills an
 * ArrayMap with them and splits large key sets into chunks, and the second pass builds each
 * pairing. The update methods that change durability or activation set isSynced to 0 and stamp
 * lastModified, and getUnsyncedInventory and markAsSynced read and clear that flag.
 */
package com.quavenia.steprize.core.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.quavenia.steprize.core.database.entity.ShoeEntity
import com.quavenia.steprize.core.database.entity.UserInventoryEntity
import com.quavenia.steprize.core.database.entity.UserInventoryWithShoe
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Implements UserInventoryDao over a single RoomDatabase, and every method reaches the database
 * through Room's helpers rather than holding a connection of its own.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class UserInventoryDao_Impl(
  __db: RoomDatabase,
) : UserInventoryDao {
  /**
   * Database handle passed to every query helper below; assigned once in init from the constructor
   * parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Binds a UserInventoryEntity to the 13-placeholder insert, and is reused for each element of
   * the list passed to insertInventory.
   */
  private val __insertAdapterOfUserInventoryEntity: EntityInsertAdapter<UserInventoryEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfUserInventoryEntity = object : EntityInsertAdapter<UserInventoryEntity>() {
      // OR REPLACE means an entity whose key clashes with an existing row removes that row and
      // writes the new one, so inserting an existing id overwrites its durability, counts and
      // flags instead of failing.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_inventory` (`id`,`userId`,`shoeId`,`currentDurability`,`acquiredAt`,`activatedAt`,`expiresAt`,`isActive`,`dailyUsesCount`,`lastUseDay`,`totalUsesCount`,`isSynced`,`lastModified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers must follow the column order in createQuery, from 1 id, 2 userId, 3
      // shoeId up to 13 lastModified; moving a column in one place but not the other stores values
      // in the wrong columns.
      public override fun bind(statement: SQLiteStatement, entity: UserInventoryEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.userId)
        statement.bindText(3, entity.shoeId)
        statement.bindLong(4, entity.currentDurability.toLong())
        statement.bindLong(5, entity.acquiredAt)
        // activatedAt and expiresAt are nullable, so a null is written as SQL NULL; the delete and
        // deactivate queries below test these columns with IS NULL.
        val _tmpActivatedAt: Long? = entity.activatedAt
        if (_tmpActivatedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpActivatedAt)
        }
        val _tmpExpiresAt: Long? = entity.expiresAt
        if (_tmpExpiresAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpExpiresAt)
        }
        // Booleans are stored as integers, true as 1 and false as 0; the readers turn any non-zero
        // value back into true.
        val _tmp: Int = if (entity.isActive) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        statement.bindLong(9, entity.dailyUsesCount.toLong())
        statement.bindLong(10, entity.lastUseDay)
        statement.bindLong(11, entity.totalUsesCount.toLong())
        val _tmp_1: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(12, _tmp_1.toLong())
        statement.bindLong(13, entity.lastModified)
      }
    }
  }

  /**
   * The whole list is written inside one transaction, so if one bind or insert throws, none of the
   * list is kept; an empty list writes nothing.
   */
  public override suspend fun insertInventory(inventory: List<UserInventoryEntity>) {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfUserInventoryEntity.insert(_connection, inventory)
    }
  }

  /**
   * Runs the interface's own setActiveShoe body inside one transaction, so the statements it
   * issues commit or roll back together.
   */
  public override suspend fun setActiveShoe(
    userId: String,
    inventoryId: String,
    activatedAt: Long,
  ): Unit = performInTransactionSuspending(__db) {
    super@UserInventoryDao_Impl.setActiveShoe(userId, inventoryId, activatedAt)
  }

  /**
   * Fills the values of _map with the shoe whose id equals each key, reading from the shoes table
   * over the caller's connection. Keys with no matching shoe keep their null value, and the
   * callers below turn such a null into an error.
   */
  private fun __fetchRelationshipshoesAscomQuaveniaSteprizeCoreDatabaseEntityShoeEntity(_connection: SQLiteConnection, _map: ArrayMap<String, ShoeEntity?>) {
    if (_map.isEmpty()) return
    // For example, 2,100 keys run as chunks of 999, 999 and 102; each recursive call gets at most
    // 999 keys and so takes the single-query path.
    if (_map.size > 999) {
      // Too many keys for one statement: fetch in chunks of 999 and merge the results back.
      val _tmpMap: ArrayMap<String, ShoeEntity?> = ArrayMap<String, ShoeEntity?>(999)
      val _limit: Int = _map.size
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      while (_mapIndex < _limit) {
        // Only the key goes in, with a null value; the recursive call writes the found shoe into
        // _tmpMap.
        _tmpMap.put(_map.keyAt(_mapIndex), null)
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          __fetchRelationshipshoesAscomQuaveniaSteprizeCoreDatabaseEntityShoeEntity(_connection,
              _tmpMap)
          // Copies the chunk's results over the same keys in the caller's map before the chunk map
          // is cleared for reuse.
          _map.putAll(_tmpMap as Map<String, ShoeEntity?>)
          _tmpMap.clear()
          _tmpIndex = 0
        }
      }
      // Handles the keys left after the last full chunk, such as the final 102 in the example
      // above.
      if (_tmpIndex > 0) {
        __fetchRelationshipshoesAscomQuaveniaSteprizeCoreDatabaseEntityShoeEntity(_connection,
            _tmpMap)
        _map.putAll(_tmpMap as Map<String, ShoeEntity?>)
      }
      return
    }
    // Builds one placeholder per key, so three keys give IN (?,?,?).
    val _stmtBuilder: StringBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `id`,`name`,`type`,`durability`,`efficiencyMultiplier`,`basePrice`,`imageUrl`,`adCost`,`fiatPrice` FROM `shoes` WHERE `id` IN (")
    val _inputSize: Int = _map.size
    for (_i in 0 until _inputSize) {
      _stmtBuilder.append("?")
      if (_i < _inputSize - 1) {
        _stmtBuilder.append(",")
      }
    }
    _stmtBuilder.append(")")
    // A fresh statement is prepared on each call because the placeholder count depends on the
    // number of keys.
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
    var _argIndex: Int = 1
    // Keys are bound in the map's iteration order; order does not matter because rows are matched
    // back by their id text, not by position.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the result has no id column the method returns at once and every value stays null.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      // A requested id with no row in shoes yields nothing here, so its key keeps null.
      while (_stmt.step()) {
        val _key: String
        _key = _stmt.getText(_itemKeyIndex)
        // Rows whose id is not one of the requested keys are skipped.
        if (_key in _map) {
          val _tmpShoe: ShoeEntity
          val _tmpId: String
          // Positions 0 to 8 follow the explicit SELECT column list above, so they stay correct
          // only while that list and this block change together.
          _tmpId = _stmt.getText(0)
          val _tmpName: String
          _tmpName = _stmt.getText(1)
          val _tmpType: String
          _tmpType = _stmt.getText(2)
          val _tmpDurability: Int
          _tmpDurability = _stmt.getLong(3).toInt()
          val _tmpEfficiencyMultiplier: Double
          _tmpEfficiencyMultiplier = _stmt.getDouble(4)
          val _tmpBasePrice: Double
          _tmpBasePrice = _stmt.getDouble(5)
          // imageUrl at 6 and fiatPrice at 8 may be NULL; the other shoe columns are read without
          // a null check.
          val _tmpImageUrl: String?
          if (_stmt.isNull(6)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(6)
          }
          val _tmpAdCost: Int
          _tmpAdCost = _stmt.getLong(7).toInt()
          val _tmpFiatPrice: Double?
          if (_stmt.isNull(8)) {
            _tmpFiatPrice = null
          } else {
            _tmpFiatPrice = _stmt.getDouble(8)
          }
          _tmpShoe = ShoeEntity(id = _tmpId, name = _tmpName, type = _tmpType, durability =
              _tmpDurability, efficiencyMultiplier = _tmpEfficiencyMultiplier, basePrice =
              _tmpBasePrice, imageUrl = _tmpImageUrl, adCost = _tmpAdCost, fiatPrice =
              _tmpFiatPrice)
          // Replaces the null placeholder for this key; if several rows shared one id, the last
          // one read would remain.
          _map[_key] = _tmpShoe
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes the rows whose id equals inventoryId; an unknown id deletes nothing and raises no
   * error.
   */
  public override suspend fun deleteShoe(inventoryId: String) {
    val _sql: String = "DELETE FROM user_inventory WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, inventoryId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the interface's own cleanup body with the given time inside one transaction, so its steps
   * commit or roll back together.
   */
  public override suspend fun cleanup(now: Long) {
    return performInTransactionSuspending(__db) {
      super@UserInventoryDao_Impl.cleanup(now)
    }
  }

  /**
   * A row goes if its expiresAt is set and earlier than now, or if it has neither expiresAt nor
   * activatedAt and now - acquiredAt exceeds 86400000. With acquiredAt = 1,000 and now =
   * 86,401,001 the difference is 86,400,001, so the row is deleted; one unit later acquisition
   * keeps it.
   */
  public override suspend fun deleteExpiredShoes(now: Long) {
    val _sql: String =
        "DELETE FROM user_inventory WHERE (expiresAt IS NOT NULL AND expiresAt < ?) OR (expiresAt IS NULL AND activatedAt IS NULL AND ? - acquiredAt > 86400000)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The same now fills both placeholders, one for each case in the WHERE clause.
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindLong(_argIndex, now)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears isActive on active rows without expiresAt once now - activatedAt exceeds 1800000,
   * except rows whose shoeId is 'chrono_glass'. With activatedAt = 0 and now = 1,800,001 the row
   * is deactivated. A NULL activatedAt makes the subtraction NULL, so such a row never matches.
   * isSynced and lastModified keep their values.
   */
  public override suspend fun deactivateSessionExpiredShoes(now: Long) {
    val _sql: String =
        "UPDATE user_inventory SET isActive = 0 WHERE isActive = 1 AND expiresAt IS NULL AND ? - activatedAt > 1800000 AND shoeId != 'chrono_glass'"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stores durability exactly as given, with no clamping to a range, and marks the row unsynced
   * with lastModified set to timestamp.
   */
  public override suspend fun updateShoeDurability(
    inventoryId: String,
    durability: Int,
    timestamp: Long,
  ) {
    val _sql: String =
        "UPDATE user_inventory SET currentDurability = ?, isSynced = 0, lastModified = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, durability.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 3
        _stmt.bindText(_argIndex, inventoryId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same UPDATE as updateShoeDurability, so a repair differs from a durability change
   * only in the value the caller passes.
   */
  public override suspend fun updateShoeRepairStatus(
    inventoryId: String,
    newDurability: Int,
    timestamp: Long,
  ) {
    val _sql: String =
        "UPDATE user_inventory SET currentDurability = ?, isSynced = 0, lastModified = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, newDurability.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 3
        _stmt.bindText(_argIndex, inventoryId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only the row with inventoryId changes; other rows of the same user keep whatever isActive
   * value they had.
   */
  public override suspend fun activateShoe(
    inventoryId: String,
    activatedAt: Long,
    timestamp: Long,
  ) {
    val _sql: String =
        "UPDATE user_inventory SET isActive = 1, activatedAt = ?, isSynced = 0, lastModified = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activatedAt)
        _argIndex = 2
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 3
        _stmt.bindText(_argIndex, inventoryId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Every row of the user is touched, including rows already inactive, so each one gets isSynced =
   * 0 and the new lastModified.
   */
  public override suspend fun deactivateAllShoes(userId: String, timestamp: Long) {
    val _sql: String =
        "UPDATE user_inventory SET isActive = 0, isSynced = 0, lastModified = ? WHERE userId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only the flag changes and lastModified keeps its value; an id with no row changes nothing.
   */
  public override suspend fun markAsSynced(id: String) {
    val _sql: String = "UPDATE user_inventory SET isSynced = 1 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads every unsynced row for all users as a read-only call outside a transaction; rows changed
   * by the update methods above show up here until markAsSynced sets their flag back to 1.
   */
  public override suspend fun getUnsyncedInventory(): List<UserInventoryEntity> {
    val _sql: String = "SELECT * FROM user_inventory WHERE isSynced = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name because the query uses SELECT *; a missing column throws
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfShoeId: Int = getColumnIndexOrThrow(_stmt, "shoeId")
        val _columnIndexOfCurrentDurability: Int = getColumnIndexOrThrow(_stmt, "currentDurability")
        val _columnIndexOfAcquiredAt: Int = getColumnIndexOrThrow(_stmt, "acquiredAt")
        val _columnIndexOfActivatedAt: Int = getColumnIndexOrThrow(_stmt, "activatedAt")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfDailyUsesCount: Int = getColumnIndexOrThrow(_stmt, "dailyUsesCount")
        val _columnIndexOfLastUseDay: Int = getColumnIndexOrThrow(_stmt, "lastUseDay")
        val _columnIndexOfTotalUsesCount: Int = getColumnIndexOrThrow(_stmt, "totalUsesCount")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _result: MutableList<UserInventoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpShoeId: String
          _tmpShoeId = _stmt.getText(_columnIndexOfShoeId)
          val _tmpCurrentDurability: Int
          // Integer columns come back as Long and are narrowed with toInt, which keeps only the
          // low 32 bits of a value outside the Int range.
          _tmpCurrentDurability = _stmt.getLong(_columnIndexOfCurrentDurability).toInt()
          val _tmpAcquiredAt: Long
          _tmpAcquiredAt = _stmt.getLong(_columnIndexOfAcquiredAt)
          val _tmpActivatedAt: Long?
          if (_stmt.isNull(_columnIndexOfActivatedAt)) {
            _tmpActivatedAt = null
          } else {
            _tmpActivatedAt = _stmt.getLong(_columnIndexOfActivatedAt)
          }
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          }
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpDailyUsesCount: Int
          _tmpDailyUsesCount = _stmt.getLong(_columnIndexOfDailyUsesCount).toInt()
          val _tmpLastUseDay: Long
          _tmpLastUseDay = _stmt.getLong(_columnIndexOfLastUseDay)
          val _tmpTotalUsesCount: Int
          _tmpTotalUsesCount = _stmt.getLong(_columnIndexOfTotalUsesCount).toInt()
          val _tmpIsSynced: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          _tmpIsSynced = _tmp_1 != 0
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
          _result.add(UserInventoryEntity(id = _tmpId, userId = _tmpUserId, shoeId = _tmpShoeId,
              currentDurability = _tmpCurrentDurability, acquiredAt = _tmpAcquiredAt, activatedAt =
              _tmpActivatedAt, expiresAt = _tmpExpiresAt, isActive = _tmpIsActive, dailyUsesCount =
              _tmpDailyUsesCount, lastUseDay = _tmpLastUseDay, totalUsesCount = _tmpTotalUsesCount,
              isSynced = _tmpIsSynced, lastModified = _tmpLastModified))
        }
        // With no unsynced rows the result is an empty list, not null.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The Flow runs the query again whenever the shoes or user_inventory table changes, since the
   * pairings depend on both; each run is inside a transaction, so the shoes lookup sees the same
   * data as the inventory rows.
   */
  public override fun getUserInventoryFlow(userId: String): Flow<List<UserInventoryWithShoe>> {
    val _sql: String = "SELECT * FROM user_inventory WHERE userId = ?"
    return createFlow(__db, true, arrayOf("shoes", "user_inventory")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfShoeId: Int = getColumnIndexOrThrow(_stmt, "shoeId")
        val _columnIndexOfCurrentDurability: Int = getColumnIndexOrThrow(_stmt, "currentDurability")
        val _columnIndexOfAcquiredAt: Int = getColumnIndexOrThrow(_stmt, "acquiredAt")
        val _columnIndexOfActivatedAt: Int = getColumnIndexOrThrow(_stmt, "activatedAt")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfDailyUsesCount: Int = getColumnIndexOrThrow(_stmt, "dailyUsesCount")
        val _columnIndexOfLastUseDay: Int = getColumnIndexOrThrow(_stmt, "lastUseDay")
        val _columnIndexOfTotalUsesCount: Int = getColumnIndexOrThrow(_stmt, "totalUsesCount")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        // ArrayMap keeps one entry per distinct shoeId, so five rows of the same shoe lead to a
        // single IN entry.
        val _collectionShoe: ArrayMap<String, ShoeEntity?> = ArrayMap<String, ShoeEntity?>()
        // The first pass only gathers keys; full rows are read in the second pass.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfShoeId)
          _collectionShoe.put(_tmpKey, null)
        }
        // Rewinds the statement with its userId binding kept, so the second loop walks the same
        // rows again.
        _stmt.reset()
        // Has to run between the two passes, because the second loop looks up each row's shoe in
        // the filled map.
        __fetchRelationshipshoesAscomQuaveniaSteprizeCoreDatabaseEntityShoeEntity(_connection,
            _collectionShoe)
        val _result: MutableList<UserInventoryWithShoe> = mutableListOf()
        while (_stmt.step()) {
          val _tmpUserInventory: UserInventoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpShoeId: String
          _tmpShoeId = _stmt.getText(_columnIndexOfShoeId)
          val _tmpCurrentDurability: Int
          _tmpCurrentDurability = _stmt.getLong(_columnIndexOfCurrentDurability).toInt()
          val _tmpAcquiredAt: Long
          _tmpAcquiredAt = _stmt.getLong(_columnIndexOfAcquiredAt)
          val _tmpActivatedAt: Long?
          if (_stmt.isNull(_columnIndexOfActivatedAt)) {
            _tmpActivatedAt = null
          } else {
            _tmpActivatedAt = _stmt.getLong(_columnIndexOfActivatedAt)
          }
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          }
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpDailyUsesCount: Int
          _tmpDailyUsesCount = _stmt.getLong(_columnIndexOfDailyUsesCount).toInt()
          val _tmpLastUseDay: Long
          _tmpLastUseDay = _stmt.getLong(_columnIndexOfLastUseDay)
          val _tmpTotalUsesCount: Int
          _tmpTotalUsesCount = _stmt.getLong(_columnIndexOfTotalUsesCount).toInt()
          val _tmpIsSynced: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          _tmpIsSynced = _tmp_1 != 0
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
          _tmpUserInventory = UserInventoryEntity(id = _tmpId, userId = _tmpUserId, shoeId =
              _tmpShoeId, currentDurability = _tmpCurrentDurability, acquiredAt = _tmpAcquiredAt,
              activatedAt = _tmpActivatedAt, expiresAt = _tmpExpiresAt, isActive = _tmpIsActive,
              dailyUsesCount = _tmpDailyUsesCount, lastUseDay = _tmpLastUseDay, totalUsesCount =
              _tmpTotalUsesCount, isSynced = _tmpIsSynced, lastModified = _tmpLastModified)
          val _tmpShoe: ShoeEntity?
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfShoeId)
          // A shoeId with no row in shoes leaves null here, and error throws
          // IllegalStateException, so this emission fails instead of yielding a partial list.
          _tmpShoe = _collectionShoe.get(_tmpKey_1)
          if (_tmpShoe == null) {
            error("Relationship item 'shoe' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'shoeId' and entityColumn named 'id'.")
          }
          _result.add(UserInventoryWithShoe(_tmpUserInventory, _tmpShoe))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one of the user's active rows; with no ORDER BY the query does not fix which one LIMIT
   * 1 returns if several are active.
   */
  public override suspend fun getActiveShoe(userId: String): UserInventoryWithShoe? {
    val _sql: String = "SELECT * FROM user_inventory WHERE userId = ? AND isActive = 1 LIMIT 1"
    // Read-only but inside a transaction, so both passes and the shoes lookup see one consistent
    // state.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfShoeId: Int = getColumnIndexOrThrow(_stmt, "shoeId")
        val _columnIndexOfCurrentDurability: Int = getColumnIndexOrThrow(_stmt, "currentDurability")
        val _columnIndexOfAcquiredAt: Int = getColumnIndexOrThrow(_stmt, "acquiredAt")
        val _columnIndexOfActivatedAt: Int = getColumnIndexOrThrow(_stmt, "activatedAt")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfDailyUsesCount: Int = getColumnIndexOrThrow(_stmt, "dailyUsesCount")
        val _columnIndexOfLastUseDay: Int = getColumnIndexOrThrow(_stmt, "lastUseDay")
        val _columnIndexOfTotalUsesCount: Int = getColumnIndexOrThrow(_stmt, "totalUsesCount")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _collectionShoe: ArrayMap<String, ShoeEntity?> = ArrayMap<String, ShoeEntity?>()
        // LIMIT 1 means at most one key is collected; with no active row the map stays empty and
        // the lookup returns at once.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfShoeId)
          _collectionShoe.put(_tmpKey, null)
        }
        _stmt.reset()
        __fetchRelationshipshoesAscomQuaveniaSteprizeCoreDatabaseEntityShoeEntity(_connection,
            _collectionShoe)
        val _result: UserInventoryWithShoe?
        if (_stmt.step()) {
          val _tmpUserInventory: UserInventoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpShoeId: String
          _tmpShoeId = _stmt.getText(_columnIndexOfShoeId)
          val _tmpCurrentDurability: Int
          _tmpCurrentDurability = _stmt.getLong(_columnIndexOfCurrentDurability).toInt()
          val _tmpAcquiredAt: Long
          _tmpAcquiredAt = _stmt.getLong(_columnIndexOfAcquiredAt)
          val _tmpActivatedAt: Long?
          if (_stmt.isNull(_columnIndexOfActivatedAt)) {
            _tmpActivatedAt = null
          } else {
            _tmpActivatedAt = _stmt.getLong(_columnIndexOfActivatedAt)
          }
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          }
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpDailyUsesCount: Int
          _tmpDailyUsesCount = _stmt.getLong(_columnIndexOfDailyUsesCount).toInt()
          val _tmpLastUseDay: Long
          _tmpLastUseDay = _stmt.getLong(_columnIndexOfLastUseDay)
          val _tmpTotalUsesCount: Int
          _tmpTotalUsesCount = _stmt.getLong(_columnIndexOfTotalUsesCount).toInt()
          val _tmpIsSynced: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          _tmpIsSynced = _tmp_1 != 0
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
          _tmpUserInventory = UserInventoryEntity(id = _tmpId, userId = _tmpUserId, shoeId =
              _tmpShoeId, currentDurability = _tmpCurrentDurability, acquiredAt = _tmpAcquiredAt,
              activatedAt = _tmpActivatedAt, expiresAt = _tmpExpiresAt, isActive = _tmpIsActive,
              dailyUsesCount = _tmpDailyUsesCount, lastUseDay = _tmpLastUseDay, totalUsesCount =
              _tmpTotalUsesCount, isSynced = _tmpIsSynced, lastModified = _tmpLastModified)
          val _tmpShoe: ShoeEntity?
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfShoeId)
          _tmpShoe = _collectionShoe.get(_tmpKey_1)
          // An active row whose shoe is missing from shoes throws instead of returning null, so a
          // null result only ever means there was no active row.
          if (_tmpShoe == null) {
            error("Relationship item 'shoe' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'shoeId' and entityColumn named 'id'.")
          }
          _result = UserInventoryWithShoe(_tmpUserInventory, _tmpShoe)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Keeps the user's rows with currentDurability below 100; a row at exactly 100 is left out.
   */
  public override suspend fun getShoesReadyForRepair(userId: String): List<UserInventoryWithShoe> {
    val _sql: String =
        "SELECT * FROM user_inventory WHERE userId = ? AND currentDurability < 100"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfShoeId: Int = getColumnIndexOrThrow(_stmt, "shoeId")
        val _columnIndexOfCurrentDurability: Int = getColumnIndexOrThrow(_stmt, "currentDurability")
        val _columnIndexOfAcquiredAt: Int = getColumnIndexOrThrow(_stmt, "acquiredAt")
        val _columnIndexOfActivatedAt: Int = getColumnIndexOrThrow(_stmt, "activatedAt")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfDailyUsesCount: Int = getColumnIndexOrThrow(_stmt, "dailyUsesCount")
        val _columnIndexOfLastUseDay: Int = getColumnIndexOrThrow(_stmt, "lastUseDay")
        val _columnIndexOfTotalUsesCount: Int = getColumnIndexOrThrow(_stmt, "totalUsesCount")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _collectionShoe: ArrayMap<String, ShoeEntity?> = ArrayMap<String, ShoeEntity?>()
        // Same two-pass shape as getUserInventoryFlow, run once here as a suspending read inside a
        // transaction.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfShoeId)
          _collectionShoe.put(_tmpKey, null)
        }
        _stmt.reset()
        __fetchRelationshipshoesAscomQuaveniaSteprizeCoreDatabaseEntityShoeEntity(_connection,
            _collectionShoe)
        val _result: MutableList<UserInventoryWithShoe> = mutableListOf()
        while (_stmt.step()) {
          val _tmpUserInventory: UserInventoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpShoeId: String
          _tmpShoeId = _stmt.getText(_columnIndexOfShoeId)
          val _tmpCurrentDurability: Int
          _tmpCurrentDurability = _stmt.getLong(_columnIndexOfCurrentDurability).toInt()
          val _tmpAcquiredAt: Long
          _tmpAcquiredAt = _stmt.getLong(_columnIndexOfAcquiredAt)
          val _tmpActivatedAt: Long?
          if (_stmt.isNull(_columnIndexOfActivatedAt)) {
            _tmpActivatedAt = null
          } else {
            _tmpActivatedAt = _stmt.getLong(_columnIndexOfActivatedAt)
          }
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          }
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpDailyUsesCount: Int
          _tmpDailyUsesCount = _stmt.getLong(_columnIndexOfDailyUsesCount).toInt()
          val _tmpLastUseDay: Long
          _tmpLastUseDay = _stmt.getLong(_columnIndexOfLastUseDay)
          val _tmpTotalUsesCount: Int
          _tmpTotalUsesCount = _stmt.getLong(_columnIndexOfTotalUsesCount).toInt()
          val _tmpIsSynced: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          _tmpIsSynced = _tmp_1 != 0
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
          _tmpUserInventory = UserInventoryEntity(id = _tmpId, userId = _tmpUserId, shoeId =
              _tmpShoeId, currentDurability = _tmpCurrentDurability, acquiredAt = _tmpAcquiredAt,
              activatedAt = _tmpActivatedAt, expiresAt = _tmpExpiresAt, isActive = _tmpIsActive,
              dailyUsesCount = _tmpDailyUsesCount, lastUseDay = _tmpLastUseDay, totalUsesCount =
              _tmpTotalUsesCount, isSynced = _tmpIsSynced, lastModified = _tmpLastModified)
          val _tmpShoe: ShoeEntity?
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfShoeId)
          _tmpShoe = _collectionShoe.get(_tmpKey_1)
          // A single row whose shoe is missing fails the whole call, so no partial list is
          // returned.
          if (_tmpShoe == null) {
            error("Relationship item 'shoe' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'shoeId' and entityColumn named 'id'.")
          }
          _result.add(UserInventoryWithShoe(_tmpUserInventory, _tmpShoe))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports no type converters, since every column here is read or bound inline as a String, Long,
   * Int, Double or Boolean.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
