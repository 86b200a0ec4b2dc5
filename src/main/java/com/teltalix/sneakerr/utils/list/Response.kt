/*
 * Shares one empty ApiResponse instance, cast to any element type on request.
 */
package com.teltalix.sneakerr.utils.list

val EMPTY_RESPONSE = ApiResponse<Any>()

@Suppress("UNCHECKED_CAST")
fun <T> emptyApiResponse(): ApiResponse<T> {
    return EMPTY_RESPONSE as ApiResponse<T>
}
