/*
 * Stores and reads wheel reward rows in the wheel_rewards table through a Room database. The
 * insert adapter built in init binds each entity's seven fields into an INSERT OR REPLACE
 * statement, so a row whose id already exists is overwritten rather than rejected. clearAndInsert
 * runs the delete and the batch insert inside one transaction, so both commit together or not at
 * all. getWheelRewardsFlow maps every row back into an entity and emits a fresh list whenever
 * wheel_rewards changes.
 */
package com.quavenia.steprize.core.database.dao

import com.quavenia.steprize.core.database.entity.WheelRewardEntity
import kotlinx.coroutines.flow.Flow
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class WheelRewardDao_Impl(
  __db: RoomDatabase,
) : WheelRewardDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfWheelRewardEntity: EntityInsertAdapter<WheelRewardEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfWheelRewardEntity = object : EntityInsertAdapter<WheelRewardEntity>() {
      // The column order here fixes the bind indexes used below, from 1 for id through 7 for
      // shoeConfigId.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `wheel_rewards` (`id`,`name`,`type`,`amount`,`probability`,`color`,`shoeConfigId`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WheelRewardEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.type)
        statement.bindDouble(4, entity.amount)
        statement.bindDouble(5, entity.probability)
        statement.bindText(6, entity.color)
        // shoeConfigId is the only nullable field, so it needs an explicit bindNull instead of
        // bindText.
        val _tmpShoeConfigId: String? = entity.shoeConfigId
        if (_tmpShoeConfigId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpShoeConfigId)
        }
      }
    }
  }

  /**
   * This opens a writable connection and inserts the whole list inside a transaction, and an empty
   * list writes nothing.
   */
  public override suspend fun insertWheelRewards(rewards: List<WheelRewardEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWheelRewardEntity.insert(_connection, rewards)
  }

  /**
   * With no WHERE clause this removes every row, and the finally block closes the statement even
   * if step throws.
   */
  public override suspend fun clearWheelRewards(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM wheel_rewards")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Because both calls run in one transaction, a failure during the insert rolls back the delete
   * as well, so the table is never left empty by a half-finished replace.
   */
  public override suspend fun clearAndInsert(rewards: List<WheelRewardEntity>): Unit = performInTransactionSuspending(__db) {
    clearWheelRewards()
    insertWheelRewards(rewards)
  }

  public override fun getWheelRewardsFlow(): Flow<List<WheelRewardEntity>> {
    val _sql: String = "SELECT * FROM wheel_rewards"
    // The table name array tells createFlow which table's changes should trigger a new query and
    // emission.
    return createFlow(__db, false, arrayOf("wheel_rewards")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each index is looked up by name once, before the loop, and a missing column throws
        // instead of silently reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfProbability: Int = getColumnIndexOrThrow(_stmt, "probability")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfShoeConfigId: Int = getColumnIndexOrThrow(_stmt, "shoeConfigId")
        val _result: MutableList<WheelRewardEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WheelRewardEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpProbability: Double
          _tmpProbability = _stmt.getDouble(_columnIndexOfProbability)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpShoeConfigId: String?
          if (_stmt.isNull(_columnIndexOfShoeConfigId)) {
            _tmpShoeConfigId = null
          } else {
            _tmpShoeConfigId = _stmt.getText(_columnIndexOfShoeConfigId)
          }
          _item = WheelRewardEntity(_tmpId,_tmpName,_tmpType,_tmpAmount,_tmpProbability,_tmpColor,_tmpShoeConfigId)
          _result.add(_item)
        }
        // An empty table yields an empty list rather than null.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * This is an empty list because every column is stored as plain text or a double, so no type
     * converters are required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
