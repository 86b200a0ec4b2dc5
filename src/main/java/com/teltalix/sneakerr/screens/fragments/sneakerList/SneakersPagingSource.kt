package com.teltalix.sneakerr.screens.fragments.sneakerList

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.teltalix.sneakerr.models.ApiSneaker
import com.teltalix.sneakerr.network.ApiService

class SneakersPagingSource(
    private val apiService: ApiService,
    private val brand: String,
) : PagingSource<Int, ApiSneaker>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ApiSneaker> {
        return try {
            // Pages are numbered from 1; a null key means the first load or a refresh.
            val nextPageNumber = params.key ?: 1
            val sneakers = apiService.getSneakersByBrand(brand, nextPageNumber).sneakers

            LoadResult.Page(
                data = sneakers,
                prevKey = if (nextPageNumber == 1) null else nextPageNumber - 1,
                nextKey = if (sneakers.isNotEmpty()) nextPageNumber + 1 else null,
            )
        } catch (e: Exception) {
            // Handle errors in this block and return LoadResult.Error if it is an error
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ApiSneaker>): Int? {
        // The page that holds the anchor position: the one after its previous page, or before its next.
        return state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
