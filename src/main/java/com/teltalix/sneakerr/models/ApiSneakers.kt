/*
 * Decodes one page of sneakers; a missing hasNextPage field decodes as false.
 */
package com.teltalix.sneakerr.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiSneakers(
    val sneakers: List<ApiSneaker>,
    val hasNextPage: Boolean = false
)
