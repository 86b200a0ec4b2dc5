package com.teltalix.sneakerr.models

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

// Only the (empty) primary constructor is parcelled; body properties are not written.
@Entity
@Parcelize
class Sneaker() : Parcelable {
    /**
     * A parcelled copy comes back with only these empty or zero defaults, never the sender's
     * values.
     */
    @PrimaryKey
    var uid: String = ""

    var name: String = ""

    var image_url: String = ""

    var brand: String = ""

    var stock_x_url: String = ""

    var url_key: String = ""

    var three_six_image_url: String = ""

    var percentage: Float = 0.0f
}
