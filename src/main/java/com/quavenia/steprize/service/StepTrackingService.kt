package com.quavenia.steprize.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.location.LocationManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.quavenia.steprize.R
import com.quavenia.steprize.core.common.DataSyncManager
import com.quavenia.steprize.core.common.StepSyncManager
import com.quavenia.steprize.core.health.engine.HealthEngine
import com.quavenia.steprize.core.model.repository.ProfileRepository
import com.quavenia.steprize.core.model.repository.ShoeRepository
import com.quavenia.steprize.core.model.repository.StepRepository
import dagger.hilt.android.AndroidEntryPoint
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import timber.log.Timber

@AndroidEntryPoint
class StepTrackingService : Hilt_StepTrackingService() {

    @Inject lateinit var stepSyncManager:   StepSyncManager
    @Inject lateinit var dataSyncManager:   DataSyncManager
    @Inject lateinit var shoeRepository:    ShoeRepository
    @Inject lateinit var stepRepository:    StepRepository
    @Inject lateinit var profileRepository: ProfileRepository
    @Inject lateinit var healthEngine:      HealthEngine
    @Inject lateinit var supabaseClient:    SupabaseClient

    /**
     * With SupervisorJob, one failing loop does not cancel the others.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var wakeLock: PowerManager.WakeLock? = null
    private var stepsSinceWakeLockRenew = 0

    /**
     * Written by the auth and step coroutines on IO threads and read by the other loops.
     */
    @Volatile private var cachedUserId: String? = null

    // Supabase RPC 배치: N걸음마다 한 번만 DB에 쓰기 (네트워크 배터리 절약)
    private var pendingSupabaseSteps = 0L
    private val SUPABASE_BATCH_SIZE = 10L

    // 시간 기반 flush — SUPABASE_BATCH_SIZE 미달 스텝도 주기적으로 Supabase에 반영
    private var batchFlushJob: Job? = null
    private val SUPABASE_FLUSH_INTERVAL_MS = 30_000L  // 30초

    // Mutex로 flush 동시 실행 방지 (Double-Flush 레이스 컨디션 방어)
    private val flushMutex = Mutex()

    companion object {
        const val ACTION_START_TRACKING = "ACTION_START_TRACKING"
        const val ACTION_STOP_TRACKING  = "ACTION_STOP_TRACKING"
        private const val CHANNEL_ID       = "step_tracking_channel"
        private const val NOTIFICATION_ID  = 1001
        // 60 × 60 × 1000 = 3,600,000 ms, one hour.
        private const val WAKELOCK_TIMEOUT_MS   = 60 * 60 * 1000L
        private const val WAKELOCK_RENEW_INTERVAL = 1000

        // 이중 실행 방지용 글로벌 상태.
        // startTrackingLogic() 진입 시 true, stopTracking()/onDestroy() 시 false.
        var isServiceRunning = false
    }

    /**
     * Started-only service; binding is refused.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        acquireWakeLock()
    }

    override fun onDestroy() {
        batchFlushJob?.cancel()
        batchFlushJob = null
        serviceScope.launch {
            try { flushPendingBatch() } catch (e: Exception) {}
            // Trigger sync manager to ensure pending items are uploaded
            dataSyncManager.triggerSync()
        }
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
        serviceScope.cancel()
        isServiceRunning = false
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // ACTION_STOP을 가장 먼저 처리 — foreground 시작 없이 정상 종료
        if (intent?.action == ACTION_STOP_TRACKING) {
            stopTracking()
            return START_NOT_STICKY
        }

        // Called for every non-stop command, including the null-intent restart, so a service
        // started as foreground always reaches startForeground.
        startForegroundWithNotification()

        if (intent?.action == ACTION_START_TRACKING) {
            startTrackingLogic()
        }
        // A sticky restart delivers a null intent, which only re-posts the notification;
        // startTrackingLogic runs only on an explicit ACTION_START_TRACKING.
        return START_STICKY
    }

    // 실제 Foreground 시작 로직
    private fun startForegroundWithNotification() {
        val notification = createNotification(getString(R.string.notification_tracking_content))
        
        when {
            // The type passed must be one the manifest declares for this service, or
            // startForeground throws on these versions.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> { // Android 14
                ServiceCompat.startForeground(
                    this, NOTIFICATION_ID, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH
                )
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> { // Android 10-13
                ServiceCompat.startForeground(
                    this, NOTIFICATION_ID, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                )
            }
            else -> {
                startForeground(NOTIFICATION_ID, notification)
            }
        }
    }

    // 실제 센서 및 리스너 활성화 로직
    private fun startTrackingLogic() {
        // Check and set under one lock, so two start commands cannot both pass. The flag lives in
        // the companion, so it is shared by the whole process.
        synchronized(this) {
            if (isServiceRunning) return
            isServiceRunning = true
        }

        serviceScope.launch {
            // 인증 초기화 완료 대기 → cachedUserId 확보 (최대 5초)
            cachedUserId = withTimeoutOrNull(5000L) {
                supabaseClient.auth.awaitInitialization()
                supabaseClient.auth.currentSessionOrNull()?.user?.id
            }
            // 실패 시 2초 간격으로 3회 재시도
            if (cachedUserId == null) {
                repeat(3) {
                    delay(2000)
                    val userId = supabaseClient.auth.currentSessionOrNull()?.user?.id
                    if (userId != null) cachedUserId = userId
                }
            }
            Timber.d("cachedUserId init: $cachedUserId")
        }

        observeSteps()
        healthEngine.start()

        // 30초 간격 flush — SUPABASE_BATCH_SIZE 미달 잔여 스텝 주기적 Supabase 반영
        batchFlushJob = serviceScope.launch {
            while (isActive) {
                delay(SUPABASE_FLUSH_INTERVAL_MS)
                flushPendingBatch()
            }
        }

        // 만료 신발 정리 — 5분마다 실행
        serviceScope.launch {
            while (isActive) {
                try { cachedUserId?.let { shoeRepository.deleteExpiredShoes(it) } }
                catch (e: Exception) { Timber.e("Shoe cleanup: ${e.message}") }
                // The first pass runs at once, usually before the auth coroutine has set
                // cachedUserId, so that pass is skipped.
                delay(5 * 60 * 1000L)
            }
        }

        // 30분 간격 위치 전송 — user 없으면 updateLocation()이 스킵
        serviceScope.launch {
            // 서비스 시작 직후 30초 기다렸다가 첫 전송
            delay(30_000L)
            while (isActive) {
                try { updateLocation() }
                catch (e: Exception) { Timber.w("Location upload: ${e.message}") }
                delay(30 * 60 * 1000L)
            }
        }
    }

    private fun stopTracking() {
        // 가장 먼저 플래그 해제: 이중 실행 방지
        isServiceRunning = false
        batchFlushJob?.cancel()
        batchFlushJob = null
        serviceScope.launch {
            // Supabase delta 최종 flush
            try { flushPendingBatch() } catch (_: Exception) {}
            // Room unsynced 데이터 최종 업로드 — 어떤 stop 경로든 반드시 실행
            dataSyncManager.triggerSync()
        }
        healthEngine.stop()
        // 타임아웃으로 이미 해제된 WakeLock은 release 시 예외가 나므로 isHeld 확인
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
        // Removes the ongoing notification along with the foreground state.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // onTaskRemoved() 자체에서 바로 정리.
        // runBlocking은 flush가 완료될 때까지 스레드를 차단해 데이터 누락을 방지.
        val job = serviceScope.launch {
            flushPendingBatch()
            dataSyncManager.triggerSync()
        }
        runBlocking { job.join() }
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }

    // pendingSupabaseSteps를 Mutex 보호 하에 원자적으로 읽고 리셋 + RPC 전송
    // Mutex 동시 실행 방지 — processOneStep coroutine과 stopTracking coroutine의 동시 flush 방지
    private suspend fun flushPendingBatch() {
        flushMutex.withLock {
            val steps = pendingSupabaseSteps
            // The return exits flushPendingBatch from inside withLock, and the mutex is still
            // released. The counter is cleared before the user check, so steps seen with no
            // signed-in user are dropped from the Supabase delta and stay only in Room.
            if (steps <= 0) return
            pendingSupabaseSteps = 0L

            // null 세션 차단: userId를 얻지 못하면 RPC 없이 스킵 (Room 로컬 기록은 processOneStep에서 이미 완료)
            var userId: String? = cachedUserId
            if (userId == null) {
                userId = supabaseClient.auth.currentSessionOrNull()?.user?.id
                if (userId == null) return
            }

            // The day is taken at flush time, not step time, so steps still pending across local
            // midnight are credited to the new day.
            val epochDay = LocalDate.now(ZoneId.systemDefault()).toEpochDay()

            flushStepsToSupabase(userId, epochDay, steps)
        }
    }

    /**
     * Property names become the JSON keys, so they must match the RPC parameter names.
     */
    @Serializable
    data class StepParams(val p_id: String, val p_user_id: String, val p_epoch_day: Long, val p_steps: Long)

    @Serializable
    data class ProfileStepParams(val p_user_id: String, val p_steps: Long)

    private suspend fun flushStepsToSupabase(userId: String, epochDay: Long, steps: Long) {
        try {
            // userId + 날짜로부터 결정적인 UUID 생성 (Offline-First)
            val stableId = UUID.nameUUIDFromBytes("${userId}_$epochDay".toByteArray()).toString()

            // 1. 일일 걸음 수 증분 RPC
            supabaseClient.postgrest.rpc(
                "increment_daily_log_steps",
                StepParams(stableId, userId, epochDay, steps)
            )
            Timber.d("Supabase flush OK: +$steps steps")

            // 2. Supabase 동기화 완료 후 Room isSynced = true 마킹 (Offline-First Data Sync)
            stepRepository.markDailyLogAsSynced(userId, epochDay)
        } catch (e: Exception) {
            // 네트워크 단절/백엔드 에러 시 pendingSupabaseSteps는 이미 0으로 리셋됨
            // isSynced=false가 Room에 유지되어 syncPendingData가 재전송 처리
            Timber.w("Supabase flush failed (will retry via syncPendingData): ${e.message}")
        }
    }

    private fun observeSteps() {
        serviceScope.launch(Dispatchers.IO) {
            try {
                // Each emission counts as one step. processOneStep runs inside collect, so steps
                // are handled strictly one at a time, and slow database work delays later steps.
                healthEngine.rawSteps.collect {
                    // UI StateFlow에 즉시 emit — processOneStep의 DB 작업 대기 없음
                    stepSyncManager.emitSteps(1L)

                    processOneStep()
                }
            } catch (e: Exception) {
                Timber.e("Step observation error: ${e.message}")
            }
        }
    }

    internal suspend fun processOneStep() {
        try {
            // cachedUserId가 null이면 Auth 세션에서 조회
            var userId = cachedUserId
            if (userId == null) {
                userId = supabaseClient.auth.currentSessionOrNull()?.user?.id
                if (userId != null) {
                    cachedUserId = userId  // 첫 성공 시 캐시 고정
                } else {
                    Timber.w("userId null — step skipped")
                    // emitSteps has already bumped the UI count for this step, but nothing is
                    // written to Room.
                    return
                }
            }
            // String 변환 없이 원시형 인자로 DB 작업 호출
            val todayEpochDay = LocalDate.now(ZoneId.systemDefault()).toEpochDay()

            // 1. Room만 즉시 갱신
            profileRepository.checkAndResetDailyIfNeeded(userId, todayEpochDay)
            // The daily reset runs first, so the first step of a new day lands in a counter that
            // has already been reset.
            stepRepository.incrementSteps(userId, todayEpochDay, 1L)
            profileRepository.incrementDailyStepsOnly(userId, 1L)

            // 2. UI 업데이트
            val dbSteps = stepRepository.getDailySteps(userId, todayEpochDay)
            stepSyncManager.updateDbSteps(dbSteps)

            // 3. 코인 적립
            val coinResult = shoeRepository.calculateAndCreditEarnings(userId, 1L)
            coinResult.onFailure { e ->
                Timber.w("Coin earning failed: ${e.message}")
            }

            // 4. Supabase RPC는 로컬 작업이 모두 끝난 뒤 배치 단위로 실행
            pendingSupabaseSteps++
            if (pendingSupabaseSteps >= SUPABASE_BATCH_SIZE) {
                flushPendingBatch()
            }

            // WakeLock 갱신 (1000걸음마다 1시간 타임아웃 리셋), 메인 스레드에서 수행
            stepsSinceWakeLockRenew++
            if (stepsSinceWakeLockRenew >= WAKELOCK_RENEW_INTERVAL) {
                stepsSinceWakeLockRenew = 0
                // Renewal depends on steps, not time: with no steps for an hour, the 1 h timeout
                // lets the lock lapse.
                withContext(Dispatchers.Main) { acquireWakeLock() }
            }
        } catch (e: Exception) {
            Timber.e("processOneStep failed: ${e.message}")
        }
    }

    private suspend fun updateLocation() {
        // The user id is not sent with the location; this check only skips the call when nobody is
        // signed in.
        if (cachedUserId == null) {
            val session = supabaseClient.auth.currentSessionOrNull()
            if (session?.user?.id == null) return
        }
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) return

        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // These are cached last fixes and may be old. If all three providers return null, nothing
        // is uploaded.
        val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            ?: locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
            ?: return

        supabaseClient.postgrest
            .rpc(
                "update_user_location",
                buildJsonObject {
                    put("p_lat", location.latitude)
                    put("p_lng", location.longitude)
                }
            )
        Timber.d("Location uploaded: ${location.latitude}, ${location.longitude}")
    }

    private fun acquireWakeLock() {
        val pm = getSystemService(POWER_SERVICE) as PowerManager
        // wakeLock null-out 후 release: WakeLock 누수 방지
        val old = wakeLock
        wakeLock = null
        try { if (old?.isHeld == true) old.release() } catch (_: Exception) {}

        // 획득 실패 시 graceful skip
        try {
            val lock = pm.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, "Steprize::StepWakeLock"
            )
            // With a timeout, the system releases the lock by itself after WAKELOCK_TIMEOUT_MS,
            // even if release is never called.
            lock.acquire(WAKELOCK_TIMEOUT_MS)
            wakeLock = lock
        } catch (e: Exception) {
            Timber.w("WakeLock acquire failed: ${e.message}")
        }
    }

    private fun createNotificationChannel() {
        // Creating a channel that already exists is a no-op, so calling this on every onCreate is
        // harmless. Low importance posts without sound.
        val channel = NotificationChannel(
            CHANNEL_ID,
            getString(R.string.notification_channel_name),
            NotificationManager.IMPORTANCE_LOW
        ).apply { setShowBadge(false) }
        getSystemService(NotificationManager::class.java)
            ?.createNotificationChannel(channel)
    }

    private fun createNotification(content: String): Notification =
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.notification_active_title))
            .setContentText(content)
            .setSmallIcon(com.quavenia.steprize.core.designsystem.R.drawable.ic_currency_coin)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .build()
}
