/*
 * Holds the state of a sneaker detail sheet. setSneakerObj copies a Sneaker into LiveData fields
 * for name, brand and image URLs, then checks the database on an IO coroutine to set the liked
 * flag. The image loader reports through imageLoaded, which sets two observable flags. likeSneaker
 * and onClickStockX act on whichever sneaker was set last, or on a default Sneaker() before any
 * call.
 */
package com.teltalix.sneakerr.screens.bottomsheets.sneakerDetail

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.teltalix.sneakerr.SneakerDao
import com.teltalix.sneakerr.SneakerDatabase
import com.teltalix.sneakerr.extensions.capitalize
import com.teltalix.sneakerr.models.Sneaker
import com.teltalix.sneakerr.utils.SingleLiveEvent
import com.teltalix.sneakerr.utils.binding.toggle
import com.teltalix.sneakerr.utils.livedata.changeValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SneakerDetailViewModel(application: Application) : AndroidViewModel(application) {

    private var detailedSneaker: Sneaker = Sneaker()
    /**
     * These start from the default Sneaker's fields until setSneakerObj replaces them.
     */
    val name: MutableLiveData<String> = MutableLiveData(detailedSneaker.name)
    val brand: MutableLiveData<String> = MutableLiveData(detailedSneaker.brand)
    val imageUrl: MutableLiveData<String?> = MutableLiveData(detailedSneaker.image_url)
    val imageUrl360: MutableLiveData<String?> =
        MutableLiveData(detailedSneaker.three_six_image_url)
    /**
     * Only ever set to true in this class, never cleared.
     */
    val hasFailedLoadingImages = ObservableBoolean(false)
    /**
     * Emits the StockX URL once per click for the view to open.
     */
    val redirectToStockXEvent = SingleLiveEvent<String>()
    val hasLoadedBitmaps = ObservableBoolean(false)
    val isLikedSneaker = ObservableBoolean(false)
    private val sneakerDao: SneakerDao =
        SneakerDatabase.get(getApplication<Application>().applicationContext).sneakerDao()
    private fun setDetailedSneaker(value: Sneaker) {
        detailedSneaker = value

        name.changeValue(value.name.capitalize())
        brand.changeValue(value.brand.capitalize())
        imageUrl.changeValue(value.image_url)
        imageUrl360.changeValue(value.three_six_image_url)
        // A sneaker is liked when it is stored in the database
        CoroutineScope(Dispatchers.IO).launch {
            // Liked means the uid is found in the database.
            isLikedSneaker.set(sneakerDao.get(detailedSneaker.uid) != null)
        }
    }

    val imageLoaded = object : ImageLoadedListener {
        override fun hasLoadedBitmaps(loaded: Boolean) {
            hasLoadedBitmaps.set(loaded)
        }

        override fun hasFailedLoadingImage() {
            hasFailedLoadingImages.set(true)
        }
    }

    fun onClickStockX() {
        redirectToStockXEvent.changeValue(detailedSneaker.stock_x_url)
    }

    fun likeSneaker() {
        CoroutineScope(Dispatchers.IO).launch {
            // Presence in the database picks the action: a stored sneaker is deleted and a missing
            // one is inserted, so two calls restore the original state.
            if (sneakerDao.get(detailedSneaker.uid) != null)
                sneakerDao.delete(detailedSneaker)
            else
                sneakerDao.insert(detailedSneaker)
        }
        // Flipped right away, without waiting for the database write launched above to finish.
        isLikedSneaker.toggle()
    }

    fun setSneakerObj(sneaker: Sneaker) {
        setDetailedSneaker(sneaker)
    }

    interface ImageLoadedListener {
        fun hasLoadedBitmaps(loaded: Boolean)
        fun hasFailedLoadingImage()
    }
}
