/*
 * Shows sneakers in a bottom sheet as a two-column vertical grid, filling the ListFragment hooks
 * with a view model, recycler view, layout config and adapter. Each cell gets a
 * SneakerListItemViewModel tied to the sheet's view model, so a tap in a cell reaches showDetail
 * there. Once the view exists, three one-shot events from that view model are observed: a detail
 * event opens SneakerDetailBottomSheet, and a failure or empty scan shows a toast.
 */
package com.teltalix.sneakerr.screens.bottomsheets.sneakersList

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.teltalix.sneakerr.R
import com.teltalix.sneakerr.databinding.BottomSheetSneakerListBinding
import com.teltalix.sneakerr.models.Sneaker
import com.teltalix.sneakerr.screens.bottomsheets.sneakerDetail.SneakerDetailBottomSheet
import com.teltalix.sneakerr.utils.list.Adapter
import com.teltalix.sneakerr.utils.list.ListFragment
import com.teltalix.sneakerr.utils.list.ListUIConfig

open class BaseSneakerListBottomSheet : ListFragment<Sneaker, BaseSneakerListViewModel, BottomSheetSneakerListBinding>() {

    override val viewModel: BaseSneakerListViewModel by viewModels()

    /**
     * Read through dataBinding on every access, so this is null whenever no binding is held.
     */
    override val recyclerView: RecyclerView? get() = dataBinding?.sneakersList

    override fun createUIConfig() = object : ListUIConfig<Sneaker, BaseSneakerListViewModel>(this) {
        override val layoutId = R.layout.bottom_sheet_sneaker_list
        override val orientation = RecyclerView.VERTICAL
        override val nbColumns = 2
    }

    override fun createAdapter() = object:
        Adapter<Sneaker, BaseSneakerListViewModel, BottomSheetSneakerListBinding>(this) {

        override fun getCellLayoutId(viewType: Int) = R.layout.item_main_sneaker

        // The fragment's view model is passed as the item listener, so a cell's showDetail call
        // fires showDetailScreenEvent, which is handled in onViewCreated.
        override fun createItemViewModel(item: Sneaker, index: Int, type: Int) =
            SneakerListItemViewModel(item, viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each sneaker that is posted opens a new detail sheet on the parent fragment manager
        // under a fixed tag.
        viewModel.showDetailScreenEvent.observe(this) {
            SneakerDetailBottomSheet.newInstance(it).show(parentFragmentManager, "SneakerDetailBottomSheet")
        }
        viewModel.failureEvent.observe(this) { showToast(getString(R.string.error_occured)) }
        viewModel.emptyScanEvent.observe(this) { showToast("No shoes found") }
    }
}
