/*
 * Holds the translated_text field decoded from a translation response.
 */
package com.quavenia.steprize.core.network

import kotlinx.serialization.Serializable

@Serializable
internal data class TranslateResponse(val translated_text: String)
