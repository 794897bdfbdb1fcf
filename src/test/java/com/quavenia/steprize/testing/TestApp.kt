package com.quavenia.steprize.testing

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.quavenia.steprize.BuildConfig
import com.quavenia.steprize.core.common.DataSyncManager
import com.quavenia.steprize.core.common.StepSyncManager
import com.quavenia.steprize.core.health.engine.HealthEngine
import com.quavenia.steprize.core.health.sensor.StepSensorManagerImpl
import com.quavenia.steprize.core.common.PreferenceManager
import com.quavenia.steprize.core.common.guard.SessionExpiryGuard
import com.quavenia.steprize.core.database.SteprizeDatabase
import com.quavenia.steprize.core.database.di.DatabaseModule
import com.quavenia.steprize.core.network.di.NetworkModule
import com.quavenia.steprize.core.network.mutation.MutationProcessor
import com.quavenia.steprize.core.network.mutation.SequenceGenerator
import com.quavenia.steprize.core.network.repository.ActivityRepositoryImpl
import com.quavenia.steprize.core.network.repository.ProfileRepositoryImpl
import com.quavenia.steprize.core.network.repository.ShoeRepositoryImpl
import com.quavenia.steprize.core.network.repository.StepRepositoryImpl
import com.quavenia.steprize.feature.auth.AuthRepository
import com.quavenia.steprize.service.StepTrackingService
import com.quavenia.steprize.service.StepTrackingService_MembersInjector
import com.quavenia.steprize.stubs.backend.BackendStandIn
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

/** The first value [predicate] accepts, collected as the app's screens collect: the collector is cancelled after. */
suspend fun <T> Flow<T>.awaitValue(predicate: (T) -> Boolean = { true }): T = withTimeout(10_000) {
    val found = CompletableDeferred<T>()
    val collector = launch { collect { if (predicate(it)) found.complete(it) } }
    found.await().also { collector.cancel() }
}

/**
 * The app's data layer built the way its Dagger graph builds it, against a backend stand-in on this
 * machine. Sync requests are counted instead of handed to WorkManager, so tests run them themselves.
 */
class TestApp(adminEmails: Set<String> = emptySet()) {
    val backend = BackendStandIn(adminEmails).start()
    val context: Context = ApplicationProvider.getApplicationContext()
    val preferences = PreferenceManager(context)
    val syncRequests = SyncRequests()

    class SyncRequests : DataSyncManager {
        var count = 0
        override fun triggerSync() { count++ }
        override fun triggerPeriodicSync() {}
    }

    init {
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        ShadowLog.stream = System.out
        BuildConfig.SUPABASE_URL = backend.url
        BuildConfig.SUPABASE_ANON_KEY = backend.anonKey
    }

    lateinit var db: SteprizeDatabase
    val database: SteprizeDatabase by lazy {
        DatabaseModule.provideDatabase(context, { db.shoeDao() }, { db.questDao() }, { db.wheelRewardDao() }).also { db = it }
    }
    val supabase: SupabaseClient by lazy { newClient() }
    val guard by lazy { SessionExpiryGuard(preferences) }
    val authRepository by lazy { AuthRepository(supabase) }
    val mutationProcessor by lazy { MutationProcessor(supabase, database.pendingMutationDao()) }
    val sequenceGenerator by lazy { SequenceGenerator(database.pendingMutationDao()) }
    val profileRepository by lazy {
        ProfileRepositoryImpl(database.profileDao(), database.transactionDao(), database.userInventoryDao(),
            database.userGiftBoxDao(), database.dailyLogDao(), database.leaderboardDao(), syncRequests, supabase,
            database.pendingMutationDao(), sequenceGenerator, mutationProcessor, preferences, guard)
    }
    val shoeRepository by lazy {
        ShoeRepositoryImpl(database.shoeDao(), database.userInventoryDao(), database.profileDao(),
            database.transactionDao(), profileRepository, syncRequests, supabase, preferences, guard,
            database.pendingMutationDao(), sequenceGenerator)
    }
    val activityRepository by lazy {
        ActivityRepositoryImpl(supabase, database.profileDao(), database.transactionDao(), database.questDao(),
            database.userInventoryDao(), database.wheelRewardDao(), profileRepository, syncRequests, guard)
    }

    val stepRepository by lazy { StepRepositoryImpl(database.dailyLogDao(), syncRequests) }
    val stepSyncManager by lazy { StepSyncManager(context) }
    val healthEngine by lazy { HealthEngine(StepSensorManagerImpl(context)) }

    /** Fills the service's fields as its Dagger members injector does. */
    fun inject(service: StepTrackingService) = StepTrackingService_MembersInjector.create(
        { profileRepository }, { shoeRepository }, { supabase }, { stepSyncManager }, { stepRepository }, { healthEngine },
        { syncRequests }).injectMembers(service)

    /** A client as the app builds it at start, restoring a kept session. */
    fun newClient(): SupabaseClient = NetworkModule.provideSupabaseClient(context, preferences)!!
        .also { runBlocking { it.auth.awaitInitialization() } }

    /** Signs up through the app, confirms with the code the backend e-mails, and signs in. */
    fun signedInUser(email: String, username: String, password: String = "Passw0rd1"): String = runBlocking {
        authRepository.signUp(email, password, username)
        authRepository.confirmOtp(email, backend.lastConfirmationCode(email)!!)
        authRepository.signIn(email, password)
        supabase.auth.currentUserOrNull()!!.id
    }

    fun close() {
        if (this::db.isInitialized) db.close()
        backend.stop()
    }
}
