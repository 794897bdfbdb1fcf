/*
 * Implements TransactionDao on a RoomDatabase, moving TransactionEntity values into and out of the
 * transactions table. Inserts and markAsSynced run in write transactions. getUnsyncedTransactions
 * is a one-shot read, and getTransactionsFlow is a Flow that rereads one user's rows whenever the
 * table changes. The isSynced column ties these together: inserts store it as 1 or 0, the unsynced
 * query selects rows holding 0, and markAsSynced sets one row to 1, which drops it from later
 * unsynced reads.
 */
package com.quavenia.steprize.core.database.dao

import com.quavenia.steprize.core.database.entity.TransactionEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

public class TransactionDao_Impl(
    private val __db: RoomDatabase,
) : TransactionDao {
    /**
     * Binds the eight placeholders in column-list order. Because of OR REPLACE, a row that
     * conflicts with an existing one replaces it wholesale, isSynced included, so reinserting with
     * isSynced false makes the row unsynced again.
     */
    private val insertAdapterOfTransactionEntity: EntityInsertAdapter<TransactionEntity> = object : EntityInsertAdapter<TransactionEntity>() {
        public override fun createQuery(): String = "INSERT OR REPLACE INTO `transactions` (`id`,`userId`,`amount`,`type`,`description`,`createdAt`,`isSynced`,`lastModified`) VALUES (?,?,?,?,?,?,?,?)"

        public override fun bind(statement: SQLiteStatement, entity: TransactionEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.userId)
            statement.bindDouble(3, entity.amount)
            statement.bindText(4, entity.type)
            // description is the only nullable column, and null is stored as SQL NULL.
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpDescription)
            }
            // createdAt and lastModified are stored as plain Long values with no conversion.
            statement.bindLong(6, entity.createdAt)
            // Stored as 1 for true and 0 for false, which the isSynced = 0 filter and markAsSynced
            // depend on.
            val _tmp: Int = if (entity.isSynced) 1 else 0
            statement.bindLong(7, _tmp.toLong())
            statement.bindLong(8, entity.lastModified)
        }
    }

    /**
     * Writes the whole list in one transaction, so a failure partway through leaves none of it
     * stored.
     */
    public override suspend fun insertTransactions(transactions: List<TransactionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        insertAdapterOfTransactionEntity.insert(_connection, transactions)
    }

    /**
     * Sets isSynced to 1 on the row with this id. An id that matches no row changes nothing and
     * raises no error.
     */
    public override suspend fun markAsSynced(id: String): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "UPDATE transactions SET isSynced = 1 WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id)
            // An UPDATE returns no rows, so a single step executes it.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public override suspend fun getUnsyncedTransactions(): List<TransactionEntity> {
        // Matches only rows holding exactly 0, and rows written through the insert adapter always
        // hold 0 or 1.
        val _sql: String = "SELECT * FROM transactions WHERE isSynced = 0"
        // Uses a read-only connection without a transaction. The list is built once and does not
        // update afterwards.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
                val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
                val _result: MutableList<TransactionEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: TransactionEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpAmount: Double
                    _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpIsSynced: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsSynced).toInt()
                    // Any nonzero value would read as true, but this query's filter means every
                    // row returned here holds 0.
                    _tmpIsSynced = _tmp != 0
                    val _tmpLastModified: Long
                    _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
                    _item = TransactionEntity(_tmpId,_tmpUserId,_tmpAmount,_tmpType,_tmpDescription,_tmpCreatedAt,_tmpIsSynced,_tmpLastModified)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getTransactionsFlow(userId: String): Flow<List<TransactionEntity>> {
        // Newest first, so for the same userId, createdAt values 300, 200 and 100 come back in
        // that order.
        val _sql: String = "SELECT * FROM transactions WHERE userId = ? ORDER BY createdAt DESC"
        // The flow watches the whole transactions table, so a write for any user, markAsSynced
        // included, reruns this user's query.
        return createFlow(__db, false, arrayOf("transactions")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // userId is bound at index 1, the single placeholder, and is matched exactly as
                // text.
                _stmt.bindText(_argIndex, userId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
                val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
                val _result: MutableList<TransactionEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: TransactionEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpAmount: Double
                    _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpIsSynced: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsSynced).toInt()
                    _tmpIsSynced = _tmp != 0
                    val _tmpLastModified: Long
                    _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
                    _item = TransactionEntity(_tmpId,_tmpUserId,_tmpAmount,_tmpType,_tmpDescription,_tmpCreatedAt,_tmpIsSynced,_tmpLastModified)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Empty because every field is text, Long or Double, or a Boolean stored as an integer.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
