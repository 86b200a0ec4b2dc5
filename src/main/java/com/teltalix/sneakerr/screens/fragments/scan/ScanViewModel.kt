/*
 * Holds the scan screen's state and turns its button clicks into one-shot events for the fragment.
 * setPhoto stores a photo and marks that one exists. classify scales a crop to the classifier's
 * input size and publishes the labels it gets back. onClickList reads the liked sneakers off the
 * main thread. The classifier is built on first access and closed together with the model.
 */
package com.teltalix.sneakerr.screens.fragments.scan

import android.app.Application
import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teltalix.sneakerr.ImageClassifier
import com.teltalix.sneakerr.SneakerDatabase
import com.teltalix.sneakerr.models.Sneaker
import com.teltalix.sneakerr.utils.SingleLiveEvent
import com.teltalix.sneakerr.utils.binding.toggle
import com.teltalix.sneakerr.utils.call
import com.teltalix.sneakerr.utils.livedata.changeValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Toggled by onClickFlash, which then sends the new value through flashEvent.
     */
    val isFlashOn = ObservableBoolean(false)
    /**
     * True after setPhoto and false after onClickClose; closing hides the photo state but keeps
     * the bitmap in photo.
     */
    private val _hasTookPhoto = MutableLiveData(false)
    val hasTookPhoto: LiveData<Boolean> = _hasTookPhoto
    /**
     * Written by setPhoto and read by the fragment when a crop is validated.
     */
    val photo = MutableLiveData<Bitmap>()

    /**
     * One-shot requests to the fragment, which owns the camera, the gallery and the crop view.
     */
    val takePhotoEvent = SingleLiveEvent<Unit>()
    val importImageEvent = SingleLiveEvent<Unit>()
    val validateCropEvent = SingleLiveEvent<Unit>()
    val flashEvent = SingleLiveEvent<Boolean>()
    val showInfoEvent = SingleLiveEvent<Unit>()
    val showLikedSneakersEvent = SingleLiveEvent<List<Sneaker>>()
    val showResultsEvent = SingleLiveEvent<List<String>>()

    /**
     * Lazy, so the classifier is built on its first access.
     */
    private val imageClassifier by lazy { ImageClassifier(getApplication()) }

    fun setPhoto(bitmap: Bitmap) {
        photo.value = bitmap
        _hasTookPhoto.value = true
    }

    /**
     * Scales the crop to the model's input size and shows the labels it returns.
     */
    fun classify(crop: Bitmap) {
        // The true filter flag smooths the downscale. The aspect ratio is not kept, so the crop is
        // stretched to DIM_IMG_SIZE_X by DIM_IMG_SIZE_Y.
        val input = Bitmap.createScaledBitmap(crop, ImageClassifier.DIM_IMG_SIZE_X, ImageClassifier.DIM_IMG_SIZE_Y, true)
        // A null label list sends no event.
        imageClassifier.runModelInference(input) { labels ->
            labels?.let { showResultsEvent.changeValue(it) }
        }
    }

    fun onClickClose() {
        _hasTookPhoto.value = false
    }

    fun onClickInfo() = showInfoEvent.call()

    fun onClickList() {
        viewModelScope.launch {
            // Room queries block, so the liked sneakers are read on the IO dispatcher.
            val sneakers = withContext(Dispatchers.IO) {
                SneakerDatabase.get(getApplication()).sneakerDao().getSneakers()
            }
            // After withContext the coroutine is back on viewModelScope's main dispatcher, where
            // the event is set.
            showLikedSneakersEvent.changeValue(sneakers)
        }
    }

    fun onClickFlash() {
        isFlashOn.toggle()
        // Reads the value after toggling, so the event holds the new state: starting from off, one
        // click sends true.
        flashEvent.changeValue(isFlashOn.get())
    }

    fun onClickTakePhoto() = takePhotoEvent.call()

    fun onClickImportFolderImage() = importImageEvent.call()

    fun onClickValidateCrop() = validateCropEvent.call()

    /**
     * Closes the classifier when the model's scope ends.
     */
    override fun onCleared() {
        super.onCleared()
        imageClassifier.close()
    }
}
