/*
 * Lists one brand's sneakers under a top bar titled with the brand, first letter upper-cased, so
 * "brand" shows as "Brand". The view model is created for the brand on first composition and then
 * reused from its owner's store. Its uiState holds a pager, and the pager's flow feeds a lazy
 * column that draws one card per loaded item.
 */
package com.teltalix.sneakerr.screens.fragments.sneakerList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.teltalix.sneakerr.R
import com.teltalix.sneakerr.SneakerrTheme
import com.teltalix.sneakerr.composables.SneakerCard
import com.teltalix.sneakerr.extensions.capitalize
import com.teltalix.sneakerr.models.ApiSneaker
import kotlinx.coroutines.flow.emptyFlow

/**
 * The brand's sneakers, one page of the API at a time as the list scrolls.
 */
@Composable
fun SneakerListScreen(
    brand: String,
    onSneakerClick: (ApiSneaker) -> Unit,
    onBackClick: () -> Unit,
    viewModel: SneakerListViewModel = viewModel { SneakerListViewModel(brand) }
) {
    // collectAsStateWithLifecycle stops collecting while the owner's lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered per pager, so recompositions keep collecting the same flow and only a new pager
    // brings a new one. While there is no pager, an empty flow gives zero items.
    val sneakers = remember(uiState.pager) { uiState.pager?.flow ?: emptyFlow() }.collectAsLazyPagingItems()

    SneakerrTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(brand.capitalize()) },
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.arrow_back_24),
                                contentDescription = null
                            )
                        }
                    }
                )
            }
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Reading an item by index tells the paging library which items are in use, and
                // that is what loads further pages as the list nears its end. A slot that is still
                // loading reads as null and draws no card.
                items(sneakers.itemCount) { index ->
                    sneakers[index]?.let { SneakerCard(sneaker = it, onClick = onSneakerClick) }
                }
            }
        }
    }
}
