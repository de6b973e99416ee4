/*
 * Exposes one private SharedPreferences file as typed read/write properties. Each getter reads its
 * key with a default, and each setter writes that one key with apply, which updates memory at once
 * and writes to disk in the background. Every instance opens the same named file, so separate
 * instances, such as the one inside LockOverlayManager, see each other's writes. Nothing is cached
 * here; every read goes back to prefs.
 */
package com.elvinex.app.util

import android.content.Context
import android.content.SharedPreferences

class PreferenceManager(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("elvinex_prefs", Context.MODE_PRIVATE)

    /**
     * Nullable strings read as null until set, and writing null removes the key.
     */
    var deviceId: String?
        get() = prefs.getString("device_id", null)
        set(value) = prefs.edit().putString("device_id", value).apply()

    var deviceCode: String?
        get() = prefs.getString("device_code", null)
        set(value) = prefs.edit().putString("device_code", value).apply()

    var deviceName: String?
        get() = prefs.getString("device_name", null)
        set(value) = prefs.edit().putString("device_name", value).apply()

    /**
     * The fallback is used when the key is absent; the elvis only guards the nullable return type
     * of getString.
     */
    var apiUrl: String
        get() = prefs.getString("api_url", "https://server.example/api")
            ?: "https://server.example/api"
        set(value) = prefs.edit().putString("api_url", value).apply()

    /**
     * Default used until a PIN is saved; LockOverlayManager compares the entered PIN against this
     * value.
     */
    var adminPin: String
        get() = prefs.getString("admin_pin", "0000")
            ?: "0000"
        set(value) = prefs.edit().putString("admin_pin", value).apply()

    var isPaired: Boolean
        get() = prefs.getBoolean("is_paired", false)
        set(value) = prefs.edit().putBoolean("is_paired", value).apply()

    var isLocked: Boolean
        get() = prefs.getBoolean("is_locked", false)
        set(value) = prefs.edit().putBoolean("is_locked", value).apply()

    /**
     * Reads 30 until another value is stored; the unit is decided by the code that reads it.
     */
    var heartbeatInterval: Int
        get() = prefs.getInt("heartbeat_interval", 30)
        set(value) = prefs.edit().putInt("heartbeat_interval", value).apply()

    var autoStart: Boolean
        get() = prefs.getBoolean("auto_start", true)
        set(value) = prefs.edit().putBoolean("auto_start", value).apply()

    /**
     * Timestamp-style longs read 0 until first written.
     */
    var lastScheduleUpdate: Long
        get() = prefs.getLong("last_schedule_update", 0)
        set(value) = prefs.edit().putLong("last_schedule_update", value).apply()

    var lastSuccessfulHeartbeat: Long
        get() = prefs.getLong("last_successful_heartbeat", 0)
        set(value) = prefs.edit().putLong("last_successful_heartbeat", value).apply()

    var isOnline: Boolean
        get() = prefs.getBoolean("is_online", false)
        set(value) = prefs.edit().putBoolean("is_online", value).apply()

    var cachedSchedules: String?
        get() = prefs.getString("cached_schedules", null)
        set(value) = prefs.edit().putString("cached_schedules", value).apply()

    /**
     * Set to true by the emergency PIN unlock, together with isLocked set to false.
     */
    var explicitlyUnlocked: Boolean
        get() = prefs.getBoolean("explicitly_unlocked", false)
        set(value) = prefs.edit().putBoolean("explicitly_unlocked", value).apply()

    var screenOn: Boolean
        get() = prefs.getBoolean("screen_on", true)
        set(value) = prefs.edit().putBoolean("screen_on", value).apply()

    var dbDeviceId: Int
        get() = prefs.getInt("db_device_id", 0)
        set(value) = prefs.edit().putInt("db_device_id", value).apply()

    var autoStartPrompted: Boolean
        get() = prefs.getBoolean("autostart_prompted", false)
        set(value) = prefs.edit().putBoolean("autostart_prompted", value).apply()

    var lastDownloadedVersionCode: Int
        get() = prefs.getInt("last_downloaded_version_code", 0)
        set(value) = prefs.edit().putInt("last_downloaded_version_code", value).apply()

    var lastDownloadTime: Long
        get() = prefs.getLong("last_download_time", 0)
        set(value) = prefs.edit().putLong("last_download_time", value).apply()

    var lastInstallPromptTime: Long
        get() = prefs.getLong("last_install_prompt_time", 0)
        set(value) = prefs.edit().putLong("last_install_prompt_time", value).apply()

    /**
     * Removes every key, so all properties fall back to their defaults, including the pairing
     * state and the admin PIN; like the setters, it goes through apply.
     */
    fun clearAll() {
        prefs.edit().clear().apply()
    }
}
