/*
 * Room queries for the `quests` table. They observe every row as a Flow, insert a list that
 * replaces conflicting rows, or delete all rows.
 */
package com.quavenia.steprize.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quavenia.steprize.core.database.entity.QuestEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface QuestDao {
    @Query("SELECT * FROM quests")
    fun getQuestsFlow(): Flow<List<QuestEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuests(quests: List<QuestEntity>)

    @Query("DELETE FROM quests")
    suspend fun clearQuests()
}
