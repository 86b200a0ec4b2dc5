/*
 * Lays out one shop as a full-width card with 4 dp rounded corners and a single vertically centred
 * row, the name in the larger body style and the price in the medium one.
 */
package com.teltalix.sneakerr.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.teltalix.sneakerr.models.ApiSneakerShop

/**
 * One shop: its name at the start, its price at the end.
 */
@Composable
fun ShopCard(sneakerShop: ApiSneakerShop) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(4.dp)) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = sneakerShop.name, style = MaterialTheme.typography.bodyLarge)
            // The weight-1 spacer takes up all the leftover width, so the price is pushed to the
            // row's end however short the name is.
            Spacer(Modifier.weight(1f))
            // A missing price shows as empty text instead of leaving a gap in the call.
            Text(text = sneakerShop.price.orEmpty(), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
