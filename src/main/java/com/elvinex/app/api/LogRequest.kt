package com.elvinex.app.api

import com.google.gson.annotations.SerializedName

/**
 * Body of a lock or unlock log; scheduleId and reason may be null.
 */
data class LogRequest(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("schedule_id") val scheduleId: Int?,
    @SerializedName("action") val action: String,
    @SerializedName("reason") val reason: String?
)
