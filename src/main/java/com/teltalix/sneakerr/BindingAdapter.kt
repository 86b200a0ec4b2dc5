/*
 * Data-binding adapters let layout XML attributes drive view state: visibility, images from
 * bitmaps or loaded by Glide, formatted and plural strings, rotate and fade animations, an
 * end-icon click action and a drawable icon. Each function runs when its bound attribute value
 * changes, and the adapters that name two attributes apply only when the layout sets both of them.
 */
package com.teltalix.sneakerr

import android.graphics.Bitmap
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.teltalix.sneakerr.screens.bottomsheets.sneakerDetail.SneakerDetailViewModel
import com.teltalix.sneakerr.views.RotatingImageView

@BindingAdapter("app:visibleOrInvisible")
fun visibleOrInvisible(view: View, isVisible: Boolean) {
    // INVISIBLE hides the view but keeps its layout space, unlike GONE.
    view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("app:setCropBitmap")
fun setCropBitmap(imageView: ImageView, bitmap: Bitmap?) {
    // A null bitmap leaves whatever image the view already shows.
    bitmap?.let {
        imageView.setImageBitmap(it)
    }
}

@BindingAdapter("app:setImageUrl")
fun setImageUrl(imageView: ImageView, url: String) {
    // Only a URL that contains the old CDN prefix is rewritten; any other URL is loaded as given.
    val modifiedURL = url.replace("https://stockx.imgix.net/", "https://images.stockx.com/images/")
    Glide.with(imageView.context).load(modifiedURL).into(imageView)
}

@BindingAdapter("app:stringRes", "app:stringParameter")
fun setStringWithParameter(textView: TextView, stringsRes: Int, stringParameter: Int) {
    textView.text = textView.context.getString(stringsRes, stringParameter)
}

@BindingAdapter("app:pluralRes", "app:stringParameter")
fun setPluralWithParameter(textView: TextView, stringsRes: Int, stringParameter: Int) {
    // The parameter is used twice: as the quantity that picks the plural form, and as the format
    // argument, so 1 picks the singular form and prints 1.
    textView.text = textView.context.resources.getQuantityString(stringsRes, stringParameter, stringParameter)
}

@BindingAdapter("app:set360ImageUrl")
fun set360ImageUrl(rotatingImageView: RotatingImageView, url: String) {
    // The rewritten URL goes to the view's imageUrl360 property; a URL without the prefix passes
    // through unchanged.
    val modifiedURL = url.replace("https://stockx-360.imgix.net/", "https://images.stockx.com/360/")
    rotatingImageView.imageUrl360 = modifiedURL
}

@BindingAdapter("app:registerImageLoadedListener")
fun registerImageLoadedListener(rotatingImageView: RotatingImageView, listener: SneakerDetailViewModel.ImageLoadedListener) {
    rotatingImageView.listener = listener
}

@BindingAdapter("app:rotateView")
fun rotateView(view: View, infiniteRotation: Boolean) {
    // The pivot is at half the view's own width and height, so it spins about its centre, one full
    // turn per 2.5 s at constant speed. Without infiniteRotation it turns only once.
    val rotateAnimation = RotateAnimation(
        0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 2500
        interpolator = LinearInterpolator()
        if (infiniteRotation) {
            repeatCount = Animation.INFINITE
        }
    }

    view.animation = rotateAnimation
}

@BindingAdapter("app:fadeInWithDelay")
fun fadeInWithDelay(view: ImageView, delay: Long) {
    // This goes from fully transparent to opaque over 600 ms, starting after delay milliseconds.
    val fadeIn = AlphaAnimation(0f, 1f).apply {
        duration = 600
        startOffset = delay
    }

    view.startAnimation(fadeIn)
}

@BindingAdapter("app:endIconModeClickListener")
fun endIconModeClickListener(view: TextInputLayout, action: () -> Unit) {
    view.setEndIconOnClickListener {
        action()
    }
}

@BindingAdapter("app:icon")
fun setIcon(view: ImageView, icon: Int) {
    // icon is a drawable resource id, resolved against the view's context.
    view.setImageDrawable(ContextCompat.getDrawable(view.context, icon))
}
