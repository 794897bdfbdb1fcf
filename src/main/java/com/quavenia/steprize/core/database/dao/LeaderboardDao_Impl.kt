package com.quavenia.steprize.core.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.quavenia.steprize.core.database.entity.LeaderboardEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class LeaderboardDao_Impl(
  private val __db: RoomDatabase,
) : LeaderboardDao {
  private val __insertAdapterOfLeaderboardEntity: EntityInsertAdapter<LeaderboardEntity> = object : EntityInsertAdapter<LeaderboardEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `leaderboard` (`id`,`username`,`avatarUrl`,`totalSteps`,`level`,`isPro`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: LeaderboardEntity) {
      statement.bindText(1, entity.id)
      val _tmpUsername: String? = entity.username
      if (_tmpUsername == null) statement.bindNull(2) else statement.bindText(2, _tmpUsername)
      val _tmpAvatarUrl: String? = entity.avatarUrl
      if (_tmpAvatarUrl == null) statement.bindNull(3) else statement.bindText(3, _tmpAvatarUrl)
      statement.bindLong(4, entity.totalSteps)
      statement.bindLong(5, entity.level.toLong())
      statement.bindLong(6, if (entity.isPro) 1L else 0L)
    }
  }

  public override fun getLeaderboardFlow(): Flow<List<LeaderboardEntity>> {
    val _sql: String = "SELECT * FROM leaderboard ORDER BY totalSteps DESC"
    return createFlow(__db, false, arrayOf("leaderboard")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfTotalSteps: Int = getColumnIndexOrThrow(_stmt, "totalSteps")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfIsPro: Int = getColumnIndexOrThrow(_stmt, "isPro")
        val _result: MutableList<LeaderboardEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(LeaderboardEntity(_stmt.getText(_columnIndexOfId),
              if (_stmt.isNull(_columnIndexOfUsername)) null else _stmt.getText(_columnIndexOfUsername),
              if (_stmt.isNull(_columnIndexOfAvatarUrl)) null else _stmt.getText(_columnIndexOfAvatarUrl),
              _stmt.getLong(_columnIndexOfTotalSteps), _stmt.getLong(_columnIndexOfLevel).toInt(),
              _stmt.getLong(_columnIndexOfIsPro) != 0L))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearLeaderboard(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM leaderboard")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun insertLeaderboard(entries: List<LeaderboardEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLeaderboardEntity.insert(_connection, entries)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
