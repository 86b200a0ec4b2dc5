package com.teltalix.sneakerr.models

import kotlinx.serialization.Serializable

/**
 * A shop selling a sneaker, with its price as the shop shows it.
 */
@Serializable
data class ApiSneakerShop(
    val name: String,
    val price: String? = null
)
