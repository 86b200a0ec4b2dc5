package com.teltalix.sneakerr.utils.list

/**
 * A page of items with its [Meta].
 */
data class ApiResponse<T>(
        val data: List<T> = emptyList(),
        val meta: Meta = Meta()
)
