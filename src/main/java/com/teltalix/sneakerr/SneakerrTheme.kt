/*
 * Wraps composable content in MaterialTheme with the default light color scheme, default shapes
 * and default typography.
 */
package com.teltalix.sneakerr

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

@Composable
fun SneakerrTheme(content: @Composable () -> Unit) {
    val colors = lightColorScheme()

    val typography = Typography()

    MaterialTheme(
        colorScheme = colors,
        shapes = Shapes(),
        typography = typography,
        content = content,
    )
}
