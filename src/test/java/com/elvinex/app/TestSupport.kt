package com.elvinex.app

import android.os.Looper
import com.elvinex.app.util.PreferenceManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.TimeZone

val app get() = RuntimeEnvironment.getApplication()

fun prefs() = PreferenceManager(app)

/** Runs the main looper until cond holds, while network and IO work lands from other threads. */
fun idleUntil(cond: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(10)
    }
    fail("condition not met")
}

/** "HH:mm" of now plus some minutes in Asia/Jakarta, the zone the schedules are read in. */
fun jakartaTime(offsetMinutes: Int): String {
    val cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Jakarta"))
    cal.add(Calendar.MINUTE, offsetMinutes)
    return "%02d:%02d".format(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
}

fun schedule(id: Int, start: String, end: String, label: String = "Belajar", active: Int = 1, dayType: String = "everyday") =
    """{"id":$id,"device_id":1,"day_type":"$dayType","lock_start":"$start","lock_end":"$end","label":"$label","is_active":$active}"""

fun MockWebServer.answer(body: String, code: Int = 200) = enqueue(MockResponse().setResponseCode(code).setBody(body))

fun MockWebServer.answerSchedules(vararg schedules: String) = answer("""{"schedules":[${schedules.joinToString(",")}]}""")

/** The state a successful pairing leaves, with the API on this server. */
fun pairWith(server: MockWebServer) = prefs().apply {
    apiUrl = server.url("/api").toString()
    isPaired = true
    deviceId = "android-1"
    deviceCode = "ABC123"
    deviceName = "HP Anak"
}
