/*
 * Shows a full-screen system overlay window that covers the screen while the device is locked, and
 * removes it on request or after the admin PIN is entered. showLockOverlay inflates the lock
 * layout, fills in the reason and the next unlock time from ScheduleManager, adds the view through
 * WindowManager, then starts a countdown toward unlockTimeMillis and a one-second clock refresh on
 * the main looper. A repeat call while showing only refreshes the text, and restarts the countdown
 * if the unlock time moved. hideLockOverlay stops both timers, removes the view and clears the
 * shared state, so the next show builds a fresh view.
 */
package com.elvinex.app.util

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.elvinex.app.R
import com.elvinex.app.api.ApiClient
import com.elvinex.app.api.LogRequest
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LockOverlayManager(private val context: Context) {

    companion object {
        private const val TAG = "LockOverlayManager"
    }

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var overlayView: View? = null
    private var countDownTimer: CountDownTimer? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Epoch milliseconds of the next scheduled unlock; 0 means none is known, which makes the
     * countdown show its placeholder and leaves the unlock-time text untouched.
     */
    private var unlockTimeMillis: Long = 0
    private val preferenceManager = PreferenceManager(context)
    private val scheduleManager = ScheduleManager(context)
    private var isOverlayShowing = false

    /**
     * Re-posts itself every 1000 ms, so the clock keeps updating until hideLockOverlay removes it
     * from the handler.
     */
    private val timeUpdateRunnable = object : Runnable {
        override fun run() {
            updateCurrentTime()
            handler.postDelayed(this, 1000L)
        }
    }

    fun showLockOverlay(reason: String) {
        // Without overlay permission addView would fail, so the call only logs a warning and no
        // overlay appears.
        if (!Settings.canDrawOverlays(context)) {
            Log.w(TAG, "Cannot draw overlays — permission not granted!")
            return
        }

        // Repeat calls reuse the existing window instead of stacking a second overlay on top.
        if (isOverlayShowing && overlayView != null) {
            // Update the reason text
            updateOverlayContent(reason)
            return
        }

        try {
            val inflater = LayoutInflater.from(context)
            overlayView = inflater.inflate(R.layout.activity_lock, null)

            val params = WindowManager.LayoutParams().apply {
                type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    @Suppress("DEPRECATION")
                    WindowManager.LayoutParams.TYPE_PHONE
                }
                // The window is MATCH_PARENT, so it covers the whole screen; FLAG_SHOW_WHEN_LOCKED
                // also shows it over the keyguard and FLAG_KEEP_SCREEN_ON keeps the display awake
                // while it is attached.
                @Suppress("DEPRECATION")
                flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                        WindowManager.LayoutParams.FLAG_FULLSCREEN or
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                format = PixelFormat.TRANSLUCENT
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }

            // The UI is filled in before addView because setupOverlayUI sets unlockTimeMillis,
            // which startCountdown reads afterwards.
            setupOverlayUI(overlayView!!, reason)
            windowManager.addView(overlayView, params)
            // Set only after addView succeeds; if addView throws, the flag stays false and the
            // next call inflates a new view.
            isOverlayShowing = true
            
            Log.d(TAG, "System WindowManager Lock Overlay ADDED SUCCESSFULLY!")

            // Start countdown/timers
            startCountdown()
            startTimeUpdates()

        } catch (e: Exception) {
            // Failures are logged and swallowed, so callers learn the outcome only through
            // isShowing().
            Log.e(TAG, "Failed to add WindowManager lock overlay", e)
        }
    }

    private fun setupOverlayUI(view: View, reason: String) {
        val tvLockReason = view.findViewById<TextView>(R.id.tvLockReason)
        val btnEmergencyUnlock = view.findViewById<Button>(R.id.btnEmergencyUnlock)

        tvLockReason.text = reason

        // Get the next unlock time from schedule
        val nextUnlock = scheduleManager.getNextUnlockTime()
        // A null schedule result becomes 0, the "no unlock time" value.
        unlockTimeMillis = nextUnlock?.timeInMillis ?: 0

        // Safe call: if the layout has no such button, no emergency path is wired.
        btnEmergencyUnlock?.setOnClickListener {
            showEmergencyPinDialog()
        }

        updateUnlockTimeText(view)
    }

    private fun updateOverlayContent(reason: String) {
        overlayView?.let { view ->
            val tvLockReason = view.findViewById<TextView>(R.id.tvLockReason)
            tvLockReason?.text = reason

            // Update unlock time, and count down toward it when it has changed
            val nextUnlock = scheduleManager.getNextUnlockTime()
            val previousUnlockTimeMillis = unlockTimeMillis
            unlockTimeMillis = nextUnlock?.timeInMillis ?: 0
            updateUnlockTimeText(view)
            // Example: if the schedule moves the unlock from 17:00 to 18:00, the millis differ and
            // the countdown restarts toward 18:00; an unchanged value leaves the running timer
            // alone.
            if (unlockTimeMillis != previousUnlockTimeMillis) startCountdown()
        }
    }

    private fun updateUnlockTimeText(view: View) {
        val tvUnlockTime = view.findViewById<TextView>(R.id.tvUnlockTime)
        // With 0 the text keeps its earlier or layout-default value.
        if (unlockTimeMillis > 0) {
            val cal = Calendar.getInstance().apply {
                timeInMillis = unlockTimeMillis
            }
            tvUnlockTime?.text = context.getString(R.string.unlocks_at, TimeUtils.formatTime(cal))
        }
    }

    private fun startCountdown() {
        // Cancelled first so at most one timer writes tvCountdown, including when the checks below
        // return early.
        countDownTimer?.cancel()
        val view = overlayView ?: return
        val tvCountdown = view.findViewById<TextView>(R.id.tvCountdown) ?: return

        if (unlockTimeMillis <= 0) {
            tvCountdown.text = context.getString(R.string.countdown_placeholder)
            return
        }

        // Example: an unlock 90 000 ms ahead gives a timer that ticks about once a second from 90
        // 000 down, then onFinish shows the zero text.
        val remainingMs = unlockTimeMillis - System.currentTimeMillis()
        if (remainingMs <= 0) {
            tvCountdown.text = context.getString(R.string.countdown_zero)
            return
        }

        countDownTimer = object : CountDownTimer(remainingMs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The view is looked up through overlayView on each tick, so a tick after
                // hideLockOverlay has cleared it writes nothing.
                overlayView?.findViewById<TextView>(R.id.tvCountdown)?.text =
                    TimeUtils.formatDuration(millisUntilFinished)
            }

            override fun onFinish() {
                overlayView?.findViewById<TextView>(R.id.tvCountdown)?.text =
                    context.getString(R.string.countdown_zero)
            }
        }.start()
    }

    private fun startTimeUpdates() {
        // Removing first keeps a single self-reposting chain even if this runs twice.
        handler.removeCallbacks(timeUpdateRunnable)
        handler.post(timeUpdateRunnable)
    }

    private fun updateCurrentTime() {
        overlayView?.findViewById<TextView>(R.id.tvCurrentTime)?.text =
            context.getString(R.string.current_time, TimeUtils.getCurrentTimeFormatted())
    }

    private fun showEmergencyPinDialog() {
        try {
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_admin_pin, null)
            val etPin = dialogView.findViewById<EditText>(R.id.etPin)
            val tvPinError = dialogView.findViewById<TextView>(R.id.tvPinError)
            val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
            val btnUnlock = dialogView.findViewById<Button>(R.id.btnUnlock)

            btnUnlock.text = "Buka Kunci"

            val params = WindowManager.LayoutParams().apply {
                type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    @Suppress("DEPRECATION")
                    WindowManager.LayoutParams.TYPE_PHONE
                }
                @Suppress("DEPRECATION")
                flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                format = PixelFormat.TRANSLUCENT
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }

            // The dialog is built on the manager's context rather than an activity; on Android O
            // and later its window is given the overlay type so it can appear above the lock
            // overlay.
            val dialog = AlertDialog.Builder(context, R.style.Theme_ElviNex)
                .setView(dialogView)
                .setCancelable(true)
                .create()

            // Show the dialog above the lock overlay
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            }

            btnUnlock.setOnClickListener {
                val enteredPin = etPin.text.toString().trim()
                // Input is trimmed before the comparison, so surrounding spaces do not cause a
                // mismatch.
                if (enteredPin == preferenceManager.adminPin) {
                    dialog.dismiss()
                    Toast.makeText(context, "PIN Benar! Kunci darurat dibuka.", Toast.LENGTH_SHORT).show()
                    
                    // Set explicitly unlocked
                    preferenceManager.explicitlyUnlocked = true
                    preferenceManager.isLocked = false
                    
                    // Send unlocked log to server with reason
                    val deviceId = preferenceManager.deviceId
                    // The log is sent only when a device id exists; it runs in a new IO scope not
                    // tied to this manager, so it can finish after the overlay is hidden, and any
                    // failure is dropped without retry.
                    if (!deviceId.isNullOrEmpty()) {
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                val api = ApiClient.getApi(preferenceManager)
                                api.sendLog(LogRequest(
                                    deviceId,
                                    null,
                                    "unlocked",
                                    "Buka kunci darurat PIN Admin di HP berhasil"
                                ))
                            } catch (e: Exception) {
                                // Log delivery failures are ignored
                            }
                        }
                    }
                    
                    // Hide the overlay immediately
                    hideLockOverlay()
                } else {
                    // On a wrong PIN the dialog stays open: the error is shown and the field
                    // cleared for another try.
                    tvPinError.text = "PIN Salah!"
                    tvPinError.visibility = View.VISIBLE
                    etPin.text.clear()
                }
            }

            btnCancel.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
            
        } catch (e: Exception) {
            Log.e(TAG, "Error showing emergency PIN dialog", e)
        }
    }

    /**
     * Timers are cancelled and state reset whether or not anything is showing; removeView runs
     * only for a view that was actually added.
     */
    fun hideLockOverlay() {
        countDownTimer?.cancel()
        handler.removeCallbacks(timeUpdateRunnable)
        
        val view = overlayView
        if (isOverlayShowing && view != null) {
            try {
                windowManager.removeView(view)
                Log.d(TAG, "System WindowManager Lock Overlay REMOVED")
            } catch (e: Exception) {
                Log.e(TAG, "Failed to remove windowManager overlay view", e)
            }
        }
        // Cleared even when removeView threw, so the next showLockOverlay always inflates a new
        // view.
        overlayView = null
        isOverlayShowing = false
    }

    /**
     * True only between a successful addView and the next hideLockOverlay.
     */
    fun isShowing(): Boolean = isOverlayShowing
}
