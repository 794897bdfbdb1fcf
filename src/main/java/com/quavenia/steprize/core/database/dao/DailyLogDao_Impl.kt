package com.quavenia.steprize.core.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.quavenia.steprize.core.database.entity.DailyLogEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class DailyLogDao_Impl(
  private val __db: RoomDatabase,
) : DailyLogDao {
  private val __insertAdapterOfDailyLogEntity: EntityInsertAdapter<DailyLogEntity> = object : EntityInsertAdapter<DailyLogEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `daily_logs` (`epochDay`,`userId`,`steps`,`isSynced`,`lastModified`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DailyLogEntity) {
      statement.bindLong(1, entity.epochDay)
      statement.bindText(2, entity.userId)
      statement.bindLong(3, entity.steps)
      statement.bindLong(4, if (entity.isSynced) 1L else 0L)
      statement.bindLong(5, entity.lastModified)
    }
  }

  public override suspend fun getDailyLog(userId: String, epochDay: Long): DailyLogEntity? {
    val _sql: String = "SELECT * FROM daily_logs WHERE userId = ? AND epochDay = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, userId)
        _stmt.bindLong(2, epochDay)
        readLogs(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getDailyLogFlow(userId: String, epochDay: Long): Flow<DailyLogEntity?> {
    val _sql: String = "SELECT * FROM daily_logs WHERE userId = ? AND epochDay = ?"
    return createFlow(__db, false, arrayOf("daily_logs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, userId)
        _stmt.bindLong(2, epochDay)
        readLogs(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insertOrUpdateDailyLog(log: DailyLogEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDailyLogEntity.insert(_connection, log)
  }

  public override suspend fun incrementSteps(
    userId: String,
    epochDay: Long,
    increment: Long,
    lastModified: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE daily_logs SET steps = steps + ?, isSynced = 0, lastModified = ? WHERE userId = ? AND epochDay = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindLong(1, increment)
      _stmt.bindLong(2, lastModified)
      _stmt.bindText(3, userId)
      _stmt.bindLong(4, epochDay)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun markAsSynced(userId: String, epochDay: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE daily_logs SET isSynced = 1 WHERE userId = ? AND epochDay = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, userId)
      _stmt.bindLong(2, epochDay)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getUnsyncedLogs(): List<DailyLogEntity> {
    val _sql: String = "SELECT * FROM daily_logs WHERE isSynced = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readLogs(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  private fun readLogs(_stmt: SQLiteStatement): List<DailyLogEntity> {
    val _columnIndexOfEpochDay: Int = getColumnIndexOrThrow(_stmt, "epochDay")
    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
    val _columnIndexOfSteps: Int = getColumnIndexOrThrow(_stmt, "steps")
    val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
    val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
    val _result: MutableList<DailyLogEntity> = mutableListOf()
    while (_stmt.step()) {
      _result.add(DailyLogEntity(_stmt.getLong(_columnIndexOfEpochDay), _stmt.getText(_columnIndexOfUserId),
          _stmt.getLong(_columnIndexOfSteps), _stmt.getLong(_columnIndexOfIsSynced) != 0L,
          _stmt.getLong(_columnIndexOfLastModified)))
    }
    return _result
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
