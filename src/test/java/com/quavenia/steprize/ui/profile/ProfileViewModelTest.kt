package com.quavenia.steprize.ui.profile

import com.quavenia.steprize.testing.RunningApp
import com.quavenia.steprize.ui.await
import com.quavenia.steprize.testing.signInAs
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = RunningApp.startBackend()
        @JvmStatic @AfterClass fun stop() = RunningApp.stopBackend()
    }

    private lateinit var userId: String

    @get:Rule
    val app = RunningApp { userId = account("rosa@example.com", "rosa") }

    private fun profileRow(): JsonObject = app.backend.rows("profiles").first { it["id"] == JsonPrimitive(userId) }

    @Test
    fun savedSettingsAndLanguageReachTheBackendProfile() {
        app.signInAs("rosa@example.com")
        val model = app.viewModel<ProfileViewModel>()
        model.updateProfileSettings("Rosa", "Parks", "rosa_walks", "", gender = "female", birthDate = "1990-05-01")
        model.updateLanguage("ko")
        app.await {
            val row = profileRow()
            row["username"] == JsonPrimitive("rosa_walks") && row["first_name"] == JsonPrimitive("Rosa") &&
                row["last_name"] == JsonPrimitive("Parks") && row["gender"] == JsonPrimitive("female") &&
                row["birth_date"] == JsonPrimitive("1990-05-01") && row["language"] == JsonPrimitive("ko")
        }
    }
}
