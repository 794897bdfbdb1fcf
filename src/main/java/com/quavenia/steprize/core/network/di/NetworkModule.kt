/*
 * Builds the single app-wide Supabase client for Hilt, reading its URL and anon key from the
 * generated BuildConfig by reflection. The client uses the OkHttp engine and installs database,
 * auth, realtime and storage plugins, with auth sessions kept by KeepMeSignedInSessionManager.
 * Missing configuration yields a null binding, while a failure inside client creation is logged
 * and rethrown.
 */
package com.quavenia.steprize.core.network.di

import android.content.Context
import com.quavenia.steprize.R
import com.quavenia.steprize.core.common.PreferenceManager
import com.quavenia.steprize.core.network.KeepMeSignedInSessionManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.realtime.Realtime
import io.github.jan.supabase.storage.Storage
import io.ktor.client.engine.okhttp.OkHttp
import javax.inject.Singleton
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideSupabaseClient(
        @ApplicationContext context: Context,
        preferenceManager: PreferenceManager
    ): SupabaseClient? {
        val supabaseUrl: String
        val supabaseAnonKey: String
        try {
            // Reflection avoids a compile-time BuildConfig reference; a missing class or field, or
            // a non-String value, lands in the catch.
            val buildConfigClass = Class.forName("${context.packageName}.BuildConfig")
            supabaseUrl = buildConfigClass.getField("SUPABASE_URL").get(null) as String
            supabaseAnonKey = buildConfigClass.getField("SUPABASE_ANON_KEY").get(null) as String
        } catch (e: Exception) {
            Timber.e(e, "BuildConfig not found — SUPABASE_URL and SUPABASE_ANON_KEY must be provided via local.properties")
            // Dependents receive null here, so every consumer of the nullable client has to handle
            // its absence.
            return null
        }
        try {
            return createSupabaseClient(supabaseUrl, supabaseAnonKey) {
                httpEngine = OkHttp.create()
                install(Postgrest)
                // Scheme and host are read from string resources and form the auth callback
                // address.
                install(Auth) {
                    scheme = context.getString(R.string.auth_callback_scheme)
                    host = context.getString(R.string.auth_callback_host)
                    autoSaveToStorage = true
                    sessionManager = KeepMeSignedInSessionManager(context, preferenceManager)
                }
                install(Realtime)
                install(Storage)
            }
        } catch (e: Exception) {
            Timber.e("SupabaseClient creation failed")
            throw e
        }
    }
}
