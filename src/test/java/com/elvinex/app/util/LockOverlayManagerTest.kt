/*
 * Tests LockOverlayManager on its own, with overlay permission granted. The overlay must show the
 * reason it is given, an unlock time taken from the cached schedule's end, and a countdown. The
 * emergency PIN dialog must keep the lock on a wrong PIN. On the right PIN it must remove the
 * overlay, mark the explicit unlock and post an "unlocked" log to the paired server.
 */
package com.elvinex.app.util

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.elvinex.app.R
import com.elvinex.app.answer
import com.elvinex.app.app
import com.elvinex.app.jakartaTime
import com.elvinex.app.overlays
import com.elvinex.app.pairWith
import com.elvinex.app.schedule
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LockOverlayManagerTest {

    @Test
    fun overlayShowsReasonUnlockTimeAndCountdown() {
        // The default zone is set so that local clock time matches the times built with
        // jakartaTime.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"))
        ShadowSettings.setCanDrawOverlays(true)
        val end = jakartaTime(60)
        PreferenceManager(app).cachedSchedules = "[" + schedule(1, jakartaTime(-60), end) + "]"

        LockOverlayManager(app).showLockOverlay("Jadwal: Belajar")
        // Runs the work queued on the main looper before the views are read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val overlay = overlays().single()
        assertEquals("Jadwal: Belajar", overlay.findViewById<TextView>(R.id.tvLockReason).text)
        assertEquals("Terbuka pukul $end", overlay.findViewById<TextView>(R.id.tvUnlockTime).text)
        val countdown = overlay.findViewById<TextView>(R.id.tvCountdown).text.toString()
        // The end is 60 minutes away and a little time passes before this read, so the countdown
        // is 00:5x:xx, or 01:00:00 if it is read within the same second.
        assertTrue(countdown, countdown.matches(Regex("00:5\\d:\\d\\d|01:00:00")))
    }

    @Test
    fun emergencyPinDialogUnlocksOnlyWithTheAdminPin() {
        ShadowSettings.setCanDrawOverlays(true)
        val server = MockWebServer()
        pairWith(server)
        // Queues a response for the log post checked at the end.
        server.answer("{}")
        val manager = LockOverlayManager(app)
        manager.showLockOverlay("Terkunci")
        overlays().single().findViewById<Button>(R.id.btnEmergencyUnlock).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val pin = dialog.findViewById<EditText>(R.id.etPin)

        pin.setText("9999")
        dialog.findViewById<Button>(R.id.btnUnlock).performClick()
        assertEquals("PIN Salah!", dialog.findViewById<TextView>(R.id.tvPinError).text)
        // A wrong PIN shows the error and the overlay stays up.
        assertTrue(manager.isShowing())

        pin.setText("0000")
        dialog.findViewById<Button>(R.id.btnUnlock).performClick()
        assertFalse(manager.isShowing())
        assertTrue(overlays().isEmpty())
        assertTrue(PreferenceManager(app).explicitlyUnlocked)
        // Waits up to five seconds because the log may arrive after the click returns; takeRequest
        // gives null on timeout, so !! fails the test.
        val log = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/api/logs", log.path)
        assertTrue(log.body.readUtf8().contains("\"action\":\"unlocked\""))
    }
}
