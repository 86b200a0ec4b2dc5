/*
 * Declares the server endpoints as suspending Retrofit GET requests. Each annotated parameter
 * becomes a query value, and each response body is deserialized into ApiSneakers or a list of
 * ApiSneakerShop. The relative paths resolve against the base URL configured on the Retrofit
 * builder.
 */
package com.teltalix.sneakerr.network

import com.teltalix.sneakerr.models.ApiSneakerShop
import com.teltalix.sneakerr.models.ApiSneakers
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Query values go in the URL under the annotation's name, so getSneakerShops("42") requests
 * getSneakerShops?sneaker_id=42.
 */
interface ApiService {

    /*
    Call upcoming sneakers
     */
    @GET("getIncomingReleases")
    suspend fun getIncomingReleases(@Query("page") page: Int): ApiSneakers

    /*
    Call recent sneakers
     */
    @GET("getRecentReleases")
    suspend fun getRecentReleases(@Query("page") page: Int): ApiSneakers

    /*
    Call today sneakers
     */
    @GET("getTodayReleases")
    suspend fun getTodayReleases(@Query("timezone") timezone: String): ApiSneakers

    /*
    Call sneakers by brand
     */
    @GET("getSneakersByBrand")
    suspend fun getSneakersByBrand(@Query("brand") brand: String, @Query("page") page: Int): ApiSneakers

    /*
    Call sneaker shops
     */
    @GET("getSneakerShops")
    suspend fun getSneakerShops(@Query("sneaker_id") sneakerId: String): List<ApiSneakerShop>

}
