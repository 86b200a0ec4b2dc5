package com.teltalix.sneakerr

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import releases.ReleasesServer
import java.net.BindException
import java.net.URI
import java.time.Duration

/**
 * The releases server of stubs/ on the port that the app's base URL setting names.
 */
object TestReleases {
    private val port = URI(System.getProperty("sneakerr.api.url")).port
    private var server: ReleasesServer? = null

    fun start() {
        // A taken port, as when the server runs alone, leaves server null; the next call tries
        // again.
        if (server == null) server = try { ReleasesServer(port).start() } catch (e: BindException) { null }
    }
}

/**
 * Runs the main looper, frames included, until the condition holds, while network answers come in on other threads.
 */
fun waitUntil(condition: () -> Boolean) {
    // At most 200 passes, about 5 s of real sleep.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        Thread.sleep(25)
    }
    throw AssertionError("Condition not met in time")
}
