/*
 * Renders a calendar-style date tile: a 40dp square with a grey rounded border, split into a red
 * upper half holding the month text and a white lower half holding the day number. The caller's
 * modifier comes first in the chain, so anything it sets is applied before the fixed size and
 * border.
 */
package com.teltalix.sneakerr.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.teltalix.sneakerr.R

/**
 * The pair's first value is shown exactly as given, so the caller chooses the month's format.
 */
@Composable
fun ReleaseDateView(modifier: Modifier, monthAndDay: Pair<String, Int>?) {
    Column(
        modifier = modifier
            .size(40.dp)
            .border(1.dp, colorResource(id = R.color.grey), RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Both halves take weight(1f), so the 40dp height splits evenly into two 20dp parts. Only
        // the top corners are rounded, matching the 4dp border.
        Box(
            modifier = Modifier.fillMaxSize(1f).weight(1f).background(
                colorResource(id = R.color.calendarRed),
                RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
            ),
            contentAlignment = Alignment.Center
        ) {
            // When monthAndDay is null, the tile stays blank.
            Text(
                text = monthAndDay?.first.orEmpty(),
                color = colorResource(id = R.color.white),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Mirrors the upper half with only the bottom corners rounded, so the two colours meet
        // along a straight edge.
        Box(
            modifier = Modifier.fillMaxSize(1f).weight(1f).background(
                colorResource(id = R.color.white),
                RoundedCornerShape(bottomStart = 4.dp, bottomEnd = 4.dp)
            ),
            contentAlignment = Alignment.Center
        ) {
            // The Int day is turned into text, so 7 shows as "7"; a null pair shows nothing.
            Text(
                text = monthAndDay?.second?.toString().orEmpty(),
                color = colorResource(id = R.color.black),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
