/*
 * Turns LiveData into a one-shot event stream: each value set reaches each registered observer at
 * most once. Observers are wrapped, and each wrapper's pending flag, kept in a shared map, is
 * raised by setValue and cleared on delivery.
 */
package com.teltalix.sneakerr.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.teltalix.sneakerr.utils.livedata.changeValue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * Keyed by wrapper, holding the caller's observer and its pending flag; the base LiveData only
     * knows the wrappers.
     */
    private val pendingObservers = ConcurrentHashMap<Observer<in T>, Pair<Observer<in T>, AtomicBoolean>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapperObserver = object : Observer<T> {
            override fun onChanged(value: T) {
                synchronized(pendingObservers) {
                    pendingObservers[this]?.apply {
                        // A wrapper added after the last setValue still holds false, so the stored
                        // value it would get on becoming active is dropped; one inactive during
                        // setValue keeps true and gets the value once.
                        takeIf { second.compareAndSet(true, false) }?.let {
                            first.onChanged(value)
                        }
                    }
                }
            }
        }
        synchronized(pendingObservers) {
            this.pendingObservers[wrapperObserver] = observer to AtomicBoolean(false)
        }
        super.observe(owner, wrapperObserver)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        super.removeObserver(observer)
        synchronized(pendingObservers) {
            val iterator = pendingObservers.iterator()
            while (iterator.hasNext()) {
                val (key, value) = iterator.next()
                // Matches either the wrapper or the caller's observer, removes only the first
                // matching entry and unregisters its wrapper.
                if (observer == key || observer == value.first) {
                    super.removeObserver(key)
                    iterator.remove()
                    return
                }
            }
        }
    }

    @MainThread
    override fun setValue(value: T) {
        synchronized(pendingObservers) {
            // Flags are raised before dispatch, so every wrapper, active or not, has one delivery
            // pending for this value.
            pendingObservers.forEach { (_, value) ->
                value.second.set(true)
            }
        }
        super.setValue(value)
    }
}

@MainThread
fun SingleLiveEvent<Unit>.call() {
    this.changeValue(Unit)
}
