package com.elvinex.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.elvinex.app.util.PreferenceManager
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

val app get() = RuntimeEnvironment.getApplication()

fun prefs() = PreferenceManager(app)

/** The view that the activity set as its content. */
fun Activity.contentView(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

/** The windows added through the WindowManager: the lock overlay, and activities and dialogs where shown. */
fun overlays(): List<View> =
    Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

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

/** From now on the server lists these schedules and takes every log. */
fun MockWebServer.serveSchedules(vararg schedules: String) {
    dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest) =
            if (request.path == "/api/logs") MockResponse()
            else MockResponse().setBody("""{"schedules":[${schedules.joinToString(",")}]}""")
    }
}

/** The bodies of the logs posted so far, in order. */
fun MockWebServer.logs(): List<String> =
    generateSequence { takeRequest(500, TimeUnit.MILLISECONDS) }
        .filter { it.path == "/api/logs" }.map { it.body.readUtf8() }.toList()

/** The state a successful pairing leaves, with the API on this server. */
fun pairWith(server: MockWebServer) = prefs().apply {
    apiUrl = server.url("/api").toString()
    isPaired = true
    deviceId = "android-1"
    deviceCode = "ABC123"
    deviceName = "HP Anak"
}
