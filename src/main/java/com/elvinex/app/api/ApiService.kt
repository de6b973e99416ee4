/*
 * Paths carry no leading slash, so each resolves under the base URL's path, e.g. "logs" under
 * "/api/".
 */
package com.elvinex.app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The server's API, relative to the configured API URL.
 */
interface ApiService {

    @POST("pair")
    suspend fun pair(@Body request: PairRequest): Response<PairResponse>

    /**
     * The device id is sent as a query parameter, not a body.
     */
    @GET("schedules")
    suspend fun getSchedules(@Query("device_id") deviceId: String): Response<SchedulesResponse>

    @POST("logs")
    suspend fun sendLog(@Body log: LogRequest): Response<Unit>
}
