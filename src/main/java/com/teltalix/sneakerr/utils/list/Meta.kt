/*
 * Data holder for list pagination info, parsed from JSON with Moshi.
 */
package com.teltalix.sneakerr.utils.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(
        @Json(name = "has_more") val hasMore: Boolean = false,
        @Json(name = "count") val count: Int = 0
)
