/*
 * Settings screen, opened from the main screen after the admin PIN: it fills its fields from
 * PreferenceManager and writes them back on Save. Saved values are read where they are used, so a
 * new API URL takes effect on the next getApi call and a new interval after the service's current
 * wait.
 */
package com.elvinex.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import com.elvinex.app.databinding.ActivitySettingsBinding
import com.elvinex.app.util.PreferenceManager

class SettingsActivity : Activity() {

    private lateinit var binding: ActivitySettingsBinding
    private lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferenceManager = PreferenceManager(this)

        binding.etApiUrl.setText(preferenceManager.apiUrl)
        binding.etAdminPin.setText(preferenceManager.adminPin)
        binding.etHeartbeatInterval.setText(preferenceManager.heartbeatInterval.toString())
        binding.switchAutoStart.isChecked = preferenceManager.autoStart
        // A name or code not yet stored shows as "-".
        binding.tvDeviceInfo.text = "${preferenceManager.deviceName ?: "-"} (${preferenceManager.deviceCode ?: "-"})\n" +
            "Versi ${BuildConfig.VERSION_NAME}"

        binding.btnSave.setOnClickListener { saveSettings() }
        binding.btnBatteryOptimization.setOnClickListener {
            // The system request is addressed to this package through its package: URI.
            startActivity(
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:$packageName"))
            )
        }
    }

    private fun saveSettings() {
        preferenceManager.apiUrl = binding.etApiUrl.text.toString().trim()
        preferenceManager.adminPin = binding.etAdminPin.text.toString().trim()
        // An interval that is not a positive number keeps the one saved before.
        binding.etHeartbeatInterval.text.toString().trim().toIntOrNull()?.takeIf { it > 0 }?.let {
            // For example "15" stores 15, while "0", "-3" or "1.5" leave the old value.
            preferenceManager.heartbeatInterval = it
        }
        preferenceManager.autoStart = binding.switchAutoStart.isChecked
        Toast.makeText(this, R.string.settings_saved, Toast.LENGTH_SHORT).show()
    }
}
