/*
 * Renders one sneaker as a clickable card of fixed width, showing its image above a centred title,
 * and can overlay a ReleaseDateView in the top-left corner. The card's click hands the same
 * sneaker back to the caller through onClick.
 */
package com.teltalix.sneakerr.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.GlideImage
import com.teltalix.sneakerr.R
import com.teltalix.sneakerr.models.ApiSneaker

/**
 * monthAndDay reaches the screen only when showReleaseDateView is true, and it is passed on
 * unchanged, including null.
 */
@Composable
fun SneakerCard(
    sneaker: ApiSneaker,
    onClick: (ApiSneaker) -> Unit,
    showReleaseDateView: Boolean = false,
    monthAndDay: Pair<String, Int>? = null
) {
    // The width is fixed at 200dp, while the height starts at 200dp and grows only if the image
    // plus title need more.
    Card(
        onClick = { onClick(sneaker) },
        modifier = Modifier
            .wrapContentHeight()
            .heightIn(min = 200.dp)
            .width(200.dp),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.white))
    ) {
        // The Box stacks its children, so the date view, added after the Column, draws over it,
        // anchored top-left by the default alignment.
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null content description means accessibility services skip the image; the
                // fixed 140dp height keeps the title at the same offset on every card.
                GlideImage(
                    model = sneaker.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .height(140.dp)
                        .align(Alignment.CenterHorizontally)
                )
                // The title is capped at two lines and ends in an ellipsis when longer, which
                // bounds how far a long name can stretch the card.
                Text(
                    text = sneaker.title,
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.CenterHorizontally),
                    color = colorResource(R.color.black),
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            // When false, no date view is composed and monthAndDay is ignored.
            if (showReleaseDateView)
                ReleaseDateView(
                    modifier = Modifier.padding(8.dp),
                    monthAndDay = monthAndDay
                )
        }
    }
}
