/*
 * Serializable string key-value pair; neither field has a default, so both are required.
 */
package com.quavenia.steprize.feature.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class ConfigDto(val key: String, val value: String)
