package com.quavenia.steprize.core.database.dao

import com.quavenia.steprize.core.database.entity.QuestEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import unnamed.b84
import unnamed.ca4
import unnamed.kc1
import unnamed.kv5
import unnamed.ux3

public class QuestDao_Impl(
    private val __db: b84,
) : QuestDao {
    private val insertAdapterOfQuestEntity: kc1<QuestEntity> = object : kc1<QuestEntity>() {
        // Any row that collides on a unique key is replaced, so reinserting a quest overwrites all
        // six columns. Bind positions 1 to 6 below follow this column list in order.
        public override fun createQuery(): String = "INSERT OR REPLACE INTO `quests` (`id`,`title`,`description`,`targetSteps`,`rewardCoins`,`isActive`) VALUES (?,?,?,?,?,?)"

        public override fun bind(statement: ca4, entity: QuestEntity) {
            statement.F(1, entity.id)
            statement.F(2, entity.title)
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
                // description is the only nullable column in this table.
                statement.g(3)
            } else {
                statement.F(3, _tmpDescription)
            }
            statement.c(4, entity.targetSteps)
            // This bind takes the value first and the index second, unlike the others around it.
            statement.h(entity.rewardCoins, 5)
            // isActive is stored as 1 or 0.
            val _tmp: Int = if (entity.isActive) 1 else 0
            statement.c(6, _tmp.toLong())
        }
    }

    public override suspend fun insertQuests(quests: List<QuestEntity>): Unit = ux3.M(__db, false, true) { _connection ->
        insertAdapterOfQuestEntity.insert(_connection, quests)
    }

    public override suspend fun clearQuests(): Unit = ux3.M(__db, false, true) { _connection ->
        val _stmt: ca4 = _connection.D("DELETE FROM quests")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public override fun getQuestsFlow(): Flow<List<QuestEntity>> {
        val _sql: String = "SELECT * FROM quests"
        return ux3.A(__db, false, arrayOf("quests")) { _connection ->
            val _stmt: ca4 = _connection.D(_sql)
            try {
                val _columnIndexOfId: Int = kv5.C(_stmt, "id")
                val _columnIndexOfTitle: Int = kv5.C(_stmt, "title")
                val _columnIndexOfDescription: Int = kv5.C(_stmt, "description")
                val _columnIndexOfTargetSteps: Int = kv5.C(_stmt, "targetSteps")
                val _columnIndexOfRewardCoins: Int = kv5.C(_stmt, "rewardCoins")
                val _columnIndexOfIsActive: Int = kv5.C(_stmt, "isActive")
                val _result: MutableList<QuestEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: QuestEntity
                    val _tmpId: String
                    _tmpId = _stmt.S(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.S(_columnIndexOfTitle)
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.S(_columnIndexOfDescription)
                    }
                    val _tmpTargetSteps: Long
                    _tmpTargetSteps = _stmt.getLong(_columnIndexOfTargetSteps)
                    val _tmpRewardCoins: Double
                    _tmpRewardCoins = _stmt.getDouble(_columnIndexOfRewardCoins)
                    val _tmpIsActive: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
                    // Any nonzero stored value reads back as true, not only 1.
                    _tmpIsActive = _tmp != 0
                    // The constructor arguments are positional and must follow the QuestEntity
                    // parameter order.
                    _item = QuestEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpTargetSteps,_tmpRewardCoins,_tmpIsActive)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Every mapped field is a string, a number or a boolean, so no converters are listed.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
