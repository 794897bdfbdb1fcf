/*
 * Stores and reads user gift boxes in the user_gift_boxes table through Room, mapping each
 * UserGiftBoxEntity to seven columns and back. Writes go through one insert adapter or through
 * UPDATE statements prepared by hand, and performSuspending runs each of them as a write inside a
 * transaction. Reads prepare a SELECT, map every row, and close the statement in a finally block.
 * The isSynced column is the state these methods share: updateStatus resets it to 0, getUnsynced
 * returns the rows where it is 0, and markAsSynced sets it to 1 for a given id.
 */
package com.quavenia.steprize.core.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.quavenia.steprize.core.database.entity.UserGiftBoxEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("ktlint")
public class UserGiftBoxDao_Impl(
  private val __db: RoomDatabase,
) : UserGiftBoxDao {
  /**
   * Shared by insert and insertAll. INSERT OR REPLACE makes a row that conflicts on a uniqueness
   * constraint replace the stored row instead of failing.
   */
  private val __insertAdapterOfUserGiftBoxEntity: EntityInsertAdapter<UserGiftBoxEntity> =
      object : EntityInsertAdapter<UserGiftBoxEntity>() {
        public override fun createQuery(): String =
            "INSERT OR REPLACE INTO `user_gift_boxes` (`id`,`userId`,`status`,`purchasedAt`,`claimedAt`,`isSynced`,`lastModified`) VALUES (?,?,?,?,?,?,?)"

        // Placeholders are 1-based and follow the column order in createQuery, so adding a column
        // means updating both the SQL and these indexes.
        public override fun bind(statement: SQLiteStatement, `value`: UserGiftBoxEntity) {
          statement.bindText(1, `value`.id)
          statement.bindText(2, `value`.userId)
          statement.bindText(3, `value`.status)
          statement.bindLong(4, `value`.purchasedAt)
          // A null claimedAt is stored as SQL NULL in column 5 rather than as a number.
          val _tmpClaimedAt: Long? = `value`.claimedAt
          if (_tmpClaimedAt == null) {
            statement.bindNull(5)
          } else {
            statement.bindLong(5, _tmpClaimedAt)
          }
          // SQLite has no boolean type, so isSynced is stored as 1 or 0. The readers below turn
          // any nonzero value back into true.
          val _tmp: Int = if (`value`.isSynced) 1 else 0
          statement.bindLong(6, _tmp.toLong())
          statement.bindLong(7, `value`.lastModified)
        }
      }

  /**
   * The performSuspending flags mean a write (not read-only) inside a transaction. insertAll
   * passes the whole list, so all its rows are written in one transaction.
   */
  public override suspend fun insert(giftBox: UserGiftBoxEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfUserGiftBoxEntity.insert(_connection, giftBox)
  }

  public override suspend fun insertAll(giftBoxes: List<UserGiftBoxEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserGiftBoxEntity.insert(_connection, giftBoxes)
  }

  public override fun getUserGiftBoxesFlow(userId: String): Flow<List<UserGiftBoxEntity>> {
    val _sql: String = "SELECT * FROM user_gift_boxes WHERE userId = ? ORDER BY purchasedAt DESC"
    // createFlow reruns the block and emits a new list whenever user_gift_boxes is changed through
    // this database, for example by insert or updateStatus. Rows come newest purchase first, so a
    // purchasedAt of 200 is listed before 100.
    return createFlow(__db, false, arrayOf("user_gift_boxes")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
        // throws if the result lacks a column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPurchasedAt: Int = getColumnIndexOrThrow(_stmt, "purchasedAt")
        val _columnIndexOfClaimedAt: Int = getColumnIndexOrThrow(_stmt, "claimedAt")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _result: MutableList<UserGiftBoxEntity> = mutableListOf()
        // Each step advances one row. An empty result leaves the loop at once and yields an empty
        // list.
        while (_stmt.step()) {
          val _item: UserGiftBoxEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPurchasedAt: Long
          _tmpPurchasedAt = _stmt.getLong(_columnIndexOfPurchasedAt)
          val _tmpClaimedAt: Long?
          if (_stmt.isNull(_columnIndexOfClaimedAt)) {
            _tmpClaimedAt = null
          } else {
            _tmpClaimedAt = _stmt.getLong(_columnIndexOfClaimedAt)
          }
          val _tmpIsSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          _tmpIsSynced = _tmp != 0
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
          _item =
              UserGiftBoxEntity(_tmpId,_tmpUserId,_tmpStatus,_tmpPurchasedAt,_tmpClaimedAt,_tmpIsSynced,_tmpLastModified)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getUnsynced(): List<UserGiftBoxEntity> {
    val _sql: String = "SELECT * FROM user_gift_boxes WHERE isSynced = 0"
    // Read-only and outside a transaction. It returns every row with isSynced 0 for any user;
    // updateStatus produces such rows and markAsSynced clears them.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPurchasedAt: Int = getColumnIndexOrThrow(_stmt, "purchasedAt")
        val _columnIndexOfClaimedAt: Int = getColumnIndexOrThrow(_stmt, "claimedAt")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _result: MutableList<UserGiftBoxEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserGiftBoxEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPurchasedAt: Long
          _tmpPurchasedAt = _stmt.getLong(_columnIndexOfPurchasedAt)
          val _tmpClaimedAt: Long?
          if (_stmt.isNull(_columnIndexOfClaimedAt)) {
            _tmpClaimedAt = null
          } else {
            _tmpClaimedAt = _stmt.getLong(_columnIndexOfClaimedAt)
          }
          val _tmpIsSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          _tmpIsSynced = _tmp != 0
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
          _item =
              UserGiftBoxEntity(_tmpId,_tmpUserId,_tmpStatus,_tmpPurchasedAt,_tmpClaimedAt,_tmpIsSynced,_tmpLastModified)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets isSynced to 1 for one id. An id with no matching row changes nothing and raises no error.
   */
  public override suspend fun markAsSynced(id: String) {
    val _sql: String = "UPDATE user_gift_boxes SET isSynced = 1 WHERE id = ?"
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

  public override suspend fun updateStatus(
    id: String,
    status: String,
    claimedAt: Long,
    timestamp: Long,
  ) {
    // Each status change resets isSynced to 0, so getUnsynced returns the row again, and it stamps
    // lastModified with the caller's timestamp. claimedAt is always bound as a number here, never
    // as NULL.
    val _sql: String = "UPDATE user_gift_boxes SET status = ?, claimedAt = ?, isSynced = 0, lastModified = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, status)
        _argIndex = 2
        _stmt.bindLong(_argIndex, claimedAt)
        _argIndex = 3
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 4
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every entity field maps straight to a text or integer column without a type
     * converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
