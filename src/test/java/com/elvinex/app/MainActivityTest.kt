/*
 * Robolectric tests for the main and settings screens against a MockWebServer. JUnit makes a new
 * instance per test, so each test gets a new server and a resumed MainActivity. Replies arrive on
 * other threads, so pair drives the main looper with idleUntil. The service itself is never run;
 * only its start and stop requests are checked.
 */
package com.elvinex.app

import android.app.Dialog
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.elvinex.app.databinding.ActivityMainBinding
import com.elvinex.app.databinding.ActivitySettingsBinding
import com.elvinex.app.service.MonitoringService
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val server = MockWebServer()
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val binding = ActivityMainBinding.bind(activity.contentView())

    /**
     * Acts on the latest dialog and returns it, so a test can look at its error text or whether it
     * closed.
     */
    private fun enterPin(pin: String): Dialog {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etPin).setText(pin)
        dialog.findViewById<Button>(R.id.btnUnlock).performClick()
        return dialog
    }

    private fun pair(code: String) {
        // Pointing apiUrl at the server makes getApi rebuild its client on the next call.
        prefs().apiUrl = server.url("/api").toString()
        binding.etCode.setText(code)
        binding.btnPair.performClick()
        // The progress bar is back to GONE after success, an error status or an exception, and is
        // never shown for a blank code, so this one wait covers every case.
        idleUntil { binding.progressBar.visibility == View.GONE }
    }

    @Test
    fun pairingStoresTheDeviceAndShowsItsStatus() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        server.answer("""{"id":5,"device_name":"HP Anak","status":"paired"}""")
        pair("ABC123")

        assertEquals("""{"device_code":"ABC123","device_id":"android-1"}""", server.takeRequest().body.readUtf8())
        val prefs = prefs()
        assertTrue(prefs.isPaired)
        assertEquals("android-1", prefs.deviceId)
        assertEquals(5, prefs.dbDeviceId)
        assertEquals(View.GONE, binding.pairingLayout.visibility)
        assertEquals(View.VISIBLE, binding.statusCard.visibility)
        assertEquals("HP Anak (ABC123)", binding.tvDeviceCode.text)
        // isOnline is still false right after pairing, since pairing does not set it.
        assertEquals(app.getString(R.string.disconnected), binding.tvConnectionStatus.text)

        prefs.isOnline = true
        // One second of looper time lets the refresh loop's delay pass and updateUi pick up the
        // new value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(app.getString(R.string.connected), binding.tvConnectionStatus.text)
        assertEquals(R.drawable.bg_status_dot, shadowOf(binding.statusDot.background).createdFromResId)
    }

    @Test
    fun pairingErrorsAreShown() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        // A blank code trims to empty, so the error shows without a request.
        pair(" ")
        assertEquals(app.getString(R.string.error_invalid_code), binding.tvError.text)
        // Each status is queued as the next reply and must map to its message; 500 falls to the
        // generic one.
        for ((code, message) in listOf(404 to R.string.error_invalid_code, 409 to R.string.error_already_paired,
                500 to R.string.error_pairing_failed)) {
            server.answer("{}", code)
            pair("ABC123")
            assertEquals(app.getString(message), binding.tvError.text)
        }
        server.shutdown()
        // With the server shut down the call throws, which gives the network error and leaves the
        // device unpaired.
        pair("ABC123")
        assertEquals(app.getString(R.string.error_network), binding.tvError.text)
        assertFalse(prefs().isPaired)
    }

    @Test
    fun adminPinDialogGuardsSettings() {
        binding.btnSettings.performClick()
        // The same dialog stays open across wrong entries, so its error view is fetched once.
        val pinError = enterPin("").findViewById<TextView>(R.id.tvPinError)
        assertEquals(app.getString(R.string.pin_empty), pinError.text)
        enterPin("1234")
        assertEquals(app.getString(R.string.pin_incorrect), pinError.text)
        assertNull(shadowOf(activity).nextStartedActivity)
        // 0000 is expected to match the admin PIN held by fresh preferences.
        val dialog = enterPin("0000")
        assertFalse(dialog.isShowing)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingsAreSavedAndShownAgain() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val view = ActivitySettingsBinding.bind(settings.contentView())
        view.etApiUrl.setText("http://127.0.0.1:8080/api")
        view.etAdminPin.setText("4321")
        view.etHeartbeatInterval.setText("15")
        view.switchAutoStart.isChecked = false
        view.btnSave.performClick()
        assertEquals(app.getString(R.string.settings_saved), ShadowToast.getTextOfLatestToast())

        // A second instance reads the values back, showing they were stored and not only kept in
        // the views.
        val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val shown = ActivitySettingsBinding.bind(again.contentView())
        assertEquals("http://127.0.0.1:8080/api", shown.etApiUrl.text.toString())
        assertEquals("4321", shown.etAdminPin.text.toString())
        assertEquals("15", shown.etHeartbeatInterval.text.toString())
        assertFalse(shown.switchAutoStart.isChecked)
    }

    @Test
    fun monitoringStartsAndUnpairStopsItAndClearsEverything() {
        pairWith(server)
        // A cached list is set so the unpair step has a cache to clear.
        prefs().cachedSchedules = "[]"
        // Built after pairWith, so it starts from paired preferences.
        val paired = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = ActivityMainBinding.bind(paired.contentView())
        view.btnStartService.performClick()
        // Robolectric records the start request without running the service; the label still
        // changes at once.
        assertEquals(MonitoringService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(app.getString(R.string.stop_monitoring), view.btnStartService.text)

        view.btnUnpair.performClick()
        enterPin("0000")
        // Unpairing records the stop request, and cachedSchedules is null afterwards.
        assertEquals(MonitoringService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertFalse(prefs().isPaired)
        assertNull(prefs().cachedSchedules)
        assertEquals(View.VISIBLE, view.pairingLayout.visibility)
        assertEquals(View.GONE, view.statusCard.visibility)
    }
}
