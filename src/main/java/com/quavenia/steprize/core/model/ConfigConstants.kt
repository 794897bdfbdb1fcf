/*
 * Holds the app's fixed game data: step-to-coin conversion and daily caps, a coin-priced
 * redemption catalog, two shoes, three step quests and five wheel rewards. Entries refer to each
 * other by ID: the wheel's SHOE reward names the nitro_starter shoe, so renaming a shoe ID means
 * updating the reward too. The wheel probabilities are 6 + 10 + 27 + 22 + 35 = 100, so each one
 * reads as a percentage and changing one requires rebalancing the others.
 */
package com.quavenia.steprize.core.model

/**
 * Centralized configuration for hardcoded data.
 */
object ConfigConstants {
    
    // Game Economy
    const val STEPS_PER_COIN_UNIT = 10.0 // 10 steps = 1 coin
    /**
     * At 10 steps per coin, a full 10,000-step day converts to 1,000 coins, half of
     * DAILY_COIN_LIMIT; this cap also equals the highest quest target.
     */
    const val DAILY_STEP_LIMIT = 10_000L
    /**
     * The three quest rewards add up to 210 coins (10 + 50 + 150); with the 1,000 coins from a
     * capped step day, the total is 1,210, still under this limit.
     */
    const val DAILY_COIN_LIMIT = 2000.0

    /**
     * Prices run from 25,000 to 115,000 coins; even at 2,000 coins a day, the cheapest item takes
     * 13 days to afford (25,000 / 2,000 = 12.5).
     */
    val REDEMPTION_CATALOG = listOf(
        RedemptionItem("spotify_premium", "Spotify Premium", 35000.0),
        RedemptionItem("netflix_basic", "Netflix Basic", 45000.0),
        RedemptionItem("gift_card_10", "10₼ Gift Card", 25000.0),
        RedemptionItem("gift_card_25", "25₼ Gift Card", 60000.0),
        RedemptionItem("gift_card_50", "50₼ Gift Card", 115000.0)
    )

    //Shoes
    val HARDCODED_SHOES = listOf(
        Shoe(
            id = "nitro_starter",
            name = "Nitro Starter",
            type = "walker",
            durability = 100,
            efficiencyMultiplier = 1.0,
            basePrice = 0.0,
            imageUrl = "ic_nitro_starter",
            adCost = 1,
            fiatPrice = null
        ),
        Shoe(
            id = "chrono_glass",
            name = "Chrono Glass",
            type = "jogger",
            durability = 100,
            efficiencyMultiplier = 1.0,
            basePrice = 0.0,
            imageUrl = "ic_chrono_glass",
            adCost = 0,
            fiatPrice = 5.99
        )
    )



     // Quests
    val HARDCODED_QUESTS = listOf(
        Quest(
            id = "daily_starter",
            title = "First Steps",
            description = "Complete 1,000 steps to start your journey.",
            targetSteps = 1000,
            rewardCoins = 10.0,
            isActive = true
        ),
        Quest(
            id = "daily_jogger",
            title = "Daily Jogger",
            description = "Complete 5,000 steps today.",
            targetSteps = 5000,
            rewardCoins = 50.0,
            isActive = true
        ),
        Quest(
            id = "daily_marathon",
            title = "Step Master",
            description = "Reach 10,000 steps for a big reward.",
            targetSteps = 10000,
            rewardCoins = 150.0,
            isActive = true
        )
    )

    //Wheel
    val HARDCODED_WHEEL_REWARDS = listOf(
        WheelReward(
            id = "r1",
            name = "500 Coins",
            type = "COIN",
            amount = 500.0,
            probability = 6.0,
            color = "#F0F5FA"
        ),
        WheelReward(
            id = "r2",
            name = "Nitro Starter",
            type = "SHOE",
            amount = 0.0,
            shoeConfigId = "nitro_starter",
            probability = 10.0,
            color = "#FFF4E5"
        ),
        WheelReward(
            id = "r3",
            name = "50 Coins",
            type = "COIN",
            amount = 50.0,
            probability = 27.0,
            color = "#EBFDF5"
        ),
        WheelReward(
            id = "r4",
            name = "100 Coins",
            type = "COIN",
            amount = 100.0,
            probability = 22.0,
            color = "#FAF5FF"
        ),
        WheelReward(
            id = "r5",
            name = "😔",
            type = "EMPTY",
            amount = 0.0,
            probability = 35.0,
            color = "#FDF2F2"
        )
    )
}
