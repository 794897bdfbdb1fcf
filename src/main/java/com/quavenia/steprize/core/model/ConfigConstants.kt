package com.quavenia.steprize.core.model

/**
 * Centralized configuration for hardcoded data.
 */
object ConfigConstants {
    
    // Game Economy
    const val STEPS_PER_COIN_UNIT = 10.0 // 10 steps = 1 coin
    /**
     * At STEPS_PER_COIN_UNIT of 10, this cap of 10,000 steps yields at most 1,000 coins a day.
     */
    const val DAILY_STEP_LIMIT = 10_000L
    /**
     * The coin cap is a Double to match the other coin amounts. At 2,000 it is twice what the
     * daily step limit alone can produce.
     */
    const val DAILY_COIN_LIMIT = 2000.0

    /**
     * At 10 steps per coin, an amount of 25000.0 corresponds to 250,000 steps.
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
            rarity = 100,
            multiplier = 1.0,
            cost = 0.0,
            localDrawableRes = "ic_nitro_starter",
            requiredLevel = 1,
            realMoneyCost = null
        ),
        Shoe(
            id = "chrono_glass",
            name = "Chrono Glass",
            type = "jogger",
            rarity = 100,
            multiplier = 1.0,
            cost = 0.0,
            localDrawableRes = "ic_chrono_glass",
            requiredLevel = 0,
            realMoneyCost = 5.99
        )
    )



     // Quests
    val HARDCODED_QUESTS = listOf(
        Quest(
            id = "daily_starter",
            title = "First Steps",
            description = "Complete 1,000 steps to start your journey.",
            targetSteps = 1000,
            coinReward = 10.0,
            isDaily = true
        ),
        Quest(
            id = "daily_jogger",
            title = "Daily Jogger",
            description = "Complete 5,000 steps today.",
            targetSteps = 5000,
            coinReward = 50.0,
            isDaily = true
        ),
        Quest(
            id = "daily_marathon",
            title = "Step Master",
            description = "Reach 10,000 steps for a big reward.",
            targetSteps = 10000,
            coinReward = 150.0,
            isDaily = true
        )
    )

    //Wheel
    val HARDCODED_WHEEL_REWARDS = listOf(
        WheelReward(
            id = "r1",
            label = "500 Coins",
            type = "COIN",
            coinValue = 500.0,
            probability = 6.0,
            bgColorHex = "#F0F5FA"
        ),
        WheelReward(
            id = "r2",
            label = "Nitro Starter",
            type = "SHOE",
            coinValue = 0.0,
            shoeId = "nitro_starter",
            probability = 10.0,
            bgColorHex = "#FFF4E5"
        ),
        WheelReward(
            id = "r3",
            label = "50 Coins",
            type = "COIN",
            coinValue = 50.0,
            probability = 27.0,
            bgColorHex = "#EBFDF5"
        ),
        WheelReward(
            id = "r4",
            label = "100 Coins",
            type = "COIN",
            coinValue = 100.0,
            probability = 22.0,
            bgColorHex = "#FAF5FF"
        ),
        WheelReward(
            id = "r5",
            label = "😔",
            type = "EMPTY",
            coinValue = 0.0,
            probability = 35.0,
            bgColorHex = "#FDF2F2"
        )
    )
}
