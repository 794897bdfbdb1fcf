/*
 * Implements ShoeDao over a RoomDatabase, converting between ShoeEntity and rows of the shoes
 * table. Bulk inserts run in a write transaction through a shared insert adapter, whose OR REPLACE
 * clause overwrites conflicting rows. The catalog is a Flow that reruns its SELECT, ordered by
 * fiatPrice, whenever the shoes table changes. getShoe is a one-shot read-only query for a single
 * id. Both readers decode a row the same way, column by column, and turn SQL NULL into Kotlin null
 * for imageUrl and fiatPrice.
 */
package com.quavenia.steprize.core.database.dao

import com.quavenia.steprize.core.database.entity.ShoeEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

public class ShoeDao_Impl(
    private val __db: RoomDatabase,
) : ShoeDao {
    /**
     * Binds a ShoeEntity to the nine placeholders in the order the column list names them. If the
     * two orders differed, values would land in the wrong columns.
     */
    private val insertAdapterOfShoeEntity: EntityInsertAdapter<ShoeEntity> = object : EntityInsertAdapter<ShoeEntity>() {
        public override fun createQuery(): String = "INSERT OR REPLACE INTO `shoes` (`id`,`name`,`type`,`durability`,`efficiencyMultiplier`,`basePrice`,`imageUrl`,`adCost`,`fiatPrice`) VALUES (?,?,?,?,?,?,?,?,?)"

        public override fun bind(statement: SQLiteStatement, entity: ShoeEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.type)
            // durability and adCost are Int in the entity and are widened to Long for binding. The
            // readers narrow them back with toInt.
            statement.bindLong(4, entity.durability.toLong())
            statement.bindDouble(5, entity.efficiencyMultiplier)
            statement.bindDouble(6, entity.basePrice)
            // imageUrl and fiatPrice are the nullable columns, and each null is written as SQL
            // NULL rather than as text or zero.
            val _tmpImageUrl: String? = entity.imageUrl
            if (_tmpImageUrl == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpImageUrl)
            }
            statement.bindLong(8, entity.adCost.toLong())
            val _tmpFiatPrice: Double? = entity.fiatPrice
            if (_tmpFiatPrice == null) {
                statement.bindNull(9)
            } else {
                statement.bindDouble(9, _tmpFiatPrice)
            }
        }
    }

    public override fun getShoesCatalogFlow(): Flow<List<ShoeEntity>> {
        // In SQLite, ascending order puts NULL first. Shoes with no fiatPrice therefore lead the
        // list, followed by priced shoes from cheapest up, for example null, 0.99, 4.99.
        val _sql: String = "SELECT * FROM shoes ORDER BY fiatPrice ASC"
        // Runs outside a transaction and re-emits the full list after any write to the shoes
        // table, including insertShoes.
        return createFlow(__db, false, arrayOf("shoes")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are looked up by name once per run. If a column is missing, the
                // query throws before any row is read instead of misreading data.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfDurability: Int = getColumnIndexOrThrow(_stmt, "durability")
                val _columnIndexOfEfficiencyMultiplier: Int = getColumnIndexOrThrow(_stmt, "efficiencyMultiplier")
                val _columnIndexOfBasePrice: Int = getColumnIndexOrThrow(_stmt, "basePrice")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfAdCost: Int = getColumnIndexOrThrow(_stmt, "adCost")
                val _columnIndexOfFiatPrice: Int = getColumnIndexOrThrow(_stmt, "fiatPrice")
                val _result: MutableList<ShoeEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: ShoeEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpDurability: Int
                    // The value is read as Long and narrowed with toInt, so only its low 32 bits
                    // reach the entity.
                    _tmpDurability = _stmt.getLong(_columnIndexOfDurability).toInt()
                    val _tmpEfficiencyMultiplier: Double
                    _tmpEfficiencyMultiplier = _stmt.getDouble(_columnIndexOfEfficiencyMultiplier)
                    val _tmpBasePrice: Double
                    _tmpBasePrice = _stmt.getDouble(_columnIndexOfBasePrice)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpAdCost: Int
                    _tmpAdCost = _stmt.getLong(_columnIndexOfAdCost).toInt()
                    val _tmpFiatPrice: Double?
                    if (_stmt.isNull(_columnIndexOfFiatPrice)) {
                        _tmpFiatPrice = null
                    } else {
                        _tmpFiatPrice = _stmt.getDouble(_columnIndexOfFiatPrice)
                    }
                    _item = ShoeEntity(_tmpId,_tmpName,_tmpType,_tmpDurability,_tmpEfficiencyMultiplier,_tmpBasePrice,_tmpImageUrl,_tmpAdCost,_tmpFiatPrice)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getShoe(id: String): ShoeEntity? {
        val _sql: String = "SELECT * FROM shoes WHERE id = ?"
        // The arguments true and false ask for a read-only connection without a transaction, which
        // is enough for one SELECT.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The id is bound as a parameter at index 1, the only placeholder, so any text,
                // quotes included, is matched literally.
                _stmt.bindText(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfDurability: Int = getColumnIndexOrThrow(_stmt, "durability")
                val _columnIndexOfEfficiencyMultiplier: Int = getColumnIndexOrThrow(_stmt, "efficiencyMultiplier")
                val _columnIndexOfBasePrice: Int = getColumnIndexOrThrow(_stmt, "basePrice")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfAdCost: Int = getColumnIndexOrThrow(_stmt, "adCost")
                val _columnIndexOfFiatPrice: Int = getColumnIndexOrThrow(_stmt, "fiatPrice")
                val _result: ShoeEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpDurability: Int
                    _tmpDurability = _stmt.getLong(_columnIndexOfDurability).toInt()
                    val _tmpEfficiencyMultiplier: Double
                    _tmpEfficiencyMultiplier = _stmt.getDouble(_columnIndexOfEfficiencyMultiplier)
                    val _tmpBasePrice: Double
                    _tmpBasePrice = _stmt.getDouble(_columnIndexOfBasePrice)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpAdCost: Int
                    _tmpAdCost = _stmt.getLong(_columnIndexOfAdCost).toInt()
                    val _tmpFiatPrice: Double?
                    if (_stmt.isNull(_columnIndexOfFiatPrice)) {
                        _tmpFiatPrice = null
                    } else {
                        _tmpFiatPrice = _stmt.getDouble(_columnIndexOfFiatPrice)
                    }
                    _result = ShoeEntity(_tmpId,_tmpName,_tmpType,_tmpDurability,_tmpEfficiencyMultiplier,_tmpBasePrice,_tmpImageUrl,_tmpAdCost,_tmpFiatPrice)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the statement even when a column lookup or read
                // throws.
                _stmt.close()
            }
        }
    }

    /**
     * Runs in a writable transaction, so either every shoe in the list is stored or, if one fails,
     * none is. An empty list writes nothing.
     */
    public override suspend fun insertShoes(shoes: List<ShoeEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        insertAdapterOfShoeEntity.insert(_connection, shoes)
    }

    public companion object {
        /**
         * No type converters are needed because every column maps directly to text, integer or
         * real.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
