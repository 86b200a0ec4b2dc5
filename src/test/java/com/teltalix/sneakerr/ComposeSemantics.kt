package com.teltalix.sneakerr

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/**
 * Reads and clicks Compose screens through their merged semantics, as a user sees them (under
 * Robolectric's native graphics, which Compose needs to draw).
 */
private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Depth first, each node before its children, so a screen's order of text is kept.
 */
private fun SemanticsNode.tree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.tree() }

/**
 * Visible text and content descriptions both count as labels, so controls with only a description
 * can be found too.
 */
private fun SemanticsNode.labels(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

private fun Activity.nodes(): List<SemanticsNode> {
    // Runs the queued main-looper work first, so posted state changes are in place before anything
    // is read.
    shadowOf(Looper.getMainLooper()).idle()
    return composeRoots(window.decorView).flatMap {
        // Drawing runs Compose's pending measure and layout, which add newly loaded items.
        it.view.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        it.semanticsOwner.rootSemanticsNode.tree()
    }
}

fun Activity.texts(): List<String> = nodes().flatMap { it.labels() }

fun Activity.clickOn(label: String) {
    // Only nodes with a click action match; first throws when none carries the label, failing the
    // test.
    val node = nodes().first { it.config.contains(SemanticsActions.OnClick) && label in it.labels() }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    // Runs what the click posted before the caller checks the result.
    shadowOf(Looper.getMainLooper()).idle()
}
