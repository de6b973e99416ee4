/*
 * Keeps one Retrofit ApiService for the current API URL, used by both the activity and the
 * service; @Synchronized keeps two callers from building it at once.
 */
package com.elvinex.app.api

import com.elvinex.app.util.PreferenceManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private var baseUrl: String? = null
    private var api: ApiService? = null

    /**
     * The API on the current apiUrl; rebuilt when the setting changes.
     */
    @Synchronized
    fun getApi(preferenceManager: PreferenceManager): ApiService {
        val url = preferenceManager.apiUrl.trim().let { if (it.endsWith("/")) it else "$it/" }
        val current = api
        if (current != null && url == baseUrl) {
            return current
        }
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
            .also {
                api = it
                baseUrl = url
            }
    }
}
