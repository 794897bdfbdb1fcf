package com.quavenia.steprize.core.model

// ─── Shoe ─────────────────────────────────────────────────
data class Shoe(
    val id: String,
    val name: String,
    val type: String,
    val durability: Int,
    val efficiencyMultiplier: Double,
    val basePrice: Double,
    val imageUrl: String?,
    val adCost: Int = 0,
    val fiatPrice: Double? = null
)
