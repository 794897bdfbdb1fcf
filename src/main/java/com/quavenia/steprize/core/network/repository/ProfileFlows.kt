/*
 * Converts a streamed stored profile into its domain model.
 */
package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.database.entity.ProfileEntity
import com.quavenia.steprize.core.model.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Null emissions pass through as null instead of being dropped.
 */
internal fun Flow<ProfileEntity?>.toProfileFlow(): Flow<Profile?> =
    map { entity -> entity?.toDomain() }
