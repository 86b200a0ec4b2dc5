package com.teltalix.sneakerr.models

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

// Every property is in the primary constructor, which is what a parcel writes and reads back.
@Entity
@Parcelize
class Sneaker(
    @PrimaryKey
    var uid: String = "",

    var name: String = "",

    var image_url: String = "",

    var brand: String = "",

    var stock_x_url: String = "",

    var url_key: String = "",

    var three_six_image_url: String = "",

    var percentage: Float = 0.0f
) : Parcelable
