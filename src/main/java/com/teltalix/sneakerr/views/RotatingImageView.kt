/*
 * Plays an image sequence as a looping animation by downloading 36 numbered frames and cycling
 * through them. Glide fetches each frame inside its own Observable, and zip waits until every
 * frame has emitted before it fills bitmaps in order, tells the listener and starts a 60 ms timer
 * that swaps the displayed bitmap. One CompositeDisposable holds both the zip and the timer
 * subscriptions, so clearing it stops loading and playback together. The lateinit listener must be
 * assigned before any frame finishes or fails to load.
 */
package com.teltalix.sneakerr.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.teltalix.sneakerr.screens.bottomsheets.sneakerDetail.SneakerDetailViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class RotatingImageView : AppCompatImageView {
    /**
     * Every assignment drops the previous frames and animation and starts a full fetch of all 36
     * frames.
     */
    var imageUrl360: String = ""
        set(value) {
            field = value
            fetchBitmaps()
        }
    lateinit var listener: SneakerDetailViewModel.ImageLoadedListener

    private val bitmaps = ArrayList<Bitmap>()
    /**
     * Two-digit frame numbers that take the place of the "01" in "img01" of imageUrl360, one for
     * each frame index from 0 to 35.
     */
    private val urlNumbers = arrayOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35", "36")
    internal val disposable = CompositeDisposable()
    /**
     * Pending frame Observables in index order; zip hands their results over in the same order,
     * which keeps bitmaps in frame order.
     */
    private val bitmapsToLoad = ArrayList<Observable<Bitmap>>()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Clears old subscriptions and frames first, so a new URL never mixes its frames with those of
     * an earlier fetch. Each frame Observable only emits and never completes, so zip fires once,
     * when all 36 frames have arrived. If any frame fails, onLoadFailed clears the composite and
     * zip never fires.
     */
    private fun fetchBitmaps() {
        disposable.clear()
        bitmaps.clear()
        bitmapsToLoad.clear()
        for (i in 0..35) {
            Log.d("DEBUG", "loading bitmap : $i")
            loadBitmap(i)
        }
        disposable.add(Observable.zip(bitmapsToLoad) {
            for (o in it) bitmaps.add(o as Bitmap)

            listener.hasLoadedBitmaps(true)
            startLooper()
        }.subscribe())

    }

    private fun startLooper() {
        var currentIterationNumber = 0
        val imagesSize = bitmaps.size
        disposable.add(Observable.interval(60, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setImageBitmap(bitmaps[currentIterationNumber])
                    // Wraps to 0 after the last frame; with 36 frames, one full cycle takes 36 ×
                    // 60 ms = 2160 ms.
                    if (currentIterationNumber < imagesSize - 1) currentIterationNumber++
                    else currentIterationNumber = 0
                })
        )
    }

    private fun loadBitmap(index: Int) {
        Log.d("DEBUG", imageUrl360.replace("img01", "img" + urlNumbers[index]) + "?w=500&h=4000")
        bitmapsToLoad.add(
                Observable.create {
                    // Frame URLs are built by replacing "img01" in imageUrl360, so a URL without
                    // that text loads the same image for every frame.
                    Glide.with(this).asBitmap().load(imageUrl360.replace("img01", "img" + urlNumbers[index]) + "?w=500&h=400").into(object : CustomTarget<Bitmap>() {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            Log.d("DEBUG", "onLoadFailed")
                            listener.hasFailedLoadingImage()
                            // This disposes every frame request and the animation; the composite
                            // stays usable for a later fetch.
                            disposable.clear()
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Hands the frame to zip; the emitter is never completed.
                            it.onNext(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
                }
        )
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Only GONE stops loading and animation; INVISIBLE leaves them running. Once visible again,
        // the stopped frames are fetched and played anew.
        if (visibility == View.GONE) {
            disposable.clear()
        } else if (visibility == View.VISIBLE && disposable.size() == 0 && imageUrl360.isNotEmpty()) {
            fetchBitmaps()
        }
    }
}
