/*
 * Shows the detail page for one sneaker: a scaffold with a top bar, then either the sneaker's
 * details or an error message when no sneaker was passed. The view model is created from the
 * sneaker's id, and its UI state is collected into `uiState`, which supplies the loading flag and
 * shop list. `DetailView` always shows the title, brand and style code that come with the sneaker,
 * and shows the loaded shops and optional info rows only once loading ends. `InfoView` is the
 * shared label-and-value row for those optional fields.
 */
package com.teltalix.sneakerr.screens.fragments.sneakerDetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltalix.sneakerr.R
import com.teltalix.sneakerr.SneakerrTheme
import com.teltalix.sneakerr.composables.ShopCard
import com.teltalix.sneakerr.extensions.capitalize
import com.teltalix.sneakerr.models.ApiSneaker

/**
 * Callers normally omit `model`, so the view model is built by the factory from
 * `sneaker?.id.toString()`; when `sneaker` is null the factory receives the string "null".
 */
@Composable
fun SneakerDetailScreen(
    sneaker: ApiSneaker?,
    model: SneakerDetailViewModel =
        viewModel(factory = SneakerDetailViewModelFactory(sneaker?.id.toString())),
    onClickBack: () -> Unit,
    onClickShare: (ApiSneaker?) -> Unit
) {
    // `uiState` is collected only while the lifecycle is at least STARTED, and each new state
    // recomposes this screen.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    // The top bar gets the nullable sneaker even on the error path, so the share callback can
    // receive null.
    SneakerrTheme {
        Scaffold(
            topBar = {
                SneakerDetailTopBar(
                    onClickBack,
                    onClickShare,
                    sneaker
                )
            },
            content = { paddingValues ->
                Column(modifier = Modifier.padding(paddingValues)) {
                    // The null check picks the layout: the details when a sneaker was passed,
                    // otherwise `ErrorView`, which is called in this Column's scope so it can use
                    // `weight`.
                    if (sneaker != null)
                        DetailView(sneaker, uiState)
                    else
                        ErrorView()
                }
            },
        )
    }
}

@Composable
private fun DetailView(sneaker: ApiSneaker, state: SneakerDetailUiState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title, brand and style code come from the passed sneaker, not from `state`, so they
        // show even while loading.
        Text(
            text = sneaker.title.capitalize(),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(8.dp))
        ClickableText(
            text = AnnotatedString(sneaker.brand.toString().capitalize()),
            style = MaterialTheme.typography.bodyMedium,
            onClick = {}
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = sneaker.stylecode,
            fontStyle = FontStyle.Italic,
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Start
        )
        // While loading, only the spinner takes the place of the shops and info sections;
        // everything below waits for `isLoading` to become false.
        if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(
                    Alignment.CenterHorizontally
                )
            )
        } else {
            Spacer(modifier = Modifier.height(8.dp))
            // The whole shops section, heading included, is skipped when the list is empty.
            if (state.sneakerShops.isNotEmpty()) {
                Text(
                    text = stringResource(id = R.string.shops),
                    style = MaterialTheme.typography.headlineSmall
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Each shop gets its own card followed by an 8dp gap, plus one extra gap after the
                // last card.
                state.sneakerShops.forEach {
                    ShopCard(sneakerShop = it)
                    Spacer(modifier = Modifier.height(8.dp))
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
            Text(
                text = stringResource(id = R.string.informations),
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Each optional field below is shown only when it is neither null nor empty, so a
            // sneaker with no extra data shows only the "informations" heading.
            if (!sneaker.description.isNullOrEmpty()) {
                Text(
                    text = stringResource(id = R.string.description),
                    style = MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.Start
                )
                Text(
                    text = sneaker.description.toString(),
                    modifier = Modifier.padding(vertical = 4.dp),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            if (!sneaker.releaseTime.isNullOrEmpty())
                InfoView(R.string.release_time, sneaker.releaseTime!!)
            if (!sneaker.style.isNullOrEmpty())
                InfoView(R.string.style, sneaker.style.toString().capitalize())
            if (!sneaker.colorway.isNullOrEmpty())
                InfoView(R.string.colorway, sneaker.colorway.toString())
            if (!sneaker.color.isNullOrEmpty())
                InfoView(R.string.color, sneaker.color.toString())
            if (!sneaker.audience.isNullOrEmpty())
                InfoView(R.string.audience, sneaker.audience.toString())
        }
    }
}

/**
 * `weight(1f)` makes the message take all height left in the parent Column, and the centred
 * arrangement puts the text in the middle of it.
 */
@Composable
private fun ColumnScope.ErrorView() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(id = R.string.error_occured), style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * `titleString` is a string resource id, resolved here with `stringResource`.
 */
@Composable
private fun ColumnScope.InfoView(titleString: Int, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = stringResource(id = titleString),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Start
        )
        // The weighted spacer takes all leftover width, which pushes the value to the right edge;
        // for example, in a 300dp row with an 80dp label and a 68dp padded value, the spacer gets
        // 152dp.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            modifier = Modifier.padding(4.dp),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.End,
        )
    }
    // The 8dp spacer after the row spaces out consecutive info rows without each caller adding its
    // own gap.
    Spacer(modifier = Modifier.height(8.dp))
}
