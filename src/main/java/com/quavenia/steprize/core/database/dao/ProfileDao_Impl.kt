/*
 * Stores and reads user profiles in the `profiles` SQLite table through Room: one whole-row
 * upsert, three reads that map every column back into a ProfileEntity, and many single-statement
 * UPDATEs that each change a few counters for one user id. Each write runs as a suspending call
 * inside a read-write transaction. Each read runs on a read-only connection, or inside a Flow that
 * runs the query again whenever `profiles` changes. Every UPDATE except markAsSynced sets isSynced
 * to 0 and stamps lastModified. getUnsyncedProfiles finds those rows, and markAsSynced sets the
 * flag back to 1, so the two form the sync cycle.
 */
package com.quavenia.steprize.core.database.dao

import com.quavenia.steprize.core.database.entity.ProfileEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass
import androidx.room.coroutines.createFlow
import androidx.room.util.getTotalChangedRows
import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * Implements ProfileDao over the given RoomDatabase. The instance keeps no state of its own except
 * the insert adapter, and each call prepares, runs and closes its own statement.
 */
public class ProfileDao_Impl(
  private val db: RoomDatabase,
) : ProfileDao {
  /**
   * Built once in init and reused by every insertOrUpdateProfile call, so its placeholder order
   * must stay in step with the column list in createQuery.
   */
  private val insertAdapterOfProfileEntity: EntityInsertAdapter<ProfileEntity>

  init {
    this.insertAdapterOfProfileEntity = object : EntityInsertAdapter<ProfileEntity>() {
      // INSERT OR REPLACE means a uniqueness conflict makes SQLite delete the existing row and
      // insert this one. All 23 columns then take the entity's values, including isSynced and
      // lastModified, rather than keeping what was stored.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `profiles` (`id`,`username`,`firstName`,`lastName`,`totalSteps`,`coinBalance`,`level`,`isPro`,`avatarUrl`,`adViewsWatched`,`dailySteps`,`dailyEarnings`,`lastResetDay`,`gender`,`birthDate`,`isAdmin`,`isBanned`,`bannedUntil`,`isSynced`,`lastModified`,`lastFreeSpinDay`,`dailyNitroCount`,`lastNitroDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the 23 placeholders by 1-based position in the same order as the column list. For
      // example, position 5 is totalSteps and position 23 is lastNitroDay, so adding or moving a
      // column means renumbering every later bind.
      public override fun bind(statement: SQLiteStatement, entity: ProfileEntity) {
        // id is a non-null String, so it is bound without a null branch. The nullable text fields
        // below bind SQL NULL when the property is null.
        statement.bindText(1, entity.id)
        val _tmpUsername: String? = entity.username
        if (_tmpUsername == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUsername)
        }
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLastName)
        }
        statement.bindLong(5, entity.totalSteps)
        // Money-like values (coinBalance, dailyEarnings) are stored as SQLite REAL doubles, not as
        // integers.
        statement.bindDouble(6, entity.coinBalance)
        statement.bindLong(7, entity.level.toLong())
        // Booleans are stored as integers 1 or 0. The read paths below treat any non-zero value as
        // true.
        val _tmp: Int = if (entity.isPro) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmpAvatarUrl: String? = entity.avatarUrl
        if (_tmpAvatarUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpAvatarUrl)
        }
        statement.bindLong(10, entity.adViewsWatched.toLong())
        statement.bindLong(11, entity.dailySteps)
        statement.bindDouble(12, entity.dailyEarnings)
        statement.bindLong(13, entity.lastResetDay)
        val _tmpGender: String? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpGender)
        }
        val _tmpBirthDate: String? = entity.birthDate
        if (_tmpBirthDate == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpBirthDate)
        }
        val _tmp_1: Int = if (entity.isAdmin) 1 else 0
        statement.bindLong(16, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isBanned) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
        // bannedUntil is the only nullable numeric field, so it alone needs a NULL branch among
        // the Long bindings.
        val _tmpBannedUntil: Long? = entity.bannedUntil
        if (_tmpBannedUntil == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpBannedUntil)
        }
        val _tmp_3: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(19, _tmp_3.toLong())
        statement.bindLong(20, entity.lastModified)
        statement.bindLong(21, entity.lastFreeSpinDay)
        statement.bindLong(22, entity.dailyNitroCount.toLong())
        statement.bindLong(23, entity.lastNitroDay)
      }
    }
  }

  /**
   * Writes the whole entity in one read-write transaction. The adapter's REPLACE behaviour makes
   * this both the insert and the full-row update path.
   */
  public override suspend fun insertOrUpdateProfile(profile: ProfileEntity): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfProfileEntity.insert(_connection, profile)
  }

  /**
   * Returns a cold Flow that emits the profile for userId, or null when no row has that id. It
   * emits again after each committed change to `profiles`, whichever row changed.
   */
  public override fun getProfileFlow(userId: String): Flow<ProfileEntity?> {
    val _sql: String = "SELECT * FROM profiles WHERE id = ?"
    // The `arrayOf("profiles")` list is what invalidation watches. A query that read another table
    // would need that table listed too, or its changes would not trigger a new emission.
    return createFlow(db, false, arrayOf("profiles")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        // Indexes are looked up by column name after prepare, so the order of columns in the table
        // does not matter. A column the entity expects but the result lacks makes the lookup throw
        // before any row is read.
        val _columnIndexOfId: Int = Hashing.columnIndexOf(_stmt, "id")
        val _columnIndexOfUsername: Int = Hashing.columnIndexOf(_stmt, "username")
        val _columnIndexOfFirstName: Int = Hashing.columnIndexOf(_stmt, "firstName")
        val _columnIndexOfLastName: Int = Hashing.columnIndexOf(_stmt, "lastName")
        val _columnIndexOfTotalSteps: Int = Hashing.columnIndexOf(_stmt, "totalSteps")
        val _columnIndexOfCoinBalance: Int = Hashing.columnIndexOf(_stmt, "coinBalance")
        val _columnIndexOfLevel: Int = Hashing.columnIndexOf(_stmt, "level")
        val _columnIndexOfIsPro: Int = Hashing.columnIndexOf(_stmt, "isPro")
        val _columnIndexOfAvatarUrl: Int = Hashing.columnIndexOf(_stmt, "avatarUrl")
        val _columnIndexOfAdViewsWatched: Int = Hashing.columnIndexOf(_stmt, "adViewsWatched")
        val _columnIndexOfDailySteps: Int = Hashing.columnIndexOf(_stmt, "dailySteps")
        val _columnIndexOfDailyEarnings: Int = Hashing.columnIndexOf(_stmt, "dailyEarnings")
        val _columnIndexOfLastResetDay: Int = Hashing.columnIndexOf(_stmt, "lastResetDay")
        val _columnIndexOfGender: Int = Hashing.columnIndexOf(_stmt, "gender")
        val _columnIndexOfBirthDate: Int = Hashing.columnIndexOf(_stmt, "birthDate")
        val _columnIndexOfIsAdmin: Int = Hashing.columnIndexOf(_stmt, "isAdmin")
        val _columnIndexOfIsBanned: Int = Hashing.columnIndexOf(_stmt, "isBanned")
        val _columnIndexOfBannedUntil: Int = Hashing.columnIndexOf(_stmt, "bannedUntil")
        val _columnIndexOfIsSynced: Int = Hashing.columnIndexOf(_stmt, "isSynced")
        val _columnIndexOfLastModified: Int = Hashing.columnIndexOf(_stmt, "lastModified")
        val _columnIndexOfLastFreeSpinDay: Int = Hashing.columnIndexOf(_stmt, "lastFreeSpinDay")
        val _columnIndexOfDailyNitroCount: Int = Hashing.columnIndexOf(_stmt, "dailyNitroCount")
        val _columnIndexOfLastNitroDay: Int = Hashing.columnIndexOf(_stmt, "lastNitroDay")
        // Only the first matching row is read. step() returning false means no row matched, and
        // the result is null rather than an exception.
        val _result: ProfileEntity?
        if (_stmt.step()) {
          val _tmpId: String
          // Read without an isNull check because id maps to a non-null String. The nullable fields
          // that follow check isNull first, so SQL NULL becomes Kotlin null instead of an empty
          // value.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUsername: String?
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpTotalSteps: Long
          _tmpTotalSteps = _stmt.getLong(_columnIndexOfTotalSteps)
          val _tmpCoinBalance: Double
          _tmpCoinBalance = _stmt.getDouble(_columnIndexOfCoinBalance)
          val _tmpLevel: Int
          // Int fields are read as Long and narrowed with toInt(), which keeps the low 32 bits. A
          // stored 4294967297 would come back as 1.
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          val _tmpIsPro: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPro).toInt()
          // Any non-zero stored value maps to true. A row holding 2 in isPro reads as true, the
          // same as 1.
          _tmpIsPro = _tmp != 0
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpAdViewsWatched: Int
          _tmpAdViewsWatched = _stmt.getLong(_columnIndexOfAdViewsWatched).toInt()
          val _tmpDailySteps: Long
          _tmpDailySteps = _stmt.getLong(_columnIndexOfDailySteps)
          val _tmpDailyEarnings: Double
          _tmpDailyEarnings = _stmt.getDouble(_columnIndexOfDailyEarnings)
          val _tmpLastResetDay: Long
          _tmpLastResetDay = _stmt.getLong(_columnIndexOfLastResetDay)
          val _tmpGender: String?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender)
          }
          val _tmpBirthDate: String?
          if (_stmt.isNull(_columnIndexOfBirthDate)) {
            _tmpBirthDate = null
          } else {
            _tmpBirthDate = _stmt.getText(_columnIndexOfBirthDate)
          }
          val _tmpIsAdmin: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAdmin).toInt()
          _tmpIsAdmin = _tmp_1 != 0
          val _tmpIsBanned: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsBanned).toInt()
          _tmpIsBanned = _tmp_2 != 0
          val _tmpBannedUntil: Long?
          if (_stmt.isNull(_columnIndexOfBannedUntil)) {
            _tmpBannedUntil = null
          } else {
            _tmpBannedUntil = _stmt.getLong(_columnIndexOfBannedUntil)
          }
          val _tmpIsSynced: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          _tmpIsSynced = _tmp_3 != 0
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
          val _tmpLastFreeSpinDay: Long
          _tmpLastFreeSpinDay = _stmt.getLong(_columnIndexOfLastFreeSpinDay)
          val _tmpDailyNitroCount: Int
          _tmpDailyNitroCount = _stmt.getLong(_columnIndexOfDailyNitroCount).toInt()
          val _tmpLastNitroDay: Long
          _tmpLastNitroDay = _stmt.getLong(_columnIndexOfLastNitroDay)
          // Arguments go to the constructor by position, matching ProfileEntity's parameter order,
          // not by name.
          _result = ProfileEntity(_tmpId,_tmpUsername,_tmpFirstName,_tmpLastName,_tmpTotalSteps,_tmpCoinBalance,_tmpLevel,_tmpIsPro,_tmpAvatarUrl,_tmpAdViewsWatched,_tmpDailySteps,_tmpDailyEarnings,_tmpLastResetDay,_tmpGender,_tmpBirthDate,_tmpIsAdmin,_tmpIsBanned,_tmpBannedUntil,_tmpIsSynced,_tmpLastModified,_tmpLastFreeSpinDay,_tmpDailyNitroCount,_tmpLastNitroDay)
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        // Closing in finally releases the prepared statement on every path, including a throw from
        // a column lookup or getText.
        _stmt.close()
      }
    }
  }

  /**
   * The one-shot form of getProfileFlow, with the same query and mapping. It runs on a read-only
   * connection without a transaction and returns null when the id is absent.
   */
  public override suspend fun getProfile(userId: String): ProfileEntity? {
    val _sql: String = "SELECT * FROM profiles WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfId: Int = Hashing.columnIndexOf(_stmt, "id")
        val _columnIndexOfUsername: Int = Hashing.columnIndexOf(_stmt, "username")
        val _columnIndexOfFirstName: Int = Hashing.columnIndexOf(_stmt, "firstName")
        val _columnIndexOfLastName: Int = Hashing.columnIndexOf(_stmt, "lastName")
        val _columnIndexOfTotalSteps: Int = Hashing.columnIndexOf(_stmt, "totalSteps")
        val _columnIndexOfCoinBalance: Int = Hashing.columnIndexOf(_stmt, "coinBalance")
        val _columnIndexOfLevel: Int = Hashing.columnIndexOf(_stmt, "level")
        val _columnIndexOfIsPro: Int = Hashing.columnIndexOf(_stmt, "isPro")
        val _columnIndexOfAvatarUrl: Int = Hashing.columnIndexOf(_stmt, "avatarUrl")
        val _columnIndexOfAdViewsWatched: Int = Hashing.columnIndexOf(_stmt, "adViewsWatched")
        val _columnIndexOfDailySteps: Int = Hashing.columnIndexOf(_stmt, "dailySteps")
        val _columnIndexOfDailyEarnings: Int = Hashing.columnIndexOf(_stmt, "dailyEarnings")
        val _columnIndexOfLastResetDay: Int = Hashing.columnIndexOf(_stmt, "lastResetDay")
        val _columnIndexOfGender: Int = Hashing.columnIndexOf(_stmt, "gender")
        val _columnIndexOfBirthDate: Int = Hashing.columnIndexOf(_stmt, "birthDate")
        val _columnIndexOfIsAdmin: Int = Hashing.columnIndexOf(_stmt, "isAdmin")
        val _columnIndexOfIsBanned: Int = Hashing.columnIndexOf(_stmt, "isBanned")
        val _columnIndexOfBannedUntil: Int = Hashing.columnIndexOf(_stmt, "bannedUntil")
        val _columnIndexOfIsSynced: Int = Hashing.columnIndexOf(_stmt, "isSynced")
        val _columnIndexOfLastModified: Int = Hashing.columnIndexOf(_stmt, "lastModified")
        val _columnIndexOfLastFreeSpinDay: Int = Hashing.columnIndexOf(_stmt, "lastFreeSpinDay")
        val _columnIndexOfDailyNitroCount: Int = Hashing.columnIndexOf(_stmt, "dailyNitroCount")
        val _columnIndexOfLastNitroDay: Int = Hashing.columnIndexOf(_stmt, "lastNitroDay")
        val _result: ProfileEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUsername: String?
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpTotalSteps: Long
          _tmpTotalSteps = _stmt.getLong(_columnIndexOfTotalSteps)
          val _tmpCoinBalance: Double
          _tmpCoinBalance = _stmt.getDouble(_columnIndexOfCoinBalance)
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          val _tmpIsPro: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPro).toInt()
          _tmpIsPro = _tmp != 0
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpAdViewsWatched: Int
          _tmpAdViewsWatched = _stmt.getLong(_columnIndexOfAdViewsWatched).toInt()
          val _tmpDailySteps: Long
          _tmpDailySteps = _stmt.getLong(_columnIndexOfDailySteps)
          val _tmpDailyEarnings: Double
          _tmpDailyEarnings = _stmt.getDouble(_columnIndexOfDailyEarnings)
          val _tmpLastResetDay: Long
          _tmpLastResetDay = _stmt.getLong(_columnIndexOfLastResetDay)
          val _tmpGender: String?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender)
          }
          val _tmpBirthDate: String?
          if (_stmt.isNull(_columnIndexOfBirthDate)) {
            _tmpBirthDate = null
          } else {
            _tmpBirthDate = _stmt.getText(_columnIndexOfBirthDate)
          }
          val _tmpIsAdmin: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAdmin).toInt()
          _tmpIsAdmin = _tmp_1 != 0
          val _tmpIsBanned: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsBanned).toInt()
          _tmpIsBanned = _tmp_2 != 0
          val _tmpBannedUntil: Long?
          if (_stmt.isNull(_columnIndexOfBannedUntil)) {
            _tmpBannedUntil = null
          } else {
            _tmpBannedUntil = _stmt.getLong(_columnIndexOfBannedUntil)
          }
          val _tmpIsSynced: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          _tmpIsSynced = _tmp_3 != 0
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
          val _tmpLastFreeSpinDay: Long
          _tmpLastFreeSpinDay = _stmt.getLong(_columnIndexOfLastFreeSpinDay)
          val _tmpDailyNitroCount: Int
          _tmpDailyNitroCount = _stmt.getLong(_columnIndexOfDailyNitroCount).toInt()
          val _tmpLastNitroDay: Long
          _tmpLastNitroDay = _stmt.getLong(_columnIndexOfLastNitroDay)
          _result = ProfileEntity(_tmpId,_tmpUsername,_tmpFirstName,_tmpLastName,_tmpTotalSteps,_tmpCoinBalance,_tmpLevel,_tmpIsPro,_tmpAvatarUrl,_tmpAdViewsWatched,_tmpDailySteps,_tmpDailyEarnings,_tmpLastResetDay,_tmpGender,_tmpBirthDate,_tmpIsAdmin,_tmpIsBanned,_tmpBannedUntil,_tmpIsSynced,_tmpLastModified,_tmpLastFreeSpinDay,_tmpDailyNitroCount,_tmpLastNitroDay)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites totalSteps with an absolute value, unlike incrementSteps, which adds to it. The row
   * is marked unsynced and stamped with timestamp.
   */
  public override suspend fun updateSteps(
    userId: String,
    steps: Long,
    timestamp: Long,
  ): Unit {
    val _sql: String = "UPDATE profiles SET totalSteps = ?, isSynced = 0, lastModified = ? WHERE id = ?"
    // The pattern every writer here uses: read-write, inside a transaction, prepare, bind, one
    // step(), and close in finally. An id that matches no row changes nothing and raises no error.
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, steps)
        _argIndex = 2
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 3
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds amount to the stored balance inside SQL, so the sum uses the current row value rather
   * than a value read earlier by the caller. For example, balance 10.0 plus amount 1.5 gives 11.5.
   * Nothing is returned, so the caller cannot tell whether a row matched.
   */
  public override suspend fun addCoins(
    userId: String,
    amount: Double,
    timestamp: Long,
  ): Unit {
    val _sql: String = "UPDATE profiles SET coinBalance = coinBalance + ?, isSynced = 0, lastModified = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindDouble(_argIndex, amount)
        _argIndex = 2
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 3
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same UPDATE as addCoins, but reports how many rows it changed.
   */
  public override suspend fun addCoinsRaw(
    userId: String,
    amount: Double,
    timestamp: Long,
  ): Int {
    val _sql: String = "UPDATE profiles SET coinBalance = coinBalance + ?, isSynced = 0, lastModified = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindDouble(_argIndex, amount)
        _argIndex = 2
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 3
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
        // Reads the changed-row count on the same connection right after step(). It therefore
        // describes this UPDATE, and it is 0 when no profile has userId.
        return@performSuspending getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the pro flag from a Kotlin Boolean, bound as 1 or 0, and marks the row unsynced.
   */
  public override suspend fun updateProStatus(
    userId: String,
    isPro: Boolean,
    timestamp: Long,
  ) {
    val _sql: String = "UPDATE profiles SET isPro = ?, isSynced = 0, lastModified = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isPro) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 3
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds increment to dailySteps only; totalSteps and the daily counters are left alone.
   * updateDailyAndTotalStats covers the combined case in one statement.
   */
  public override suspend fun incrementDailySteps(
    userId: String,
    increment: Long,
    timestamp: Long,
  ): Unit {
    val _sql: String = "UPDATE profiles SET dailySteps = dailySteps + ?, isSynced = 0, lastModified = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, increment)
        _argIndex = 2
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 3
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds increment to totalSteps only. Since the addition happens in SQL, two calls of 100 each
   * from 1000 yield 1200, whatever the caller last read.
   */
  public override suspend fun incrementSteps(
    userId: String,
    increment: Long,
    timestamp: Long,
  ): Unit {
    val _sql: String = "UPDATE profiles SET totalSteps = totalSteps + ?, isSynced = 0, lastModified = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, increment)
        _argIndex = 2
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 3
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets isSynced back to 1, matching on id alone. It does not touch lastModified and does not
   * compare it with any earlier value.
   */
  public override suspend fun markAsSynced(userId: String): Unit {
    val _sql: String = "UPDATE profiles SET isSynced = 1 WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row whose isSynced is 0 as a list, in the order SQLite yields them. The list is
   * empty, not null, when all rows are synced.
   */
  public override suspend fun getUnsyncedProfiles(): List<ProfileEntity> {
    val _sql: String = "SELECT * FROM profiles WHERE isSynced = 0"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = Hashing.columnIndexOf(_stmt, "id")
        val _columnIndexOfUsername: Int = Hashing.columnIndexOf(_stmt, "username")
        val _columnIndexOfFirstName: Int = Hashing.columnIndexOf(_stmt, "firstName")
        val _columnIndexOfLastName: Int = Hashing.columnIndexOf(_stmt, "lastName")
        val _columnIndexOfTotalSteps: Int = Hashing.columnIndexOf(_stmt, "totalSteps")
        val _columnIndexOfCoinBalance: Int = Hashing.columnIndexOf(_stmt, "coinBalance")
        val _columnIndexOfLevel: Int = Hashing.columnIndexOf(_stmt, "level")
        val _columnIndexOfIsPro: Int = Hashing.columnIndexOf(_stmt, "isPro")
        val _columnIndexOfAvatarUrl: Int = Hashing.columnIndexOf(_stmt, "avatarUrl")
        val _columnIndexOfAdViewsWatched: Int = Hashing.columnIndexOf(_stmt, "adViewsWatched")
        val _columnIndexOfDailySteps: Int = Hashing.columnIndexOf(_stmt, "dailySteps")
        val _columnIndexOfDailyEarnings: Int = Hashing.columnIndexOf(_stmt, "dailyEarnings")
        val _columnIndexOfLastResetDay: Int = Hashing.columnIndexOf(_stmt, "lastResetDay")
        val _columnIndexOfGender: Int = Hashing.columnIndexOf(_stmt, "gender")
        val _columnIndexOfBirthDate: Int = Hashing.columnIndexOf(_stmt, "birthDate")
        val _columnIndexOfIsAdmin: Int = Hashing.columnIndexOf(_stmt, "isAdmin")
        val _columnIndexOfIsBanned: Int = Hashing.columnIndexOf(_stmt, "isBanned")
        val _columnIndexOfBannedUntil: Int = Hashing.columnIndexOf(_stmt, "bannedUntil")
        val _columnIndexOfIsSynced: Int = Hashing.columnIndexOf(_stmt, "isSynced")
        val _columnIndexOfLastModified: Int = Hashing.columnIndexOf(_stmt, "lastModified")
        val _columnIndexOfLastFreeSpinDay: Int = Hashing.columnIndexOf(_stmt, "lastFreeSpinDay")
        val _columnIndexOfDailyNitroCount: Int = Hashing.columnIndexOf(_stmt, "dailyNitroCount")
        val _columnIndexOfLastNitroDay: Int = Hashing.columnIndexOf(_stmt, "lastNitroDay")
        val _result: MutableList<ProfileEntity> = mutableListOf()
        // Loops over all matched rows, unlike the single-profile reads, and builds one entity per
        // row using the same column mapping.
        while (_stmt.step()) {
          val _item: ProfileEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUsername: String?
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpTotalSteps: Long
          _tmpTotalSteps = _stmt.getLong(_columnIndexOfTotalSteps)
          val _tmpCoinBalance: Double
          _tmpCoinBalance = _stmt.getDouble(_columnIndexOfCoinBalance)
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          val _tmpIsPro: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPro).toInt()
          _tmpIsPro = _tmp != 0
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpAdViewsWatched: Int
          _tmpAdViewsWatched = _stmt.getLong(_columnIndexOfAdViewsWatched).toInt()
          val _tmpDailySteps: Long
          _tmpDailySteps = _stmt.getLong(_columnIndexOfDailySteps)
          val _tmpDailyEarnings: Double
          _tmpDailyEarnings = _stmt.getDouble(_columnIndexOfDailyEarnings)
          val _tmpLastResetDay: Long
          _tmpLastResetDay = _stmt.getLong(_columnIndexOfLastResetDay)
          val _tmpGender: String?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender)
          }
          val _tmpBirthDate: String?
          if (_stmt.isNull(_columnIndexOfBirthDate)) {
            _tmpBirthDate = null
          } else {
            _tmpBirthDate = _stmt.getText(_columnIndexOfBirthDate)
          }
          val _tmpIsAdmin: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAdmin).toInt()
          _tmpIsAdmin = _tmp_1 != 0
          val _tmpIsBanned: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsBanned).toInt()
          _tmpIsBanned = _tmp_2 != 0
          val _tmpBannedUntil: Long?
          if (_stmt.isNull(_columnIndexOfBannedUntil)) {
            _tmpBannedUntil = null
          } else {
            _tmpBannedUntil = _stmt.getLong(_columnIndexOfBannedUntil)
          }
          val _tmpIsSynced: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          _tmpIsSynced = _tmp_3 != 0
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
          val _tmpLastFreeSpinDay: Long
          _tmpLastFreeSpinDay = _stmt.getLong(_columnIndexOfLastFreeSpinDay)
          val _tmpDailyNitroCount: Int
          _tmpDailyNitroCount = _stmt.getLong(_columnIndexOfDailyNitroCount).toInt()
          val _tmpLastNitroDay: Long
          _tmpLastNitroDay = _stmt.getLong(_columnIndexOfLastNitroDay)
          _item = ProfileEntity(_tmpId,_tmpUsername,_tmpFirstName,_tmpLastName,_tmpTotalSteps,_tmpCoinBalance,_tmpLevel,_tmpIsPro,_tmpAvatarUrl,_tmpAdViewsWatched,_tmpDailySteps,_tmpDailyEarnings,_tmpLastResetDay,_tmpGender,_tmpBirthDate,_tmpIsAdmin,_tmpIsBanned,_tmpBannedUntil,_tmpIsSynced,_tmpLastModified,_tmpLastFreeSpinDay,_tmpDailyNitroCount,_tmpLastNitroDay)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Updates four counters in one statement, so they change together or not at all. For example,
   * stepsIncrement 500 and earningsIncrement 2.5 add 500 to dailySteps and totalSteps, and 2.5 to
   * dailyEarnings and coinBalance.
   */
  public override suspend fun updateDailyAndTotalStats(
    userId: String,
    stepsIncrement: Long,
    earningsIncrement: Double,
    timestamp: Long,
  ): Unit {
    val _sql: String =
        "UPDATE profiles SET dailySteps = dailySteps + ?, dailyEarnings = dailyEarnings + ?, totalSteps = totalSteps + ?, coinBalance = coinBalance + ?, isSynced = 0, lastModified = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The SQL names stepsIncrement and earningsIncrement twice each, so the same value is
        // bound at positions 1 and 3 and at positions 2 and 4.
        _stmt.bindLong(_argIndex, stepsIncrement)
        _argIndex = 2
        _stmt.bindDouble(_argIndex, earningsIncrement)
        _argIndex = 3
        _stmt.bindLong(_argIndex, stepsIncrement)
        _argIndex = 4
        _stmt.bindDouble(_argIndex, earningsIncrement)
        _argIndex = 5
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 6
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the daily counters to the given absolute values and records lastResetDay in the same
   * statement. A later read sees the new day marker and the reset counters together.
   */
  public override suspend fun resetDailyStats(
    userId: String,
    steps: Long,
    earnings: Double,
    lastResetDay: Long,
    timestamp: Long,
  ): Unit {
    val _sql: String = "UPDATE profiles SET dailySteps = ?, dailyEarnings = ?, lastResetDay = ?, isSynced = 0, lastModified = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, steps)
        _argIndex = 2
        _stmt.bindDouble(_argIndex, earnings)
        _argIndex = 3
        _stmt.bindLong(_argIndex, lastResetDay)
        _argIndex = 4
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 5
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites dailySteps with an absolute value and leaves dailyEarnings and lastResetDay
   * unchanged, unlike resetDailyStats.
   */
  public override suspend fun setDailySteps(
    userId: String,
    steps: Long,
    timestamp: Long,
  ): Unit {
    val _sql: String = "UPDATE profiles SET dailySteps = ?, isSynced = 0, lastModified = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, steps)
        _argIndex = 2
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 3
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds to dailyEarnings only. coinBalance is not changed here; addCoins or
   * updateDailyAndTotalStats do that.
   */
  public override suspend fun updateEarningsStats(
    userId: String,
    increment: Double,
    timestamp: Long,
  ): Unit {
    val _sql: String = "UPDATE profiles SET dailyEarnings = dailyEarnings + ?, isSynced = 0, lastModified = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindDouble(_argIndex, increment)
        _argIndex = 2
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 3
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds exactly 1 in SQL, so only the timestamp and id are bound.
   */
  public override suspend fun incrementAdViews(userId: String, timestamp: Long): Unit {
    val _sql: String = "UPDATE profiles SET adViewsWatched = adViewsWatched + 1, isSynced = 0, lastModified = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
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
   * Subtracts amount only if the row holds at least that many ad views. With 5 stored, amount 3
   * leaves 2, while amount 6 matches no row and changes nothing. The method returns no count, so
   * the caller cannot tell which happened.
   */
  public override suspend fun consumeAdViews(
    userId: String,
    amount: Int,
    timestamp: Long,
  ): Unit {
    // The guard sits in the WHERE clause, so the check and the subtraction run in one statement
    // inside the transaction.
    val _sql: String =
        "UPDATE profiles SET adViewsWatched = adViewsWatched - ?, isSynced = 0, lastModified = ? WHERE id = ? AND adViewsWatched >= ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, amount.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 3
        _stmt.bindText(_argIndex, userId)
        _argIndex = 4
        // The same amount is bound twice: once as the value to subtract (position 1) and once as
        // the threshold in the WHERE clause (position 4).
        _stmt.bindLong(_argIndex, amount.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, since every bound or read value here is a String, Long, Double or
     * Int, plus booleans stored as 0 or 1.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

// Column lookups of the generated reads, by name.
private object Hashing {
  /**
   * Delegates to getColumnIndexOrThrow, which gives the index of name in the statement's result
   * columns and throws when the result has no such column.
   */
  fun columnIndexOf(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}
