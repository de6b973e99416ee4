/*
 * Drives the app by hand under Robolectric, which only records start and stop requests, so the
 * host keeps its own activity stack and service map and carries them out. After every input line
 * settle brings the paused main looper up to real time and handles pending starts, stops and
 * finishes. show then prints each visible window's labelled text.
 */
package com.elvinex.app

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.Instant

/**
 * Not a test: the Android host that starts the app in Robolectric (README's start command).
 * Reads `type <viewId> <text>`, `click <viewId>`, `wait <seconds>`, `back`, `boot` and `quit`
 * from standard input and prints what every window shows after each line.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {

    private val OVERLAY = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    /**
     * The back stack; the last entry is the top and the only resumed activity.
     */
    private val activities = ArrayDeque<ActivityController<out Activity>>()
    /**
     * One controller per service class name, as the system keeps one instance per service.
     */
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    /** The real time less the looper's clock (SystemClock), taken at the start. */
    private val clockOffset = Instant.now().toEpochMilli() - SystemClock.uptimeMillis()

    @Test
    fun run() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-host")
        // With overlays allowed, starting monitoring does not leave for the system settings page.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activities.addLast(Robolectric.buildActivity(MainActivity::class.java).setup())
        settle()
        show()
        for (line in generateSequence(::readLine)) {
            // At most three parts, so typed text keeps its spaces: "type etCode AB 12" gives type,
            // etCode and "AB 12".
            val words = line.trim().split(Regex("\\s+"), limit = 3)
            println("> ${line.trim()}")
            when (words[0]) {
                "quit" -> return
                "" -> continue
                "type" -> withView(words) { (it as? TextView)?.setText(words.getOrElse(2) { "" }) ?: println("not a text field") }
                "click" -> withView(words) { it.performClick() }
                "wait" -> words.getOrNull(1)?.toDoubleOrNull()?.let { waitFor(it) } ?: println("wait needs seconds")
                "back" -> activities.last().get().onBackPressed()
                    .also { if (activities.size == 1 && activities.last().get().isFinishing) return println("app closed") }
                "boot" -> app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
                else -> println("unknown command: ${words[0]}")
            }
            settle()
            show()
        }
    }

    /** The shown windows, bottom first: the top activity, the lock overlay, the dialogs. */
    private fun windows(): List<Pair<String, View>> {
        val top = activities.last().get()
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        // Order follows the window manager's add order, bottom first; activity windows below the
        // top map to null and drop out.
        return overlays().filter { it.isShown }.mapNotNull {
            when {
                it == top.window.decorView -> "activity ${top.javaClass.simpleName}" to it
                it in dialogs -> "dialog" to it
                (it.layoutParams as? WindowManager.LayoutParams)?.type == OVERLAY -> "overlay" to it
                else -> null
            }
        }
    }

    private fun withView(words: List<String>, action: (View) -> Unit) {
        val id = app.resources.getIdentifier(words.getOrElse(1) { "" }, "id", app.packageName)
        // The top window is searched first, so a dialog's view wins over one with the same id
        // beneath it.
        val view = if (id == 0) null else windows().reversed().firstNotNullOfOrNull { it.second.findViewById<View>(id) }
        if (view == null) println("no view: ${words.getOrElse(1) { "" }}") else action(view)
    }

    /** Lets real time pass with the app's clock and looper in step with it. */
    private fun waitFor(seconds: Double) {
        val end = Instant.now().plusMillis((seconds * 1000).toLong())
        while (Instant.now().isBefore(end)) {
            // Settling after each 50 ms sleep lets coroutine delays, such as the one-second
            // refresh, fire near their real times.
            Thread.sleep(50)
            settle()
        }
    }

    /** Moves the looper's clock on by the real time passed, runs what is due, and starts what the app asked to start. */
    private fun settle() {
        // Up to 20 rounds, since one start can lead to another start or a finish; a round that
        // starts nothing ends it.
        repeat(20) {
            // Real time since start less the looper's clock: with 1500 ms really passed and the
            // looper at 1000 ms, it idles 500 ms, never less than zero.
            val behind = Instant.now().toEpochMilli() - clockOffset - SystemClock.uptimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(behind.coerceAtLeast(0)))
            var started = false
            // Stops are handled before starts, and a stopped service's controller is destroyed and
            // forgotten.
            shadowOf(app).nextStoppedService?.let { services.remove(it.component!!.className)?.destroy(); started = true }
            shadowOf(app).nextStartedService?.let { startService(it); started = true }
            (shadowOf(activities.last().get()).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.let {
                startActivity(it); started = true
            }
            if (activities.size > 1 && activities.last().get().isFinishing) {
                // The finished top is torn down and the one below restarted and resumed, as on
                // back.
                activities.removeLast().pause().stop().destroy()
                activities.last().restart().resume()
                started = true
            }
            if (!started) return
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun startService(intent: Intent) {
        val name = intent.component?.className
        // Intents for other packages, like system settings pages, are printed and not run.
        if (name == null || !name.startsWith(app.packageName)) return println("system: ${intent.action}")
        // A running service is reused and only given another onStartCommand, with the map size as
        // startId.
        services.getOrPut(name) {
            Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create()
        }.withIntent(intent).startCommand(0, services.size)
    }

    @Suppress("UNCHECKED_CAST")
    private fun startActivity(intent: Intent) {
        val name = intent.component?.className
        if (name == null || !name.startsWith(app.packageName)) return println("system: ${intent.action}")
        activities.last().pause().stop()
        activities.addLast(Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup())
    }

    private fun show() {
        for ((title, root) in windows()) {
            println("== $title")
            printTexts(root)
        }
        // The latest toast is printed after every command until a newer one replaces it.
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        println()
    }

    private fun printTexts(view: View) {
        // Hidden subtrees are skipped; each visible TextView with an id, buttons and fields
        // included, prints as entry name and text.
        if (!view.isShown) return
        if (view is TextView && view.id != View.NO_ID) {
            println("${view.resources.getResourceEntryName(view.id)}: ${view.text}")
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
