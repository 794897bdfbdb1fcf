package com.quavenia.steprize.ui

import com.quavenia.steprize.testing.RunningApp
import dagger.hilt.internal.GeneratedComponentManager
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.SupabaseClient
import javax.inject.Provider
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * A singleton of the app's own Hilt graph, read from the provider field the generated SingletonC keeps for it
 * (e.g. "bindShoeRepositoryProvider"), so tests act on the same instances the ViewModels hold.
 */
@Suppress("UNCHECKED_CAST")
fun <T> RunningApp.singleton(providerField: String): T {
    val component = (compose.activity.application as GeneratedComponentManager<*>).generatedComponent()
    val field = component.javaClass.getDeclaredField(providerField).apply { isAccessible = true }
    return (field.get(component) as Provider<*>).get() as T
}

/** The signed-in user's id, as the app's Supabase client knows it. */
fun RunningApp.signedInUserId(): String =
    singleton<SupabaseClient>("provideSupabaseClientProvider").auth.currentUserOrNull()!!.id

/** Waits until [condition] holds, letting the app idle between looks (real time, for work off the main thread). */
fun RunningApp.await(timeoutMillis: Long = 10_000, seen: () -> Any? = { null }, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        compose.waitForIdle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "Condition still not satisfied after $timeoutMillis ms; seen: ${seen()}" }
        compose.mainClock.advanceTimeBy(50)
        Thread.sleep(50)
    }
}

/** [RunningApp.account], made once per backend: the backend outlives the tests of a class. */
fun RunningApp.accountOnce(email: String, username: String): String =
    backend.rows("profiles").firstOrNull { it["username"] == JsonPrimitive(username) }?.get("id")?.jsonPrimitive?.content
        ?: account(email, username)
