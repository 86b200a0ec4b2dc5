package com.teltalix.sneakerr.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A release from the API; releaseTime is a "yyyy-MM-dd" date.
 */
@Parcelize
@Serializable
data class ApiSneaker(
    val id: String,
    val title: String,
    val brand: String? = null,
    val stylecode: String,
    val imageUrl: String? = null,
    val releaseTime: String? = null,
    val description: String? = null,
    val style: String? = null,
    val colorway: String? = null,
    val color: String? = null,
    val audience: String? = null
) : Parcelable
