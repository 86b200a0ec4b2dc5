/*
 * Renders a full-width section header inside a Column. It puts a title from a string resource on
 * the left and, unless seeAll is false, a see-all text button on the right.
 */
package com.teltalix.sneakerr.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.teltalix.sneakerr.R

@Composable
fun ColumnScope.ListHeader(
    titleRes: Int,
    seeAll: Boolean = true
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // titleRes must be a string resource id. The title centers itself vertically, so it shares
        // a center line with the button even though the row aligns children to the top.
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge
        )
        // When seeAll is false the row holds only the title, which SpaceBetween leaves at the
        // start. When it is true, the button is pushed to the far end.
        if (seeAll) {
            TextButton(
                onClick = { },
                modifier = Modifier.align(Alignment.CenterVertically),
            ) {
                Text(text = stringResource(R.string.see_all))
            }
        }
    }
}
