package com.quavenia.steprize.feature.inventory

import com.quavenia.steprize.core.database.SteprizeDatabase
import com.quavenia.steprize.core.model.repository.ShoeRepository
import com.quavenia.steprize.testing.RunningApp
import com.quavenia.steprize.ui.await
import com.quavenia.steprize.testing.signInAs
import com.quavenia.steprize.ui.signedInUserId
import com.quavenia.steprize.ui.singleton
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InventoryViewModelTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = RunningApp.startBackend()
        @JvmStatic @AfterClass fun stop() = RunningApp.stopBackend()
    }

    @get:Rule
    val app = RunningApp { account("cobbler@example.com", "cobbler") }

    @Test
    fun aWornShoeIsRepairedToItsFullDurability() {
        app.signInAs("cobbler@example.com")
        val userId = app.signedInUserId()
        val inventoryDao = app.singleton<SteprizeDatabase>("provideDatabaseProvider").userInventoryDao()
        runBlocking { app.singleton<ShoeRepository>("bindShoeRepositoryProvider").purchaseShoe(userId, "nitro_starter").getOrThrow() }
        val model = app.viewModel<InventoryViewModel>()
        app.await { model.uiState.value.inventory.any { it.shoe.id == "nitro_starter" } }
        val bought = model.uiState.value.inventory.first { it.shoe.id == "nitro_starter" }

        // Walking wore the shoe down.
        runBlocking { inventoryDao.updateShoeDurability(bought.id, 20) }
        app.await { model.uiState.value.inventory.any { it.id == bought.id && it.currentDurability == 20 } }
        val worn = model.uiState.value.inventory.first { it.id == bought.id }

        model.repairShoe(worn)
        app.await { model.uiState.value.message == "Repaired!" }
        app.await { model.uiState.value.inventory.first { it.id == bought.id }.currentDurability == worn.shoe.durability }
    }
}
