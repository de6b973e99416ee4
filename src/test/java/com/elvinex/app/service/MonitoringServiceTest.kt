/*
 * Drives MonitoringService under Robolectric against a MockWebServer that setUp pairs the app
 * with. The tests check four things: a schedule synced from the server locks the device, shows one
 * overlay and posts one "locked" log; a PIN unlock lasts until the schedule ends; with the server
 * gone, the cached schedules still lock; and BootReceiver starts the service only when auto-start
 * is on and the device is paired. Most tests call tick inside runBlocking, so each state can be
 * checked right after the tick that made it.
 */
package com.elvinex.app.service

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.elvinex.app.R
import com.elvinex.app.app
import com.elvinex.app.idleUntil
import com.elvinex.app.jakartaTime
import com.elvinex.app.overlays
import com.elvinex.app.logs
import com.elvinex.app.pairWith
import com.elvinex.app.prefs
import com.elvinex.app.receiver.BootReceiver
import com.elvinex.app.schedule
import com.elvinex.app.serveSchedules
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MonitoringServiceTest {

    private val server = MockWebServer()
    /**
     * Runs from an hour before now to an hour after, so every tick in a test finds it running; id
     * 9 is what the log-body checks look for.
     */
    private val active = schedule(9, jakartaTime(-60), jakartaTime(60), label = "Tidur")

    /**
     * Runs only create(), not startCommand, so tests that use it drive monitoring by calling tick
     * themselves.
     */
    private fun newService() = Robolectric.buildService(MonitoringService::class.java).create().get()

    @Before
    fun setUp() {
        // Every test starts with the draw-over-apps permission granted and a device paired to this
        // test's server.
        ShadowSettings.setCanDrawOverlays(true)
        pairWith(server)
    }

    @Test
    fun startedServiceLocksByTheSyncedScheduleAndLogsOnce() {
        server.serveSchedules(active)
        val first = Robolectric.buildService(MonitoringService::class.java).create().startCommand(0, 1)
        idleUntil { prefs().isLocked }
        // Thirty seconds of main-looper time let later ticks run against the same schedule, so the
        // single log asserted below shows that repeating the lock does not log again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        idleUntil { server.requestCount == 3 }

        assertTrue(prefs().isOnline)
        assertTrue(prefs().lastSuccessfulHeartbeat > 0)
        val logs = server.logs()
        assertEquals(1, logs.size)
        assertTrue(logs[0], logs[0].contains("\"schedule_id\":9") && logs[0].contains("\"action\":\"locked\""))
        assertEquals(1, overlays().size)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(2)
        // The foreground notification's text must switch to the locked message.
        assertEquals(app.getString(R.string.device_locked_notification), notification.extras.getString("android.text"))

        // Stopping monitoring unlocks; started again, the same schedule locks and logs anew.
        first.destroy()
        Robolectric.buildService(MonitoringService::class.java).create().startCommand(0, 1)
        idleUntil { server.requestCount == 5 }
        // single() fails unless exactly one log is found, so a fresh start logs the lock anew
        // instead of treating it as already logged.
        assertTrue(server.logs().single().contains("\"action\":\"locked\""))
    }

    @Test
    fun pinUnlockHoldsUntilTheScheduleEnds() {
        val service = newService()
        server.serveSchedules(active)
        runBlocking { service.tick() }
        // The unlock goes through the overlay's own emergency button and PIN dialog, as a user
        // would do it.
        overlays().single().findViewById<Button>(R.id.btnEmergencyUnlock).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etPin).setText("0000")
        dialog.findViewById<Button>(R.id.btnUnlock).performClick()

        // The schedule is still served as active, yet this tick must not lock again.
        runBlocking { service.tick() }
        assertTrue(overlays().isEmpty())
        assertFalse(prefs().isLocked)

        // An empty list means the schedule has ended, which must clear the explicit-unlock flag so
        // that a later schedule can lock again.
        server.serveSchedules()
        runBlocking { service.tick() }
        assertFalse(prefs().explicitlyUnlocked)
    }

    @Test
    fun noActiveScheduleUnlocksAndOfflineCacheStillLocks() {
        val service = newService()
        server.serveSchedules(active)
        runBlocking { service.tick() }
        // Same id 9, but now starting an hour from now, so it no longer holds.
        server.serveSchedules(schedule(9, jakartaTime(60), jakartaTime(120)))
        runBlocking { service.tick() }
        assertTrue(overlays().isEmpty())
        assertFalse(prefs().isLocked)

        // The cache is set by hand to the active schedule and the server is shut down, so this
        // tick can only lock from the cache.
        prefs().cachedSchedules = "[$active]"
        server.shutdown()
        runBlocking { service.tick() }
        assertFalse(prefs().isOnline)
        assertTrue(prefs().isLocked)
        assertEquals(1, overlays().size)
    }

    @Test
    fun bootStartsTheServiceOnlyWhenPairedWithAutoStart() {
        val boot = Intent(Intent.ACTION_BOOT_COMPLETED)
        prefs().autoStart = false
        BootReceiver().onReceive(app, boot)
        // Auto-start is off, so no service is started.
        assertNull(shadowOf(app).nextStartedService)
        prefs().autoStart = true
        prefs().isPaired = false
        BootReceiver().onReceive(app, boot)
        // Auto-start is on but the device is not paired, so again nothing starts.
        assertNull(shadowOf(app).nextStartedService)
        prefs().isPaired = true
        BootReceiver().onReceive(app, boot)
        assertEquals(MonitoringService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
