/*
 * Fetches lock schedules for the paired device from the server, stores them as JSON in
 * preferences, and answers from that stored copy whether a lock applies right now and when it
 * ends. fetchAndCacheSchedules is the only method that reaches the server; it writes the cache on
 * success and reads it back when the HTTP call fails or throws. getCurrentActiveSchedule,
 * getNextUnlockTime and getScheduleLabel read only the cache, so they see new server data only
 * after a successful fetch. All clock checks use the Asia/Jakarta zone through TimeUtils.
 */
package com.elvinex.app.util

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elvinex.app.api.ApiClient
import com.elvinex.app.api.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.TimeZone

class ScheduleManager(private val context: Context) {
    
    /**
     * Holds the device id, the cached schedule JSON and lastScheduleUpdate; every method here
     * reads or writes through it.
     */
    private val preferenceManager = PreferenceManager(context)
    private val gson = Gson()
    
    /**
     * Fetch schedules from server and cache them, falling back to the cache on failure
     */
    suspend fun fetchAndCacheSchedules(): Result<List<Schedule>> = withContext(Dispatchers.IO) {
        try {
            // With no device id the method returns a failure at once, without calling the server
            // or reading the cache.
            val deviceId = preferenceManager.deviceId
                ?: return@withContext Result.failure(Exception("Device not paired"))
            
            Log.d("ScheduleManager", "Fetching schedules for deviceId=$deviceId")
            
            val api = ApiClient.getApi(preferenceManager)
            val response = api.getSchedules(deviceId)
            
            Log.d("ScheduleManager", "API response: code=${response.code()}, successful=${response.isSuccessful}")
            
            if (response.isSuccessful) {
                val scheduleResponse = response.body()
                Log.d("ScheduleManager", "Schedules received: ${scheduleResponse?.schedules?.size ?: 0}")
                
                // A successful response with a null body gives a failure even when cached
                // schedules exist, unlike the non-2xx and exception paths, which fall back to the
                // cache.
                if (scheduleResponse != null) {
                    cacheSchedules(scheduleResponse.schedules)
                    // The timestamp moves only on a real server fetch; answers served from the
                    // cache leave it unchanged.
                    preferenceManager.lastScheduleUpdate = System.currentTimeMillis()
                    Result.success(scheduleResponse.schedules)
                } else {
                    Result.failure(Exception("Empty response"))
                }
            } else {
                val cachedSchedules = getCachedSchedules()
                Log.d("ScheduleManager", "API failed, using cached: ${cachedSchedules.size}")
                
                // An empty cached list counts as no cache. If the server last sent zero schedules,
                // a later 500 response returns a failure with code 500, not an empty success.
                if (cachedSchedules.isNotEmpty()) {
                    Result.success(cachedSchedules)
                } else {
                    Result.failure(Exception("Failed to fetch schedules: ${response.code()}"))
                }
            }
        } catch (e: Exception) {
            // Errors thrown by ApiClient or getSchedules land here and take the same cache
            // fallback, but a failure keeps the original exception.
            Log.e("ScheduleManager", "Network error, trying cache", e)
            val cachedSchedules = getCachedSchedules()
            if (cachedSchedules.isNotEmpty()) {
                Result.success(cachedSchedules)
            } else {
                Result.failure(e)
            }
        }
    }
    
    /**
     * Cache schedules locally
     */
    fun cacheSchedules(schedules: List<Schedule>) {
        // Each call replaces the whole cached list; nothing is merged.
        val scheduleJson = gson.toJson(schedules)
        preferenceManager.cachedSchedules = scheduleJson
    }
    
    /**
     * Get cached schedules
     */
    fun getCachedSchedules(): List<Schedule> {
        // Missing or unparsable JSON yields an empty list, so callers treat it as having no
        // schedules.
        val scheduleJson = preferenceManager.cachedSchedules ?: return emptyList()
        
        return try {
            // The TypeToken keeps the Schedule element type, so Gson builds Schedule objects
            // rather than generic maps.
            val type = object : TypeToken<List<Schedule>>() {}.type
            gson.fromJson(scheduleJson, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
    
    /**
     * Get current active schedule if locked
     */
    fun getCurrentActiveSchedule(): Schedule? {
        val schedules = getCachedSchedules()
        // Uses the same zone as TimeUtils.parseTime, so hour and minute comparisons line up.
        val currentTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Jakarta"))
        
        Log.d("ScheduleManager", "=== Schedule Check ===")
        Log.d("ScheduleManager", "Current time (WIB): ${currentTime.time}")
        Log.d("ScheduleManager", "Timezone: ${currentTime.timeZone.id}")
        Log.d("ScheduleManager", "Cached schedules: ${schedules.size}")
        
        // Returns the first match in cached order, so where locks overlap, the earlier one in the
        // list wins.
        for (schedule in schedules) {
            Log.d("ScheduleManager", "Checking: ${schedule.label} | dayType=${schedule.dayType} | ${schedule.lockStart}-${schedule.lockEnd} | active=${schedule.isActive}")
            
            // Only an isActive value of exactly 1 counts; any other value skips the schedule.
            if (schedule.isActive != 1) {
                Log.d("ScheduleManager", "  → Skipped: inactive (isActive=${schedule.isActive})")
                continue
            }
            
            // Check day type
            val dayMatches = TimeUtils.isCurrentDayType(schedule.dayType)
            // isCurrentDayType returns true for an unrecognised dayType, so such a schedule is
            // checked every day.
            if (!dayMatches) {
                Log.d("ScheduleManager", "  → Skipped: dayType mismatch")
                continue
            }
            
            // Check time
            val startTime = TimeUtils.parseTime(schedule.lockStart)
            val endTime = TimeUtils.parseTime(schedule.lockEnd)
            
            if (startTime != null && endTime != null) {
                // Start is inclusive and end is exclusive. For 21:00-07:00, 06:59 gives 419 < 420
                // and counts as in range, while 07:00 does not.
                val inRange = TimeUtils.isTimeInRange(currentTime, startTime, endTime)
                Log.d("ScheduleManager", "  → inRange=$inRange (start=${startTime.get(Calendar.HOUR_OF_DAY)}:${startTime.get(Calendar.MINUTE)}, end=${endTime.get(Calendar.HOUR_OF_DAY)}:${endTime.get(Calendar.MINUTE)}, current=${currentTime.get(Calendar.HOUR_OF_DAY)}:${currentTime.get(Calendar.MINUTE)})")
                
                if (inRange) {
                    Log.d("ScheduleManager", "  → MATCH! Locking with: ${schedule.label}")
                    return schedule
                }
            } else {
                Log.d("ScheduleManager", "  → Skipped: parseTime failed")
            }
        }
        
        Log.d("ScheduleManager", "=== No active schedule found ===")
        return null
    }
    
    /**
     * Get next unlock time
     */
    fun getNextUnlockTime(): Calendar? {
        val schedules = getCachedSchedules()
        val currentTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Jakarta"))
        
        var earliestUnlock: Calendar? = null
        
        for (schedule in schedules) {
            // As in getCurrentActiveSchedule, only an active schedule supplies the unlock time.
            if (schedule.isActive == 1 && TimeUtils.isCurrentDayType(schedule.dayType)) {
                val endTime = TimeUtils.parseTime(schedule.lockEnd) ?: continue
                val startTime = TimeUtils.parseTime(schedule.lockStart) ?: continue
                
                // If currently locked, this is the relevant end time
                if (TimeUtils.isTimeInRange(currentTime, startTime, endTime)) {
                    // An end already past today, such as 07:00 during a 21:00-07:00 lock at
                    // 22:00, is tomorrow's.
                    if (endTime.before(currentTime)) endTime.add(Calendar.DAY_OF_MONTH, 1)
                    // Among overlapping locks the soonest end wins. Ends at 06:00 and 07:00
                    // tomorrow give 06:00.
                    if (earliestUnlock == null || endTime.before(earliestUnlock)) {
                        earliestUnlock = endTime
                    }
                }
            }
        }
        
        // Null whenever no lock applies at this moment, including when the cache is empty.
        return earliestUnlock
    }
    
    /**
     * Get schedule label if any active
     */
    fun getScheduleLabel(): String? {
        // Uses the same first-match rule as getCurrentActiveSchedule.
        return getCurrentActiveSchedule()?.label
    }
    
    /**
     * Clear cached schedules
     */
    fun clearCache() {
        // Afterwards getCachedSchedules returns an empty list, so a failed fetch reports an error
        // instead of falling back.
        preferenceManager.cachedSchedules = null
        preferenceManager.lastScheduleUpdate = 0
    }
}
