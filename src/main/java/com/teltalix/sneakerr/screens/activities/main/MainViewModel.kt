/*
 * Holds goBackEvent, an event exposed to the layout as vm.
 */
package com.teltalix.sneakerr.screens.activities.main

import androidx.lifecycle.ViewModel
import com.teltalix.sneakerr.utils.SingleLiveEvent

class MainViewModel: ViewModel() {

    val goBackEvent = SingleLiveEvent<Unit>()

}
