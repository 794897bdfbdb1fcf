/*
 * Stores and reads the queue of pending mutations in the `pending_mutations` table for Room. Each
 * call runs its SQL through `performSuspending` on the shared `__db`. Writes use a writable
 * connection inside a transaction, and reads use a read-only connection without one. Inserts go
 * through a single insert adapter built once in `init`. The two list queries split rows by the
 * `status` text, which `updateStatus` changes, and both return rows in ascending `sequenceNumber`
 * order.
 */
package com.quavenia.steprize.core.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.quavenia.steprize.core.database.entity.PendingMutationEntity
import kotlin.reflect.KClass

/**
 * Implements `PendingMutationDao` with hand-bound SQL statements. Every prepared statement is
 * closed in a `finally` block, so a failed bind or step does not leak it.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "RemoveRedundantQualifierName")
class PendingMutationDao_Impl(
  __db: RoomDatabase,
) : PendingMutationDao {
  /**
   * Every method runs its work on this database, so all of them share its connections and
   * transactions.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused for every `insert` call.
   */
  private val __insertAdapterOfPendingMutationEntity: EntityInsertAdapter<PendingMutationEntity>
  /**
   * The adapter needs no other state, so both fields are set here before any method can run.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfPendingMutationEntity = object : EntityInsertAdapter<PendingMutationEntity>() {
      // `INSERT OR REPLACE` removes any existing row that conflicts on a unique key and writes the
      // new one, so inserting the same mutation again overwrites it instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `pending_mutations` (`id`,`entityType`,`entityId`,`mutationType`,`payload`,`sequenceNumber`,`status`,`createdAt`,`retryCount`,`lastError`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Binds fields to placeholders 1 to 10, which are 1-based and follow the column list in
      // `createQuery`. Reordering either side without the other would put values in the wrong
      // columns.
      protected override fun bind(statement: SQLiteStatement, entity: PendingMutationEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.entityType)
        statement.bindText(3, entity.entityId)
        statement.bindText(4, entity.mutationType)
        statement.bindText(5, entity.payload)
        statement.bindLong(6, entity.sequenceNumber)
        statement.bindText(7, entity.status)
        statement.bindLong(8, entity.createdAt)
        statement.bindLong(9, entity.retryCount.toLong())
        // The value is copied to a local so the null check and the bind see the same value. A null
        // `lastError` is stored as SQL NULL.
        val _tmplastError: String? = entity.lastError
        if (_tmplastError == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmplastError)
        }
      }
    }
  }

  /**
   * The adapter prepares its query, calls `bind` for this mutation and steps the statement, all
   * inside the transaction that `performSuspending` opens.
   */
  public override suspend fun insert(mutation: PendingMutationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPendingMutationEntity.insert(_connection, mutation)
  }

  /**
   * If no row has this id, the delete changes nothing and raises no error.
   */
  public override suspend fun deleteById(id: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM pending_mutations WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The single placeholder is the id, at index 1.
      _stmt.bindText(_argIndex, id)
      // For a DELETE, one `step` runs the whole statement, and its return value is ignored.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets the status text, which decides whether `getPendingMutations` or `getDeadLetterMutations`
   * returns the row. A row with any other status is returned by neither.
   */
  public override suspend fun updateStatus(id: String, status: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE pending_mutations SET status = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Status goes to index 1 and id to index 2, matching the order of the placeholders in the
      // SQL.
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Overwrites both retry fields together. Passing a null `lastError` clears the stored error, so
   * a caller keeping the old error has to pass it back in.
   */
  public override suspend fun updateRetryInfo(
    id: String,
    retryCount: Int,
    lastError: String?,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE pending_mutations SET retryCount = ?, lastError = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, retryCount.toLong())
      _argIndex = 2
      // A null error is bound as SQL NULL, so the column reads back as null in the list queries.
      if (lastError == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, lastError)
      }
      _argIndex = 3
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns only rows whose status is exactly `'PENDING'`, lowest `sequenceNumber` first. An empty
   * table or no matching rows gives an empty list.
   */
  public override suspend fun getPendingMutations(): List<PendingMutationEntity> {
    // The status filter is a literal in the SQL, so this method cannot select any other status.
    val _sql: String = "SELECT * FROM pending_mutations WHERE status = 'PENDING' ORDER BY sequenceNumber ASC"
    // The read flags ask for a read-only connection without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up once by name before the loop. A missing column throws
        // instead of returning misplaced values.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entityId")
        val _columnIndexOfMutationType: Int = getColumnIndexOrThrow(_stmt, "mutationType")
        val _columnIndexOfPayload: Int = getColumnIndexOrThrow(_stmt, "payload")
        val _columnIndexOfSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "sequenceNumber")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
        val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "lastError")
        // Rows are collected into a new list that is returned once all of them have been read.
        val _result: MutableList<PendingMutationEntity> = mutableListOf()
        // `step` returns false once the rows run out, which ends the loop. No rows means the loop
        // never runs.
        while (_stmt.step()) {
          val _item: PendingMutationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEntityType: String
          _tmpEntityType = _stmt.getText(_columnIndexOfEntityType)
          val _tmpEntityId: String
          _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
          val _tmpMutationType: String
          _tmpMutationType = _stmt.getText(_columnIndexOfMutationType)
          val _tmpPayload: String
          _tmpPayload = _stmt.getText(_columnIndexOfPayload)
          val _tmpSequenceNumber: Long
          _tmpSequenceNumber = _stmt.getLong(_columnIndexOfSequenceNumber)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpRetryCount: Int
          // Integers come back as Long and are narrowed to the entity's Int field.
          _tmpRetryCount = _stmt.getLong(_columnIndexOfRetryCount).toInt()
          val _tmpLastError: String?
          if (_stmt.isNull(_columnIndexOfLastError)) {
            _tmpLastError = null
          } else {
            _tmpLastError = _stmt.getText(_columnIndexOfLastError)
          }
          // The constructor arguments follow the same field order as the insert adapter's `bind`.
          _item = PendingMutationEntity(_tmpId,_tmpEntityType,_tmpEntityId,_tmpMutationType,_tmpPayload,_tmpSequenceNumber,_tmpStatus,_tmpCreatedAt,_tmpRetryCount,_tmpLastError)
          _result.add(_item)
        }
        // The list is the lambda's result, so it is what `performSuspending` returns.
        _result
      } finally {
        // The statement is closed even if reading a row or building an entity throws.
        _stmt.close()
      }
    }
  }

  /**
   * Works like `getPendingMutations`, but for rows whose status is `'FAILED'`.
   */
  public override suspend fun getDeadLetterMutations(): List<PendingMutationEntity> {
    // Only this literal differs from the pending query, and the rows are still ordered by
    // ascending `sequenceNumber`.
    val _sql: String = "SELECT * FROM pending_mutations WHERE status = 'FAILED' ORDER BY sequenceNumber ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entityId")
        val _columnIndexOfMutationType: Int = getColumnIndexOrThrow(_stmt, "mutationType")
        val _columnIndexOfPayload: Int = getColumnIndexOrThrow(_stmt, "payload")
        val _columnIndexOfSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "sequenceNumber")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
        val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "lastError")
        val _result: MutableList<PendingMutationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PendingMutationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEntityType: String
          _tmpEntityType = _stmt.getText(_columnIndexOfEntityType)
          val _tmpEntityId: String
          _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
          val _tmpMutationType: String
          _tmpMutationType = _stmt.getText(_columnIndexOfMutationType)
          val _tmpPayload: String
          _tmpPayload = _stmt.getText(_columnIndexOfPayload)
          val _tmpSequenceNumber: Long
          _tmpSequenceNumber = _stmt.getLong(_columnIndexOfSequenceNumber)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpRetryCount: Int
          _tmpRetryCount = _stmt.getLong(_columnIndexOfRetryCount).toInt()
          val _tmpLastError: String?
          if (_stmt.isNull(_columnIndexOfLastError)) {
            _tmpLastError = null
          } else {
            _tmpLastError = _stmt.getText(_columnIndexOfLastError)
          }
          _item = PendingMutationEntity(_tmpId,_tmpEntityType,_tmpEntityId,_tmpMutationType,_tmpPayload,_tmpSequenceNumber,_tmpStatus,_tmpCreatedAt,_tmpRetryCount,_tmpLastError)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the largest `sequenceNumber` in the table, across every status. For example, rows
   * numbered 3 and 7 give 7.
   */
  public override suspend fun getMaxSequenceNumber(): Long {
    // `MAX` over an empty table is NULL, and `COALESCE` turns that into 0, so an empty queue
    // reports 0.
    val _sql: String = "SELECT COALESCE(MAX(sequenceNumber), 0) FROM pending_mutations"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long
        // An aggregate query with no GROUP BY produces one row, so this branch reads column 0 of
        // that row.
        if (_stmt.step()) {
          _result = _stmt.getLong(0)
        } else {
          // If `step` ever returns no row, the method still returns 0.
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps directly to text or integer binds without
     * type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
