package com.teltalix.sneakerr.network

import kotlinx.serialization.json.Json
import okhttp3.MediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

object RetrofitBuilder {
    /**
     * The releases server, set by the system property "sneakerr.api.url"; by default the one on this
     * machine.
     */
    private val baseUrl = System.getProperty("sneakerr.api.url", "http://localhost:8080/")

    /**
     * Unknown keys are skipped so fields the server adds do not break decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private fun getRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(json.asConverterFactory(MediaType.get("application/json")))
        .build()

    /**
     * Built once, on first access to the object.
     */
    val apiService: ApiService = getRetrofit().create(ApiService::class.java)
}
