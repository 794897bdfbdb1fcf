/*
 * Serializable body carrying text and target_language; the property names become the JSON keys as
 * written.
 */
package com.quavenia.steprize.core.network

import kotlinx.serialization.Serializable

@Serializable
internal data class TranslateRequest(
    val text: String,
    val target_language: String
)
