/*
 * Gson reads this from JSON with a numeric id; device_name and status may be null.
 */
package com.elvinex.app.api

import com.google.gson.annotations.SerializedName

data class PairResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("device_name") val deviceName: String?,
    @SerializedName("status") val status: String?
)
