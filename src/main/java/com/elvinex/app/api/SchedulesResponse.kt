/*
 * Wraps the JSON schedules array, which Gson turns into a list of Schedule.
 */
package com.elvinex.app.api

import com.google.gson.annotations.SerializedName

data class SchedulesResponse(
    @SerializedName("schedules") val schedules: List<Schedule>
)
