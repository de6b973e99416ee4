package com.elvinex.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.elvinex.app.service.MonitoringService
import com.elvinex.app.util.PreferenceManager

/**
 * Starts monitoring after boot when the device is paired and auto start is on.
 */
class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        val preferenceManager = PreferenceManager(context)
        if (preferenceManager.autoStart && preferenceManager.isPaired) {
            context.startForegroundService(Intent(context, MonitoringService::class.java))
        }
    }
}
