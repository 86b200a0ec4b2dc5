/*
 * Runs the app headless under Robolectric. Once the stub server and Firebase's init provider are
 * up, StartActivity is created, and the intent it launched is used to build the next screen, since
 * Robolectric records that intent instead of opening it. That screen's decor view is then drawn
 * into a bitmap and saved.
 */
package com.teltalix.sneakerr

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.firebase.provider.FirebaseInitProvider
import com.teltalix.sneakerr.screens.activities.StartActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start, not a test: the app from StartActivity, with the releases server of stubs/
 * running, and a PNG of the screen it leads to in target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        TestReleases.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.teltalix.sneakerr.firebaseinitprovider")
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val next = shadowOf(start).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, next).setup().get()
        // The condition holds at once, so this only idles the main looper for 20 ms, which lets
        // posted work and a frame run before drawing.
        waitUntil { true }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${screen.simpleName} drawn to ${File("target/start.png").absolutePath}")
    }
}
