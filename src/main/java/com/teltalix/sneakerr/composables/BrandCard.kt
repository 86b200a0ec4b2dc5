/*
 * Draws one brand as a fixed-size, clickable white card that shows only the brand's icon. Any tap
 * on the card is passed to the caller's onClickBrand lambda.
 */
package com.teltalix.sneakerr.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.teltalix.sneakerr.R
import com.teltalix.sneakerr.models.Brands

@Composable
fun BrandCard(
    brand: Brands,
    onClickBrand: () -> Unit
) {
    // Because height(160.dp) comes after wrapContentHeight, it sets the final height, so each card
    // measures 200 by 160 dp whatever the icon's size.
    Card(
        onClick = { onClickBrand() },
        modifier = Modifier
            .wrapContentHeight()
            .height(160.dp)
            .width(200.dp),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.white)
        )
    ) {
        // The column fills the card and centers its content vertically. The image's own align call
        // overrides the column's Start alignment and centers it horizontally.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // brand.icon must be a drawable resource id. Fit keeps its aspect ratio and scales it
            // into the padded area, so inside 200 by 160 dp the icon gets at most 140 by 120 dp.
            Image(
                painter = painterResource(id = brand.icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 30.dp, vertical = 20.dp)
                    .align(Alignment.CenterHorizontally),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
        }
    }
}
