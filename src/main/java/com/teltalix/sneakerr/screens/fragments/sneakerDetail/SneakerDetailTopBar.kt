/*
 * Draws the detail screen's top bar, with a back button on the left, a share button on the right
 * and an empty title.
 */
package com.teltalix.sneakerr.screens.fragments.sneakerDetail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.teltalix.sneakerr.R
import com.teltalix.sneakerr.models.ApiSneaker

/**
 * The share click passes the sneaker given here, so a null sneaker reaches onClickShare as null.
 */
@Composable
fun SneakerDetailTopBar(
    onClickBack: () -> Unit,
    onClickShare: (ApiSneaker?) -> Unit,
    sneaker: ApiSneaker?
) {
    TopAppBar(
        title = { Text("") },
        navigationIcon = {
            IconButton(onClick = onClickBack) {
                Icon(imageVector = ImageVector.vectorResource(R.drawable.arrow_back_24), contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = { onClickShare(sneaker) }) {
                Icon(imageVector = Icons.Filled.Share, contentDescription = "Share")
            }
        }
    )
}
