package com.quavenia.steprize.testing

import android.content.Intent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.v2.AndroidComposeTestRule as composeRuleFor
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.quavenia.steprize.BuildConfig
import com.quavenia.steprize.MainActivity
import com.quavenia.steprize.stubs.backend.BackendStandIn
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.MemorySessionManager
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import io.github.jan.supabase.createSupabaseClient
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

/**
 * The whole app as a user meets it: the backend stand-in on this machine, then MainActivity with
 * the app's own Hilt graph. The app's Application (and with it the Supabase client) is created
 * before each test, so the backend runs per test class, started in @BeforeClass:
 *
 *     companion object {
 *         @JvmStatic @BeforeClass fun start() = RunningApp.startBackend()
 *         @JvmStatic @AfterClass fun stop() = RunningApp.stopBackend()
 *     }
 *     @get:Rule val app = RunningApp { account("a@example.com", "a") }
 *
 * The activity starts after [beforeLaunch] (accounts made there exist before the first screen).
 */
class RunningApp(
    /** The intent MainActivity starts with, e.g. one a tapped notification carries; null for the launcher's. */
    launch: Intent? = null,
    private val beforeLaunch: RunningApp.() -> Unit = {},
) : TestRule {
    val backend: BackendStandIn = current!!
    val compose: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> =
        if (launch == null) createAndroidComposeRule<MainActivity>()
        else composeRuleFor(ActivityScenarioRule<MainActivity>(launch)) { rule ->
            var activity: MainActivity? = null
            rule.scenario.onActivity { activity = it }
            activity!!
        }

    override fun apply(base: Statement, description: Description): Statement {
        val setup = object : TestRule {
            override fun apply(inner: Statement, d: Description) = object : Statement() {
                override fun evaluate() {
                    beforeLaunch()
                    inner.evaluate()
                }
            }
        }
        return RuleChain.outerRule(setup).around(compose).apply(base, description)
    }

    /** A confirmed account made through the backend's own API (not through the app). Returns its user id. */
    fun account(email: String, username: String, password: String = PASSWORD): String = runBlocking {
        val client = createSupabaseClient(backend.url, backend.anonKey) {
            install(Auth) { sessionManager = MemorySessionManager(); autoLoadFromStorage = false; alwaysAutoRefresh = false }
        }
        client.auth.signUpWith(Email) {
            this.email = email
            this.password = password
            data = buildJsonObject { put("username", username); put("display_name", username) }
        }
        client.auth.verifyEmailOtp(OtpType.Email.EMAIL, email, backend.lastConfirmationCode(email)!!)
        val id = client.auth.currentUserOrNull()!!.id
        client.auth.clearSession()
        id
    }

    /** Sets a column of a backend row, as an operator would. */
    fun setRow(table: String, id: String, vararg values: Pair<String, Any?>) {
        backend.update(table, "id", id, buildJsonObject {
            values.forEach { (k, v) ->
                when (v) {
                    null -> put(k, kotlinx.serialization.json.JsonNull)
                    is Number -> put(k, v)
                    is Boolean -> put(k, v)
                    else -> put(k, v.toString())
                }
            }
        })
    }

    fun node(text: String, substring: Boolean = false): SemanticsNodeInteraction =
        compose.onAllNodesWithText(text, substring = substring).onFirst()

    /** Types into the text field whose label or placeholder shows [label]. */
    fun type(label: String, value: String) {
        val field = compose.onAllNodes(hasSetTextAction() and hasText(label, substring = true)).onFirst()
        runCatching { field.performScrollTo() }
        field.performTextInput(value)
    }

    /** A ViewModel from the app's own Hilt graph, scoped to MainActivity. */
    inline fun <reified T : ViewModel> viewModel(): T =
        ViewModelProvider(compose.activity)[T::class.java]

    companion object {
        const val PASSWORD = "Passw0rd1"
        private var current: BackendStandIn? = null

        fun startBackend(adminEmails: Set<String> = emptySet()) {
            current = BackendStandIn(adminEmails).start().also {
                BuildConfig.SUPABASE_URL = it.url
                BuildConfig.SUPABASE_ANON_KEY = it.anonKey
            }
        }

        fun stopBackend() {
            current?.stop()
            current = null
        }
    }
}
