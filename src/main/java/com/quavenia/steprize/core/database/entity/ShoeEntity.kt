/*
 * Maps rows of the Room table "shoes" to and from the Shoe domain model, copying every field one
 * to one in both directions.
 */
package com.quavenia.steprize.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quavenia.steprize.core.model.Shoe

/**
 * The id string is the primary key, so each shoe id must be unique in the table; adCost defaults
 * to 0 and fiatPrice to null when the constructor omits them.
 */
@Entity(tableName = "shoes")
data class ShoeEntity(
    @PrimaryKey val id: String,
    val name: String,
    val type: String,
    val durability: Int,
    val efficiencyMultiplier: Double,
    val basePrice: Double,
    val imageUrl: String?,
    val adCost: Int = 0,
    val fiatPrice: Double? = null
) {
    fun toDomain(): Shoe {
        return Shoe(
            id = id,
            name = name,
            type = type,
            durability = durability,
            efficiencyMultiplier = efficiencyMultiplier,
            basePrice = basePrice,
            imageUrl = imageUrl,
            adCost = adCost,
            fiatPrice = fiatPrice
        )
    }

    companion object {
        fun fromDomain(domain: Shoe): ShoeEntity {
            return ShoeEntity(
                id = domain.id,
                name = domain.name,
                type = domain.type,
                durability = domain.durability,
                efficiencyMultiplier = domain.efficiencyMultiplier,
                basePrice = domain.basePrice,
                imageUrl = domain.imageUrl,
                adCost = domain.adCost,
                fiatPrice = domain.fiatPrice
            )
        }
    }
}
