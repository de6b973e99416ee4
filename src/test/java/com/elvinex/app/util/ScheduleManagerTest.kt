/*
 * Tests ScheduleManager over served and cached schedule lists. A sync returns and caches the
 * server list, falls back to that cache when the server is gone, and fails only once the cache is
 * cleared. The active-schedule lookup skips inactive rows and rows for other day types, and
 * returns the first match in list order. An overnight range that ended earlier today unlocks
 * tomorrow.
 */
package com.elvinex.app.util

import com.elvinex.app.serveSchedules
import com.elvinex.app.app
import com.elvinex.app.jakartaTime
import com.elvinex.app.pairWith
import com.elvinex.app.schedule
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ScheduleManagerTest {

    private val scheduleManager = ScheduleManager(app)

    @Test
    fun syncCachesTheServerListAndFallsBackToTheCache() {
        val server = MockWebServer()
        pairWith(server)
        server.serveSchedules(schedule(7, "21:00", "07:00"))

        val fresh = runBlocking { scheduleManager.fetchAndCacheSchedules() }.getOrThrow()
        assertEquals(listOf(7), fresh.map { it.id })
        // The request must carry the paired device's id as a query parameter.
        assertEquals("/api/schedules?device_id=android-1", server.takeRequest().path)
        assertTrue(PreferenceManager(app).lastScheduleUpdate > 0)

        server.shutdown()
        val offline = runBlocking { scheduleManager.fetchAndCacheSchedules() }.getOrThrow()
        // With the server shut down, an equal list can only have come from the cache.
        assertEquals(fresh, offline)

        scheduleManager.clearCache()
        // Server down and cache cleared leave nothing to return, so the result is a failure rather
        // than an empty list.
        assertTrue(runBlocking { scheduleManager.fetchAndCacheSchedules() }.isFailure)
    }

    @Test
    fun activeScheduleSkipsInactiveAndOtherDaysAndFirstMatchWins() {
        val today = Calendar.getInstance(TimeZone.getTimeZone("Asia/Jakarta")).get(Calendar.DAY_OF_WEEK)
        // Picks the day type that excludes today, so schedule 2 below can never match.
        val otherDays = if (today in Calendar.MONDAY..Calendar.FRIDAY) "weekends" else "weekdays"
        // From an hour ago round the clock to two hours ago: an overnight range that holds now.
        PreferenceManager(app).cachedSchedules = "[" + listOf(
            schedule(1, jakartaTime(-60), jakartaTime(60), active = 0),
            schedule(2, jakartaTime(-60), jakartaTime(60), dayType = otherDays),
            schedule(3, jakartaTime(-60), jakartaTime(-120)),
            schedule(4, jakartaTime(-60), jakartaTime(60)),
        ).joinToString(",") + "]"
        // Schedule 1 is inactive and 2 is for other days, while 3 and 4 both hold now; 3 wins only
        // because it comes first in the list.
        assertEquals(3, scheduleManager.getCurrentActiveSchedule()?.id)

        PreferenceManager(app).cachedSchedules = "[" + schedule(5, jakartaTime(60), jakartaTime(120)) + "]"
        // A schedule that starts in an hour is not active yet.
        assertNull(scheduleManager.getCurrentActiveSchedule())
    }

    @Test
    fun overnightUnlockTimeIsTomorrowWhenItsEndIsPastToday() {
        // Locked from an hour ago round the clock to two hours ago: the end comes tomorrow.
        PreferenceManager(app).cachedSchedules = "[" + schedule(3, jakartaTime(-60), jakartaTime(-120)) + "]"
        val remaining = scheduleManager.getNextUnlockTime()!!.timeInMillis - System.currentTimeMillis()
        // The end falls two hours before now, so the next unlock is tomorrow: 24 − 2 = 22 hours
        // away. The range reaches down to 21 hours to leave slack below 22.
        assertTrue("remaining $remaining", remaining in 21 * 3600_000L..22 * 3600_000L)
    }
}
