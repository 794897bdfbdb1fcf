package com.quavenia.steprize.core.database.dao

import androidx.room.Dao

/**
 * Access to the binary_data table; nothing in the app reads or writes it yet.
 */
@Dao
interface BinaryDataDao
