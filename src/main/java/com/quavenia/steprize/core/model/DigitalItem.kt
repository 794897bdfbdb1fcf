package com.quavenia.steprize.core.model

/**
 * Priced item whose description is plain text, empty by default, or an optional descriptionRes.
 */
data class DigitalItem(
    val id: String,
    val name: String,
    val price: Double,
    val description: String = "",
    val descriptionRes: Int? = null
)
