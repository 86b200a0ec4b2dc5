/*
 * Builds the Explore tab as a scrolling column that reads one state object from ExploreViewModel
 * and picks what to draw from it. While loading it shows a spinner. When the state reports no
 * network it shows an offline panel whose button asks the view model to check the connection
 * again. Otherwise it stacks up to three horizontal sneaker rows and a brand row. Clicks are not
 * handled here; they go out through the callbacks passed in for sneaker detail, brand lists and
 * settings.
 */
package com.teltalix.sneakerr.screens.fragments.explore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltalix.sneakerr.R
import com.teltalix.sneakerr.SneakerrTheme
import com.teltalix.sneakerr.composables.BrandCard
import com.teltalix.sneakerr.composables.ListHeader
import com.teltalix.sneakerr.composables.SneakerCard
import com.teltalix.sneakerr.composables.SneakerrButton
import com.teltalix.sneakerr.extensions.getMonthAndDayFromRelease
import com.teltalix.sneakerr.models.ApiSneaker
import com.teltalix.sneakerr.models.Brands

/**
 * The default view model is built with a factory seeded from isNetworkAvailable, so the flag only
 * counts when no view model is supplied; afterwards the screen reads connectivity from uiState,
 * not from this parameter.
 */
@Composable
fun ExploreScreen(
    isNetworkAvailable: Boolean = false,
    viewModel: ExploreViewModel = viewModel(factory = ExploreViewModelFactory(isNetworkAvailable)),
    showDetailSneaker: (sneaker: ApiSneaker) -> Unit,
    showBrandsListScreen: (brand: String) -> Unit,
    showSettingsScreen: () -> Unit,
) {

    // Collection pauses while the lifecycle is below started, so state changes emitted in the
    // background appear only when the screen is visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val snackbarHostState = remember { SnackbarHostState() }
    // The string is resolved here because LaunchedEffect runs a coroutine, and stringResource can
    // only be called during composition.
    val retryMsg = stringResource(R.string.retry_description)

    // Keyed on hasError, the effect restarts only when the flag changes value, so the snackbar
    // shows once per false-to-true change rather than on every recomposition while the error
    // persists.
    LaunchedEffect(uiState.hasError) {
        if (uiState.hasError) {
            snackbarHostState.showSnackbar(
                message = retryMsg,
                duration = SnackbarDuration.Short
            )
        }
    }

    SneakerrTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { },
                    actions = {
                        IconButton (onClick = { showSettingsScreen() }) {
                            Icon(imageVector = Icons.Filled.Settings, contentDescription = "Settings")
                        }
                    }
                )},
            snackbarHost = { SnackbarHost(snackbarHostState) }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // Branch order matters: loading wins over offline, and offline wins over content,
                // so stale lists are hidden while a reload or outage is reported.
                if (uiState.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                } else if (!uiState.isNetworkAvailable) {
                    Offline(viewModel)
                } else {
                    // A section is drawn only if its wrapper, its list and at least one item all
                    // exist; a null or empty list removes both the header and the row.
                    uiState.todaysSneakers?.sneakers?.takeIf { it.isNotEmpty() }?.let { sneakers ->
                        SneakersBrick(
                            headerString = R.string.todays_releases,
                            sneakers = sneakers,
                            showDetailSneaker = showDetailSneaker
                        )
                    }
                    uiState.incomingSneakers?.sneakers?.takeIf { it.isNotEmpty() }?.let { sneakers ->
                        SneakersBrick(
                            headerString = R.string.incoming_releases,
                            sneakers = sneakers,
                            showReleaseDateView = true,
                            showDetailSneaker = showDetailSneaker
                        )
                    }
                    uiState.recentSneakers?.sneakers?.takeIf { it.isNotEmpty() }?.let { sneakers ->
                        SneakersBrick(
                            headerString = R.string.recent_releases,
                            sneakers = sneakers,
                            showDetailSneaker = showDetailSneaker
                        )
                    }
                    // Unlike the sneaker rows, the brand section is always drawn when online, so
                    // an empty brands list still shows its header over an empty row.
                    BrandsBrick(brands = uiState.brands, showBrandsListScreen = showBrandsListScreen)
                }
            }
        }
    }
}

/**
 * Extends ColumnScope so its children can use align inside the caller's Column; it draws an icon,
 * a message and a retry button stacked in that order.
 */
@Composable
fun ColumnScope.Offline(
    viewModel: ExploreViewModel
) {
    Icon(
        imageVector = Icons.Filled.WifiOff,
        contentDescription = "",
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally)
            .size(36.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = stringResource(R.string.offline),
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.titleMedium,
        textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(8.dp))
    // The context is captured during composition, because LocalContext cannot be read inside the
    // click lambda.
    val context = LocalContext.current
    SneakerrButton(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally),
        onClick = { viewModel.checkInternetConnection(context) }
    ) {
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = ""
        )
    }
}

/**
 * Each card passes the brand's serverName, not its display data, to the brand list callback. Items
 * are keyed by ordinal, and LazyRow rejects duplicate keys, so the same brand must not appear
 * twice in the list.
 */
@Composable
fun ColumnScope.BrandsBrick(brands: List<Brands>, showBrandsListScreen: (brand: String) -> Unit) {
    ListHeader(R.string.brands, false)
    Spacer(Modifier.height(8.dp))
    LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp) ) {
        items(brands, key = { it.ordinal }) { brand ->
            BrandCard(
                brand = brand,
                onClickBrand = {showBrandsListScreen(brand.serverName)}
            )
        }
    }
}

/**
 * Keying items by stylecode keeps each card tied to its sneaker when the list changes, and it
 * requires stylecodes to be unique within one list.
 */
@Composable
fun ColumnScope.SneakersBrick(headerString: Int, sneakers: List<ApiSneaker> , showReleaseDateView: Boolean = false, showDetailSneaker : (sneaker: ApiSneaker) -> Unit) {
    ListHeader(headerString, false)
    Spacer(Modifier.height(8.dp))
    LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp) ) {
        // monthAndDay is null for sneakers without a releaseTime, so SneakerCard gets no date for
        // them even when showReleaseDateView is true.
        items(sneakers, key = { it.stylecode }) { sneaker ->
            SneakerCard(
                sneaker = sneaker,
                onClick = showDetailSneaker,
                showReleaseDateView = showReleaseDateView,
                monthAndDay = sneaker.releaseTime?.getMonthAndDayFromRelease()
            )
        }
    }
    // The trailing gap separates this section from the next one; BrandsBrick has no such gap
    // because it is always last.
    Spacer(Modifier.height(16.dp))
}
