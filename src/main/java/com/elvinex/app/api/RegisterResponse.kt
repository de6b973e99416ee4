/*
 * Like PairResponse, but it adds a non-null device_code string; device_name and status may be
 * null.
 */
package com.elvinex.app.api

import com.google.gson.annotations.SerializedName

data class RegisterResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("device_code") val deviceCode: String,
    @SerializedName("device_name") val deviceName: String?,
    @SerializedName("status") val status: String?
)
