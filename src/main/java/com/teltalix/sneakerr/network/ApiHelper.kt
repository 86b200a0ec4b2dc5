/*
 * Declares flow-based access to upcoming, recent, today's and brand release lists and a sneaker's
 * shops; ApiHelperImpl implements it over ApiService.
 */
package com.teltalix.sneakerr.network

import com.teltalix.sneakerr.models.ApiSneakerShop
import com.teltalix.sneakerr.models.ApiSneakers
import kotlinx.coroutines.flow.Flow

interface ApiHelper {

    suspend fun getIncomingReleases(page: Int): Flow<ApiSneakers>

    suspend fun getRecentReleases(page: Int): Flow<ApiSneakers>

    /**
     * Has no page parameter; ApiHelperImpl adds the device timezone itself.
     */
    suspend fun getTodayReleases(): Flow<ApiSneakers>

    suspend fun getSneakersByBrand(brand: String, page: Int): Flow<ApiSneakers>

    suspend fun getSneakerShops(sneakerId: String): Flow<List<ApiSneakerShop>>


}
