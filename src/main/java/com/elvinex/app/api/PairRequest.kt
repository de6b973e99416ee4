/*
 * Gson maps both string fields to the keys device_code and device_id.
 */
package com.elvinex.app.api

import com.google.gson.annotations.SerializedName

data class PairRequest(
    @SerializedName("device_code") val deviceCode: String,
    @SerializedName("device_id") val deviceId: String
)
