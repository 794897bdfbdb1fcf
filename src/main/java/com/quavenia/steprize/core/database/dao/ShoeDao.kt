/*
 * Declares shoe catalog access: a reactive list of all shoes, lookup of one shoe by id, and bulk
 * insertion.
 */
package com.quavenia.steprize.core.database.dao

import com.quavenia.steprize.core.database.entity.ShoeEntity
import kotlinx.coroutines.flow.Flow

public interface ShoeDao {
    public fun getShoesCatalogFlow(): Flow<List<ShoeEntity>>

    public suspend fun getShoe(id: String): ShoeEntity?

    public suspend fun insertShoes(shoes: List<ShoeEntity>)
}
