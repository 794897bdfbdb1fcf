/*
 * Implements QuestDao on a RoomDatabase, moving QuestEntity values into and out of the quests
 * table. Writes go through performSuspending in a write transaction. Bulk inserts use one shared
 * insert adapter that replaces conflicting rows, and clearing deletes every row. Reads come as a
 * Flow that reruns a full-table SELECT whenever the quests table changes and rebuilds the whole
 * list each time.
 */
package com.quavenia.steprize.core.database.dao

import com.quavenia.steprize.core.database.entity.QuestEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

public class QuestDao_Impl(
    private val __db: RoomDatabase,
) : QuestDao {
    /**
     * Binds one QuestEntity to the six placeholders in the same order as the column list, and
     * insert reuses it for every element passed to insertQuests.
     */
    private val insertAdapterOfQuestEntity: EntityInsertAdapter<QuestEntity> = object : EntityInsertAdapter<QuestEntity>() {
        // OR REPLACE means a row that breaks a unique constraint against an existing row replaces
        // that row instead of failing the insert.
        public override fun createQuery(): String = "INSERT OR REPLACE INTO `quests` (`id`,`title`,`description`,`targetSteps`,`rewardCoins`,`isActive`) VALUES (?,?,?,?,?,?)"

        public override fun bind(statement: SQLiteStatement, entity: QuestEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.title)
            val _tmpDescription: String? = entity.description
            // A null description is stored as SQL NULL, which getQuestsFlow reads back as null.
            if (_tmpDescription == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpDescription)
            }
            statement.bindLong(4, entity.targetSteps)
            statement.bindDouble(5, entity.rewardCoins)
            // SQLite has no boolean type, so isActive is stored as 1 or 0.
            val _tmp: Int = if (entity.isActive) 1 else 0
            statement.bindLong(6, _tmp.toLong())
        }
    }

    /**
     * The arguments false and true ask for a writable connection inside a transaction, so if one
     * row fails, none of the list stays stored.
     */
    public override suspend fun insertQuests(quests: List<QuestEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        insertAdapterOfQuestEntity.insert(_connection, quests)
    }

    /**
     * Removes every quest row. The statement is stepped once and closed in finally even if step
     * throws.
     */
    public override suspend fun clearQuests(): Unit = performSuspending(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM quests")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public override fun getQuestsFlow(): Flow<List<QuestEntity>> {
        val _sql: String = "SELECT * FROM quests"
        // The query runs outside a transaction, and the flow emits a fresh list each time anything
        // writes to the quests table.
        return createFlow(__db, false, arrayOf("quests")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfTargetSteps: Int = getColumnIndexOrThrow(_stmt, "targetSteps")
                val _columnIndexOfRewardCoins: Int = getColumnIndexOrThrow(_stmt, "rewardCoins")
                val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
                val _result: MutableList<QuestEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: QuestEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpTargetSteps: Long
                    _tmpTargetSteps = _stmt.getLong(_columnIndexOfTargetSteps)
                    val _tmpRewardCoins: Double
                    _tmpRewardCoins = _stmt.getDouble(_columnIndexOfRewardCoins)
                    val _tmpIsActive: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
                    // Any nonzero stored value reads as true, so 1 or 2 both give true and only 0
                    // gives false.
                    _tmpIsActive = _tmp != 0
                    _item = QuestEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpTargetSteps,_tmpRewardCoins,_tmpIsActive)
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
         * Empty because every column maps to String, Long, Double or Boolean without a converter.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
