/*
 * One lock window from JSON: the day type, start and end stay raw strings, is_active is an Int,
 * and only label may be null.
 */
package com.elvinex.app.api

import com.google.gson.annotations.SerializedName

data class Schedule(
    @SerializedName("id") val id: Int,
    @SerializedName("device_id") val deviceId: Int,
    @SerializedName("day_type") val dayType: String,
    @SerializedName("lock_start") val lockStart: String,
    @SerializedName("lock_end") val lockEnd: String,
    @SerializedName("label") val label: String?,
    @SerializedName("is_active") val isActive: Int
)
