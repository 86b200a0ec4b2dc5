/*
 * Turns each suspending ApiService request into a cold flow that runs the request only when
 * collected and emits its single result. Each new collection repeats the request. A failed request
 * throws inside the flow, so the collector gets the exception.
 */
package com.teltalix.sneakerr.network

import com.teltalix.sneakerr.models.ApiSneakerShop
import com.teltalix.sneakerr.models.ApiSneakers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.TimeZone

class ApiHelperImpl(private val apiService: ApiService) : ApiHelper {

    override suspend fun getIncomingReleases(page: Int): Flow<ApiSneakers> = flow {
        emit(apiService.getIncomingReleases(page))
    }

    override suspend fun getRecentReleases(page: Int): Flow<ApiSneakers> = flow {
        emit(apiService.getRecentReleases(page))
    }

    override suspend fun getTodayReleases(): Flow<ApiSneakers> = flow {
        // This is read on every collection, so the request carries the device's current zone id,
        // such as "Europe/Paris".
        val currentTimezoneId = TimeZone.getDefault().id
        emit(apiService.getTodayReleases(currentTimezoneId))
    }

    override suspend fun getSneakersByBrand(brand: String, page: Int): Flow<ApiSneakers> = flow {
        emit(apiService.getSneakersByBrand(brand, page))
    }

    override suspend fun getSneakerShops(sneakerId: String): Flow<List<ApiSneakerShop>> = flow {
        emit(apiService.getSneakerShops(sneakerId))
    }
}
