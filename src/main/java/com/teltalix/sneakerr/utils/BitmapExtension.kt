/*
 * Returns a filtered copy of the bitmap turned by the negative of the given angle plus a half
 * turn.
 */
package com.teltalix.sneakerr.utils

import android.graphics.Bitmap
import android.graphics.Matrix

fun Bitmap.rotateBitmap(rotationDegrees: Int): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(-rotationDegrees.toFloat())
    // Flipping both axes is itself a 180 degree turn, so 90 degrees gives a net turn of 90.
    matrix.postScale(-1f, -1f)

    return Bitmap.createBitmap(
        this,
        0,
        0,
        this.width,
        this.height,
        matrix,
        true,
    )
}
