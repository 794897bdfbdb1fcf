/*
 * Prepares the app process: it installs a process-wide uncaught-exception hook first, then, in the
 * main process only, starts a background startup sequence. That sequence may delete a fixed list
 * of database files, then warms the Supabase session, schedules sync work, initializes Firebase,
 * creates the billing manager and starts Yandex ads, in that order. The "stability_prefs"
 * preferences carry state across launches. "needs_db_repair" is set by the exception hook and the
 * coroutine handler and cleared after a repair, and "last_inited_version" records the app version.
 * The class also gives WorkManager a Hilt worker factory and gives Coil an injected ImageLoader.
 */
package com.quavenia.steprize

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import com.google.firebase.FirebaseApp
import com.quavenia.steprize.billing.BillingManager
import com.quavenia.steprize.worker.DataSyncWorker
import com.yandex.mobile.ads.common.YandexAds
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import coil.ImageLoader
import coil.ImageLoaderFactory
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.status.SessionStatus
import io.github.jan.supabase.auth.auth

@HiltAndroidApp
class SteprizeApplication : Hilt_SteprizeApplication(), Configuration.Provider, ImageLoaderFactory {

    companion object {
        /**
         * Set to true only from the Yandex initialization callback and never reset here. Other
         * code can read it but only this class can write it.
         */
        var isAdsInitialized = false
            private set
    }

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    // WorkManager 설정 (HiltWorkerFactory 연결)
    override val workManagerConfiguration: Configuration
        get() {
            // A new Configuration is built on each access. It relies on workerFactory, which Hilt
            // injects during super.onCreate, so WorkManager must not ask for it before that.
            return Configuration.Builder().setWorkerFactory(workerFactory).build()
        }

    /**
     * Returns the same injected loader every time, so Coil's app-wide loader is the one configured
     * through Hilt.
     */
    override fun newImageLoader(): ImageLoader = imageLoader

    override fun onCreate() {
        super.onCreate()

        // Installed before anything else so that failures in the rest of startup go through the
        // repair-flag logic.
        setupGlobalExceptionHandler()

        // These only need to run once in the main process.
        val processName = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // Before API 28 the name stays empty, and the check below then treats the process as
            // the main one.
            getProcessName()
        } else {
            ""
        }

        // 1단계: 메인 프로세스에서만 백그라운드 초기화를 시작하여 중복 초기화 방지
        if (processName.isEmpty() || processName == packageName) {
            // onCreate returns without waiting for this work.
            CoroutineScope(Dispatchers.IO).launch {
                initializeMainProcessComponents()
            }
        }
    }

    private fun createNotificationChannel() {
        // Notifications posted to the "steprize_alerts" id land in this channel. For an id that
        // already exists, Android keeps the existing importance, sound and vibration, so later
        // changes here do not reach installed channels.
        val channel = NotificationChannel(
            "steprize_alerts",
            getString(R.string.notification_global_alerts),
            NotificationManager.IMPORTANCE_HIGH,
        ).apply {
            setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build(),
            )
            // Waits 0 ms, vibrates 300 ms, pauses 200 ms, then vibrates 300 ms again.
            vibrationPattern = longArrayOf(0, 300, 200, 300)
        }

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    private fun initializeMainProcessComponents() {
        // 추가 예외 핸들러를 IO 스코프에 추가하여 추가 보호
        val handler = CoroutineExceptionHandler { _, _ ->
            Timber.e("Background initialization crash detected")
            // Mark for repair on next launch if crashed during critical init
            getSharedPreferences("stability_prefs", MODE_PRIVATE)
                .edit().putBoolean("needs_db_repair", true).apply()
        }

        // These are the same preferences the exception hook writes, so a flag set during a crash
        // is read here on the next launch.
        val prefs = getSharedPreferences("stability_prefs", MODE_PRIVATE)

        // Resolve current version
        val currentVersion = try {
            // If the lookup throws, the version is 0, so a later successful lookup counts as a
            // version change.
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                // longVersionCode exists from API 28; older devices use the int versionCode.
                pInfo.longVersionCode
            } else {
                pInfo.versionCode.toLong()
            }
        } catch (e: Exception) {
            0L
        }

        // -1 means no version was ever recorded, which marks a first launch.
        val lastInitedVersion = prefs.getLong("last_inited_version", -1L)

        // 버전이 변했거나, 명시적인 수리 요청이 있을 때 수행
        val isFirstLaunch = lastInitedVersion == -1L
        // Example: stored 41 and current 42 give true. Stored 42 and current 42 with no flag give
        // false. A first launch stores -1, so it is forced to true on the next line.
        var shouldRepair = prefs.getBoolean("needs_db_repair", false) ||
                (!isFirstLaunch && lastInitedVersion != currentVersion)
        if (isFirstLaunch) shouldRepair = true // 최초 실행 시에도 정리 작업 1회 수행

        createNotificationChannel()

        // An Exception is caught by the try below, so the handler only sees what escapes it, such
        // as an Error. It then sets the repair flag for the next launch.
        CoroutineScope(Dispatchers.IO + handler).launch {
            try {
                if (shouldRepair) {
                    // The flag is checked first, so a first launch that also has the flag set is
                    // logged as an explicit repair.
                    val reason = when {
                        prefs.getBoolean("needs_db_repair", false) -> {
                            "Explicit repair flag"
                        }

                        isFirstLaunch -> "First launch cleanup"

                        else -> "Version change ($lastInitedVersion -> $currentVersion)"
                    }
                    Timber.i("Startup: Integrity check triggered in background (Reason: $reason)")
                    // Runs before Firebase, WorkManager or ads are touched below, so their files
                    // are gone before they open them.
                    repairCorruptedDatabases()
                    // Written only after a repair. When no repair runs, the stored version already
                    // equals the current one and the flag is already false.
                    prefs.edit()
                        .putBoolean("needs_db_repair", false)
                        .putLong("last_inited_version", currentVersion)
                        .apply()
                }

                // The entry point reaches singleton bindings that are not injected as fields. If
                // it fails, every step below, including ads, is skipped for this launch.
                val entryPoint = try {
                    EntryPointAccessors.fromApplication(
                        this@SteprizeApplication,
                        ApplicationEntryPoint::class.java,
                    )
                } catch (e: Exception) {
                    Timber.e("Critical: Hilt EntryPoint access failed")
                    return@launch
                }

                // Step 1: Initialize Supabase
                try {
                    // A missing Auth plugin throws into the outer catch of this step, so the worker,
                    // Firebase, billing and ads steps still run.
                    val auth = entryPoint.supabaseClient().auth
                    // Warming up session checking - Fully isolated
                    try {
                        // Suspends until the status leaves Initializing. There is no timeout, so
                        // steps 2 to 5 wait for it.
                        auth.sessionStatus.first { it !is SessionStatus.Initializing }
                        val session = auth.currentSessionOrNull()
                        if (session == null) {
                            Timber.d("Supabase: No active session found during warmup")
                        } else {
                            // Prints "null" when the session has no user.
                            Timber.d("Supabase: Session warmed up for user ${session.user?.id}")
                        }
                    } catch (t: Throwable) {
                        Timber.w("Supabase session warmup failed (deferred to AuthViewModel)")
                    }
                } catch (e: Exception) {
                    Timber.e("Supabase Auth initialization failed")
                }

                // Step 2: Initialize Worker & Database
                try {
                    // Queues the one-time sync and ensures the periodic one exists.
                    scheduleSyncWorker()
                } catch (e: Exception) {
                    Timber.e("Failed to schedule sync worker")
                }

                // Step 3: Initialize Firebase
                try {
                    // If this throws, the repair deletes the Firebase files during this run.
                    // Firebase is not initialized again here.
                    FirebaseApp.initializeApp(this@SteprizeApplication)
                    Timber.d("Firebase initialized successfully")
                } catch (e: Exception) {
                    Timber.e("Firebase initialization failed - attempting repair")
                    repairCorruptedDatabases()
                }

                // Step 4: Initialize Billing
                try {
                    // The result is discarded. The call only makes Hilt create or return the
                    // BillingManager, so any work in its construction happens here.
                    entryPoint.billingManager()
                } catch (e: Exception) {
                    Timber.e("BillingManager initialization failed")
                }

                // Step 5: Yandex Mobile Ads Initialization
                // Runs on a background thread
                launch(Dispatchers.IO) {
                    // The flag is set only when the SDK reports completion, so it does not stop a
                    // call made before that callback runs.
                    if (!isAdsInitialized) {
                        try {
                            Timber.d("Initializing Yandex Mobile Ads...")
                            YandexAds.initialize(this@SteprizeApplication) {
                                Timber.d("Yandex Mobile Ads SDK initialized")
                                isAdsInitialized = true
                            }
                        } catch (t: Throwable) {
                            Timber.e("Yandex Ads initialization failed")
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures inside the individual steps are logged there and never reach this
                // catch.
                Timber.e("Main process initialization failed")
            }
        }
    }

    /**
     * Hilt implements each getter from the singleton component. The startup coroutine reads its
     * bindings through EntryPointAccessors.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ApplicationEntryPoint {
        fun supabaseClient(): SupabaseClient
        fun billingManager(): BillingManager
    }

    /**
     * 손상되었을 수 있는 데이터베이스 파일 강제 삭제
     */
    fun repairCorruptedDatabases() {
        // This is called on a first launch, after a version change, when the repair flag is set,
        // or when Firebase fails to start.
        Timber.w("Repairing corrupted databases...")

        // Firebase, Google Analytics, WorkManager, AppMetrica가 사용하는 파일들 명시적으로 포함
        val protectedDbs = listOf(
            "google_app_measurement.db",
            "google_app_measurement.db-journal",
            "google_app_measurement.db-shm",
            "google_app_measurement.db-wal",
            "fcm_queued_messages.db",
            "androidx.work.workdb",
            "metrica.db",
            "metrica.db-journal",
            "metrica.db-shm",
            "metrica.db-wal",
            "STEPRIZE_db_messages",
        )

        // Each name is handled on its own, so one failure does not stop the rest. deleteDatabase
        // returns false for a missing file, and nothing is logged then.
        for (db in protectedDbs) {
            try {
                if (deleteDatabase(db)) {
                    Timber.i("Deleted potentially corrupted DB $db")
                }
            } catch (e: Exception) {
                // The fallback removes only the file at the main path, not any journal files.
                Timber.e("Failed to delete $db using deleteDatabase")
                val dbPath = getDatabasePath(db)
                if (dbPath.exists()) dbPath.delete()
            }
        }
    }

    fun scheduleSyncWorker() {
        val workManager = WorkManager.getInstance(this)
        // Both requests run only while a network connection is available.
        val connected = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        // 1. One-time sync
        val syncRequest = OneTimeWorkRequest.Builder(DataSyncWorker::class.java)
            .setConstraints(connected)
            .build()
        // This is not unique work, so each pass through startup queues one more one-time sync.
        workManager.enqueue(syncRequest)

        // 2. Periodic Sync (15 mins)
        val periodicRequest = PeriodicWorkRequest.Builder(DataSyncWorker::class.java, 900000L, java.util.concurrent.TimeUnit.MILLISECONDS) // 15 minutes
            .setConstraints(connected)
            .build()
        // With KEEP, a request is ignored when work with this name already exists. The first
        // scheduled request's period and constraints stay in force until that work is cancelled.
        workManager.enqueueUniquePeriodicWork(
            "com.quavenia.steprize.worker.DataSyncWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            periodicRequest,
        )
    }

    private fun setupGlobalExceptionHandler() {
        // Captured before it is replaced, so the new handler can chain to it.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            try {
                Timber.e("CRITICAL: Uncaught exception in thread ${thread.name}")
                // A null message becomes empty, so only the toString check below can still detect
                // SQLite.
                val message = throwable.message?.lowercase(Locale.ROOT) ?: ""
                // Example: "duplicate column name: steps" matches on its first test.
                val isSqliteError = message.contains("duplicate column") ||
                    message.contains("sqlite") ||
                    throwable.toString().lowercase(Locale.ROOT).contains("sqliteexception")

                val isAuthError = message.contains("refresh token") ||
                    message.contains("already used") ||
                    message.contains("invalid refresh token")

                // Either kind sets the same flag, so the next launch deletes the listed databases
                // whatever the cause.
                if (isSqliteError || isAuthError) {
                    Timber.w("Non-fatal critical error detected: $message. Marking databases for repair on next launch.")
                    // Save flag for next launch to repair
                    getSharedPreferences("stability_prefs", MODE_PRIVATE)
                        .edit().putBoolean("needs_db_repair", true).apply()

                    if (isSqliteError) {
                        // SQLite errors are logged and marked for repair here.
                        Timber.w("Critical SQLite error detected. Marking for repair and allowing the app to proceed or restart.")
                    } else if (isAuthError) {
                        // Auth error is already marked for repair above.
                        Timber.w("Auth error detected. Marked for repair.")
                    }
                }
            } catch (e: Exception) {
                // Ignore
            } finally {
                // Recomputed here because the value from the try block is out of scope in finally.
                val message = throwable.message?.lowercase(Locale.ROOT) ?: ""
                // This test is wider than the one above. A message containing "sqlite", "auth"
                // or "refresh" is only noted in the log below.
                val isCritical = message.contains("sqlite") || message.contains("auth") || message.contains("refresh")

                // Every throwable is passed on to the previous handler, if one was installed.
                if (defaultHandler != null) {
                    // Runs after the repair flag has been handed to the preferences editor.
                    defaultHandler.uncaughtException(thread, throwable)
                } else {
                    // With no previous handler, the throwable is only logged at this point.
                    Timber.w("Uncaught exception with no previous handler: $message (critical=$isCritical).")
                }
            }
        }
    }
}
