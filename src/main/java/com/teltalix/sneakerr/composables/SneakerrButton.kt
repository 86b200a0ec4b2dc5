package com.teltalix.sneakerr.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's filled button; the content is laid out in a row.
 */
@Composable
fun SneakerrButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // Passes everything straight to the Material 3 Button, so a style set here reaches every
    // caller.
    Button(onClick = onClick, modifier = modifier, content = content)
}
