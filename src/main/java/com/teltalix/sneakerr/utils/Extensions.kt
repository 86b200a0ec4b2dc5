/*
 * Small generic helpers for mutable maps, sequences and sparse arrays.
 */
package com.teltalix.sneakerr.utils

import android.util.SparseArray

/**
 * Removes only the first entry the predicate accepts, in the map's iteration order; with no match
 * the map is unchanged.
 */
inline fun <K, V> MutableMap<K, V>.removeFirst(predicate: (K, V) -> Boolean) {
    val iterator = this.entries.iterator()
    while (iterator.hasNext()) {
        val (k, v) = iterator.next()
        if (predicate.invoke(k, v)) {
            iterator.remove()
            return
        }
    }
}

fun <T> Sequence<T>.prepend(sequence: Sequence<T>): Sequence<T> {
    // The argument's elements come first, both read lazily; e.g.
    // sequenceOf(3).prepend(sequenceOf(1, 2)) yields 1, 2, 3.
    return sequenceOf(sequence, this).flatten()
}

fun <T> Sequence<T>.prepend(elements: Array<T>): Sequence<T> {
    return this.prepend(elements.asSequence())
}

/**
 * Returns a [List] containing all the elements from the [SparseArray].
 */
fun <T> SparseArray<T>.values(): List<T> {
    // Copies values in index order, which is ascending key order.
    val size = size()
    val result = ArrayList<T>(size)
    for (index in 0 until size) {
        result.add(this.valueAt(index))
    }

    return result
}
