// Stand-in for the camera library io.fotoapparat (not served; the camera is a device). A taken picture
// is the image file named by the system property "sneakerr.camera.picture", else a plain grey frame.
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import io.fotoapparat.view.CameraView

enum class Flash { Off, Torch }

fun off() = Flash.Off

fun torch() = Flash.Torch

class UpdateConfiguration(val flashMode: Flash)

class BitmapPhoto(val bitmap: Bitmap, val rotationDegrees: Int)

class PendingResult<T>(private val result: T?) {
    /**
     * Calls back at once on the caller's thread; Fotoapparat delivers the photo later.
     */
    fun whenAvailable(callback: (T?) -> Unit) = callback(result)
}

class PhotoResult(private val photo: BitmapPhoto) {
    fun toBitmap() = PendingResult(photo)
}

class Fotoapparat(private val context: Context, private val view: CameraView) {
    var isStarted = false
        private set
    var flashMode = Flash.Off
        private set

    fun start() {
        isStarted = true
    }

    fun stop() {
        isStarted = false
    }

    fun updateConfiguration(configuration: UpdateConfiguration) {
        flashMode = configuration.flashMode
    }

    fun takePicture(): PhotoResult {
        val picture = System.getProperty("sneakerr.camera.picture")?.let { java.io.File(it).inputStream().use(BitmapFactory::decodeStream) }
            ?: Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        return PhotoResult(BitmapPhoto(picture, 0))
    }
}
