package com.teltalix.sneakerr.utils.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Change a [MutableLiveData] value.
 *
 * Call [postValue] or [MutableLiveData.setValue] depending on the current Thread
 */
public fun <T> MutableLiveData<T>.changeValue(value: T) {
    // setValue applies at once on the main thread; postValue is required elsewhere and delivers
    // later.
    if (Looper.getMainLooper() == Looper.myLooper())
        this.value = value
    else
        postValue(value)
}
