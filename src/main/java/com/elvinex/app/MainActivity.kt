/*
 * Pairs the device with the server using a typed code and the device's ANDROID_ID, then shows the
 * paired status and the monitoring controls. Settings, stopping monitoring and unpairing sit
 * behind the admin PIN dialog, but starting monitoring does not. updateUi reads everything it
 * shows back from PreferenceManager and MonitoringService.isRunning. It runs after pairing, after
 * unpairing and every second while the screen is resumed, all within one main-thread scope that
 * lives until onDestroy.
 */
package com.elvinex.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.elvinex.app.api.ApiClient
import com.elvinex.app.api.PairRequest
import com.elvinex.app.databinding.ActivityMainBinding
import com.elvinex.app.databinding.DialogAdminPinBinding
import com.elvinex.app.service.MonitoringService
import com.elvinex.app.util.PreferenceManager
import com.elvinex.app.util.ScheduleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : Activity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var preferenceManager: PreferenceManager
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Only the refresh loop is kept here, so onPause stops it while a pairing request in flight
     * carries on.
     */
    private var refreshJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferenceManager = PreferenceManager(this)

        binding.btnPair.setOnClickListener { pairDevice() }
        binding.btnSettings.setOnClickListener {
            showAdminPinDialog { startActivity(Intent(this, SettingsActivity::class.java)) }
        }
        binding.btnStartService.setOnClickListener {
            // isRunning is the service's own flag, so the same button stops or starts depending on
            // whether the service has been created.
            if (MonitoringService.isRunning) {
                showAdminPinDialog { stopMonitoring() }
            } else {
                startMonitoring()
            }
        }
        binding.btnUnpair.setOnClickListener { showAdminPinDialog { unpairDevice() } }
    }

    override fun onResume() {
        super.onResume()
        // The service changes isOnline while this screen stays open
        refreshJob = scope.launch {
            // The first updateUi runs at once, so the screen is current on resume, then again
            // every 1000 ms until onPause cancels the job; each resume launches a fresh loop.
            while (true) {
                updateUi()
                delay(1000)
            }
        }
    }

    override fun onPause() {
        refreshJob?.cancel()
        super.onPause()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private fun pairDevice() {
        val code = binding.etCode.text.toString().trim()
        if (code.isEmpty()) {
            showError(R.string.error_invalid_code)
            return
        }
        // The same ANDROID_ID goes in the request and, on success, into deviceId, which the
        // service later puts in its lock logs.
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        binding.tvError.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        // The button stays disabled until the finally block below, so a second tap cannot send a
        // second request.
        binding.btnPair.isEnabled = false

        scope.launch {
            try {
                // getApi is inside the try, so a URL that Retrofit refuses to build from also ends
                // up in the network error branch.
                val response = ApiClient.getApi(preferenceManager).pair(PairRequest(code, androidId))
                val body = response.body()
                // A 2xx reply without a parsed body counts as a failure: a 204 reply, which
                // Retrofit gives no body, shows error_pairing_failed.
                if (response.isSuccessful && body != null) {
                    preferenceManager.deviceId = androidId
                    preferenceManager.deviceCode = code
                    preferenceManager.deviceName = body.deviceName
                    preferenceManager.dbDeviceId = body.id
                    // isPaired is what updateUi switches on, so the call below hides the pairing
                    // form and shows deviceName and deviceCode in the status card.
                    preferenceManager.isPaired = true
                    updateUi()
                } else {
                    showError(
                        when (response.code()) {
                            // Any status other than 404 and 409, such as 500, shows the generic
                            // pairing failure.
                            404 -> R.string.error_invalid_code
                            409 -> R.string.error_already_paired
                            else -> R.string.error_pairing_failed
                        }
                    )
                }
            } catch (e: Exception) {
                // Any exception, a refused connection for instance, leaves the preferences
                // untouched, so the device stays unpaired.
                showError(R.string.error_network)
            } finally {
                binding.progressBar.visibility = View.GONE
                binding.btnPair.isEnabled = true
            }
        }
    }

    private fun showError(messageId: Int) {
        binding.tvError.setText(messageId)
        binding.tvError.visibility = View.VISIBLE
    }

    private fun updateUi() {
        val paired = preferenceManager.isPaired
        binding.pairingLayout.visibility = if (paired) View.GONE else View.VISIBLE
        binding.statusCard.visibility = if (paired) View.VISIBLE else View.GONE
        binding.actionLayout.visibility = if (paired) View.VISIBLE else View.GONE
        if (paired) {
            binding.tvDeviceCode.text = "${preferenceManager.deviceName} (${preferenceManager.deviceCode})"
            val online = preferenceManager.isOnline
            binding.tvConnectionStatus.setText(if (online) R.string.connected else R.string.disconnected)
            binding.statusDot.setBackgroundResource(
                if (online) R.drawable.bg_status_dot else R.drawable.bg_status_dot_offline
            )
        }
        binding.btnStartService.setText(
            if (MonitoringService.isRunning) R.string.stop_monitoring else R.string.start_monitoring
        )
    }

    private fun startMonitoring() {
        if (!Settings.canDrawOverlays(this)) {
            // Without overlay permission the system settings page for this package is opened, but
            // the service below is started in the same call anyway.
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
        }
        startForegroundService(Intent(this, MonitoringService::class.java))
        // Set now because isRunning turns true only once the service's onCreate has run; the
        // refresh loop keeps the label in line after that.
        binding.btnStartService.setText(R.string.stop_monitoring)
    }

    private fun stopMonitoring() {
        stopService(Intent(this, MonitoringService::class.java))
        binding.btnStartService.setText(R.string.start_monitoring)
    }

    private fun unpairDevice() {
        stopMonitoring()
        ScheduleManager(this).clearCache()
        preferenceManager.clearAll()
        updateUi()
    }

    /**
     * Runs the action once the admin PIN is entered right.
     */
    private fun showAdminPinDialog(action: () -> Unit) {
        // The unlock and cancel buttons live in the inflated view rather than as dialog buttons,
        // so a wrong PIN leaves the dialog open with its error shown.
        val pinBinding = DialogAdminPinBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.admin_pin_title)
            .setMessage(R.string.admin_pin_message)
            .setView(pinBinding.root)
            .create()

        pinBinding.btnUnlock.setOnClickListener {
            val pin = pinBinding.etPin.text.toString().trim()
            when {
                pin.isEmpty() -> pinBinding.tvPinError.setText(R.string.pin_empty)
                pin != preferenceManager.adminPin -> pinBinding.tvPinError.setText(R.string.pin_incorrect)
                else -> {
                    // Dismissed before the action runs; the return skips the error line below,
                    // which is reached only for an empty or wrong PIN.
                    dialog.dismiss()
                    action()
                    return@setOnClickListener
                }
            }
            pinBinding.tvPinError.visibility = View.VISIBLE
        }
        pinBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
