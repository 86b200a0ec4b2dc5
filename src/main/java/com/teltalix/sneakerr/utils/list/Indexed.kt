/*
 * Contract for items that expose an integer identifier through id.
 */
package com.teltalix.sneakerr.utils.list

interface Indexed {
    val id: Int
}
