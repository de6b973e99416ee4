/*
 * Foreground service that runs one heartbeat loop per instance. Each tick asks ScheduleManager to
 * fetch schedules and infers whether the server was reached from whether lastScheduleUpdate moved.
 * It then shows or hides LockOverlayManager's overlay according to the active schedule. The
 * outcome is kept in PreferenceManager (isOnline, isLocked, explicitlyUnlocked), where the main
 * screen and the service notification read it, while the static isRunning flag tells the main
 * screen whether the service exists.
 */
package com.elvinex.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.elvinex.app.R
import com.elvinex.app.api.ApiClient
import com.elvinex.app.api.LogRequest
import com.elvinex.app.util.LockOverlayManager
import com.elvinex.app.util.PreferenceManager
import com.elvinex.app.util.ScheduleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Foreground service: syncs the schedules every heartbeatInterval seconds and locks the screen
 * with the overlay while one is active.
 */
class MonitoringService : Service() {

    companion object {
        private const val TAG = "MonitoringService"
        private const val SERVICE_CHANNEL_ID = "elvinex_service"
        private const val LOCK_CHANNEL_ID = "elvinex_lock"
        private const val SERVICE_NOTIFICATION_ID = 1
        private const val LOCK_NOTIFICATION_ID = 2

        /**
         * Written only in onCreate and onDestroy; the main screen reads it to label its button.
         */
        @Volatile
        var isRunning = false
            private set
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Guards against a second loop, since onStartCommand runs again for every start request.
     */
    private var tickJob: Job? = null
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var scheduleManager: ScheduleManager
    private lateinit var lockOverlayManager: LockOverlayManager
    private lateinit var notificationManager: NotificationManager

    override fun onCreate() {
        super.onCreate()
        preferenceManager = PreferenceManager(this)
        scheduleManager = ScheduleManager(this)
        lockOverlayManager = LockOverlayManager(this)
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannel(
                SERVICE_CHANNEL_ID, getString(R.string.service_channel_name), NotificationManager.IMPORTANCE_LOW
            ).apply { description = getString(R.string.service_channel_desc) }
        )
        notificationManager.createNotificationChannel(
            NotificationChannel(
                LOCK_CHANNEL_ID, getString(R.string.lock_channel_name), NotificationManager.IMPORTANCE_HIGH
            ).apply { description = getString(R.string.lock_channel_desc) }
        )
        // A service started with startForegroundService must call startForeground promptly, so it
        // happens here before any network work.
        startForeground(SERVICE_NOTIFICATION_ID, serviceNotification())
        isRunning = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (tickJob == null) {
            tickJob = scope.launch {
                while (isActive) {
                    tick()
                    // The interval is read on each pass, so a saved change applies after the
                    // current wait; 30 seconds gives 30000 ms. The first tick runs with no wait.
                    delay(preferenceManager.heartbeatInterval * 1000L)
                }
            }
        }
        return START_STICKY
    }

    override fun onDestroy() {
        // The loop is cancelled before the overlay is hidden so no tick can show it again;
        // isLocked is cleared so the notification and the next start begin unlocked.
        scope.cancel()
        lockOverlayManager.hideLockOverlay()
        preferenceManager.isLocked = false
        isRunning = false
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * One heartbeat: sync the schedules, then lock or unlock by the active one.
     */
    internal suspend fun tick() {
        val lastUpdate = preferenceManager.lastScheduleUpdate
        scheduleManager.fetchAndCacheSchedules()
        // The update time moves only when the server's list was fetched and cached.
        val reachedServer = preferenceManager.lastScheduleUpdate != lastUpdate
        // Written on every tick, so one failed fetch shows as disconnected on the main screen
        // within a second.
        preferenceManager.isOnline = reachedServer
        if (reachedServer) {
            preferenceManager.lastSuccessfulHeartbeat = System.currentTimeMillis()
        }

        val schedule = scheduleManager.getCurrentActiveSchedule()
        if (schedule == null) {
            // With no active schedule the overlay is hidden and explicitlyUnlocked is reset, so
            // that flag lasts only until a tick finds no active schedule.
            lockOverlayManager.hideLockOverlay()
            val wasLocked = preferenceManager.isLocked
            preferenceManager.isLocked = false
            preferenceManager.explicitlyUnlocked = false
            // The unlocked notice goes out only on a change from locked to unlocked, not on every
            // free tick.
            if (wasLocked) {
                notifyLock(R.string.device_unlocked_notification)
            }
        } else if (!preferenceManager.explicitlyUnlocked) {
            val reason = schedule.label?.let { getString(R.string.lock_reason_schedule, it) }
                ?: getString(R.string.lock_reason_default)
            // The overlay is shown on every tick while the schedule is active; the notice and the
            // log follow only on the change to locked, so a schedule lasting three ticks gives one
            // of each.
            lockOverlayManager.showLockOverlay(reason)
            if (!preferenceManager.isLocked) {
                preferenceManager.isLocked = true
                notifyLock(R.string.device_locked_notification)
                preferenceManager.deviceId?.let { sendLog(LogRequest(it, schedule.id, "locked", reason)) }
            }
        }
        // Reposted under the same id so its text follows isLocked.
        notificationManager.notify(SERVICE_NOTIFICATION_ID, serviceNotification())
    }

    private fun notifyLock(textId: Int) {
        notificationManager.notify(
            LOCK_NOTIFICATION_ID,
            Notification.Builder(this, LOCK_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_lock)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(textId))
                .setAutoCancel(true)
                .build()
        )
    }

    private fun serviceNotification(): Notification =
        Notification.Builder(this, SERVICE_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_lock)
            .setContentTitle(getString(R.string.service_notification_title))
            .setContentText(
                getString(
                    if (preferenceManager.isLocked) R.string.service_notification_locked
                    else R.string.service_notification_text
                )
            )
            .setOngoing(true)
            .build()

    /**
     * Any exception is logged as a warning and dropped, so a failed log never stops the tick; the
     * log is not sent again.
     */
    private suspend fun sendLog(log: LogRequest) {
        try {
            ApiClient.getApi(preferenceManager).sendLog(log)
        } catch (e: Exception) {
            Log.w(TAG, "Log not delivered", e)
        }
    }
}
