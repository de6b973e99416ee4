/*
 * Holds one device name, which Gson writes under the device_name key.
 */
package com.elvinex.app.api

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    @SerializedName("device_name") val deviceName: String
)
