package com.quavenia.steprize.core.database.dao

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

@Suppress("UNUSED_PARAMETER")
class BinaryDataDao_Impl(
  __db: RoomDatabase,
) : BinaryDataDao {
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
