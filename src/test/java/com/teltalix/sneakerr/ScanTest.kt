/*
 * Robolectric tests of ScanFragment hosted in a plain AppCompatActivity: taking a photo, dragging
 * the crop rectangle, classifying the photo into the scan results sheet, the flash and close
 * buttons, and the camera permission request. scanScreen sets the camera permission before it adds
 * the fragment, so the fragment starts up with the permission already in place. The photo test
 * gives the camera a prepared picture through the sneakerr.camera.picture system property. Views
 * and results that appear after background work are awaited with waitUntil.
 */
package com.teltalix.sneakerr

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.teltalix.sneakerr.screens.bottomsheets.sneakersList.BUNDLE_SNEAKERS_SCAN
import com.teltalix.sneakerr.screens.fragments.scan.ScanFragment
import com.teltalix.sneakerr.screens.fragments.scan.ScanViewModel
import com.teltalix.sneakerr.views.CropView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ScanTest {

    /**
     * commitNow adds the fragment synchronously, so its view exists when the pair is returned.
     */
    private fun scanScreen(granted: Boolean): Pair<AppCompatActivity, ScanFragment> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        if (granted) app.grantPermissions(Manifest.permission.CAMERA) else app.denyPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ScanFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /**
     * !! fails the test at once if the id is not in the fragment's layout.
     */
    private fun ScanFragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun validateClassifiesThePhotoAndOpensTheResults() {
        // The camera takes the picture file that its setting names: white top and bottom quarters, black between,
        // so only the first and last classes score (the interpreter's rule).
        val picture = File.createTempFile("picture", ".png").apply { deleteOnExit() }
        // In a 300 by 200 picture, rows 0 to 49 and 150 to 199 are white: 50 of 200 rows at each
        // end.
        val image = BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = java.awt.Color.WHITE; fillRect(0, 0, 300, 50); fillRect(0, 150, 300, 50) }
        ImageIO.write(image, "png", picture)
        System.setProperty("sneakerr.camera.picture", picture.path)
        val (activity, fragment) = scanScreen(granted = true)
        fragment.click(R.id.take_photo)
        // The property is cleared right after the click, so the picture is taken during the click
        // itself.
        System.clearProperty("sneakerr.camera.picture")
        // The crop image view turning visible shows that the photo was taken and handed on for
        // cropping.
        waitUntil { fragment.requireView().findViewById<View>(R.id.crop_image_view)!!.visibility == View.VISIBLE }

        // The validate text has no id: it is the only TextView of the screen.
        val validate = fragment.requireView().findViewById<View>(R.id.constraintLayout)!!.let { root ->
            (0 until (root as android.view.ViewGroup).childCount).map(root::getChildAt).first { it is android.widget.TextView }
        }
        // Validating classifies the picture and shows the results sheet under the tag
        // ScanSneakerListBottomSheet, with the labels passed in its arguments.
        validate.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("ScanSneakerListBottomSheet") != null }
        val labels = activity.supportFragmentManager.findFragmentByTag("ScanSneakerListBottomSheet")!!
            .requireArguments().getStringArrayList(BUNDLE_SNEAKERS_SCAN)!!
        // The first and last lines of labels.txt in the app's assets name the two classes that
        // should score.
        val expected = activity.assets.open("labels.txt").bufferedReader().readLines().let { listOf(it.first(), it.last()) }
        assertEquals(expected, labels.map { it.substringBefore("|") })
        // Each label has the form name|score followed by a space and a newline, the same form the
        // sheet tests pass in by hand.
        assertTrue(labels.all { Regex("[a-z0-9-]+\\|[0-9.]+ \n").matches(it) })
        // The scores of the returned labels add up to 1 within 0.001.
        assertEquals(1f, labels.sumOf { it.substringAfter("|").trim().toDouble() }.toFloat(), 0.001f)
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    fun draggingACornerHandleMovesTheCropRectangle() {
        // The 800 by 1280 dp screen set by the qualifiers gives the crop view room to lay out with
        // a non-zero size.
        val (activity, fragment) = scanScreen(granted = true)
        fragment.click(R.id.take_photo)
        val crop = fragment.requireView().findViewById<CropView>(R.id.crop_draw_view)!!
        waitUntil { crop.visibility == View.VISIBLE && crop.width > 0 }
        // The crop view is drawn onto an off-screen canvas before currentCropRect is read, and
        // again after the drag, so the rectangle is only read after a draw.
        val canvas = Canvas(Bitmap.createBitmap(crop.width, crop.height, Bitmap.Config.ARGB_8888))
        crop.draw(canvas)
        // The copy keeps the starting values, whatever the view later does to the rectangle it
        // returns.
        val before = android.graphics.Rect(crop.currentCropRect)
        // A finger on the top-left handle's centre, in the window's coordinates, moved 40 px up and left.
        val window = IntArray(2).also { crop.getLocationInWindow(it) }
        val (x, y) = (window[0] + before.left).toFloat() to (window[1] + before.top).toFloat()
        val time = SystemClock.uptimeMillis()
        // Events go through the decor view in window coordinates, so they reach the crop view by
        // normal dispatch; down and move share one timestamp.
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x - 40, y - 40, 0))
        crop.draw(canvas)
        // Only the left and top edges move, each by 40; right and bottom stay where they were, as
        // befits the top-left handle.
        assertEquals(android.graphics.Rect(before.left - 40, before.top - 40, before.right, before.bottom), crop.currentCropRect)
    }

    @Test
    fun closeAndFlashChangeTheBoundState() {
        val (_, fragment) = scanScreen(granted = true)
        // ViewModelProvider on the fragment gives back the fragment's own view model, the one its
        // buttons change.
        val viewModel = ViewModelProvider(fragment)[ScanViewModel::class.java]
        fragment.click(R.id.flash)
        // The flash click changes the flag at once, with no wait.
        assertTrue(viewModel.isFlashOn.get())
        fragment.click(R.id.take_photo)
        // The photo flag is set after background work, hence the wait; close resets it at once,
        // while the camera view comes back later.
        waitUntil { viewModel.hasTookPhoto.value == true }
        fragment.click(R.id.close)
        assertFalse(viewModel.hasTookPhoto.value!!)
        waitUntil { fragment.requireView().findViewById<View>(R.id.view_camera)!!.visibility == View.VISIBLE }
    }

    @Test
    fun aDeniedPermissionAsksForTheCamera() {
        // With the permission denied, adding the fragment requests CAMERA from the activity, which
        // Robolectric records instead of prompting.
        val (activity, _) = scanScreen(granted = false)
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
