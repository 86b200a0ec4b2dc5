/*
 * Binds a list of Container rows to RecyclerView holders, with each row's type used as its view
 * type. onCreateViewHolder picks the holder by that type, and onBindViewHolder builds the row's
 * model and pushes it into the binding. ItemComparator, built from the fragment's view model,
 * decides which rows changed between submitted lists.
 */
package com.teltalix.sneakerr.utils.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teltalix.sneakerr.BR
import com.teltalix.sneakerr.R
import com.teltalix.sneakerr.databinding.ItemErrorBinding
import com.teltalix.sneakerr.databinding.ItemProgressBinding
import com.teltalix.sneakerr.extensions.convertDpToPixel

/**
 * Adapter of a [ListFragment]: each cell is a data binding layout whose vm variable receives the
 * item view model from [createItemViewModel]; footers get the error, progress and padding rows.
 */
abstract class Adapter<T, LVM : ListViewModel<T>, DB : ViewDataBinding>(private val fragment: ListFragment<T, LVM, DB>) :
    ListAdapter<Container<*>, Adapter.ViewHolder>(ItemComparator(fragment.viewModel)) {

    /**
     * binding is null for rows drawn without a data binding, which are the progress and padding
     * rows, so bind calls on them are skipped.
     */
    class ViewHolder(val binding: ViewDataBinding?, view: View) : RecyclerView.ViewHolder(view)

    /**
     * Layout of the cells of a classic view type.
     */
    abstract fun getCellLayoutId(viewType: Int): Int

    /**
     * Receives the container's initialIndex rather than the adapter position.
     */
    abstract fun createItemViewModel(item: T, index: Int, type: Int): Any

    /**
     * Because type is used directly, footer types are resource ids, and a cell type equal to one
     * of them would be built as that footer.
     */
    override fun getItemViewType(position: Int) = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.id.error_view_type -> ItemErrorBinding.inflate(inflater, parent, false).let { ViewHolder(it, it.root) }
            // The progress row gets no model, so no binding is kept for it.
            R.id.progress_view_type -> ViewHolder(null, ItemProgressBinding.inflate(inflater, parent, false).root)
            R.id.padding_footer_view_type -> ViewHolder(null, View(parent.context).apply {
                // A plain 16 dp spacer converted with the screen density; for example, 32 px at
                // density 2.
                minimumHeight = context.convertDpToPixel(16f).toInt()
            })
            else -> DataBindingUtil.inflate<ViewDataBinding>(inflater, getCellLayoutId(viewType), parent, false)
                .let { ViewHolder(it, it.root) }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val container = getItem(position)
        val itemViewModel = when (container.type) {
            // An error row's content must be a Throwable and the fragment's view model must
            // implement ErrorItemActionListener, or these casts throw ClassCastException.
            R.id.error_view_type -> ErrorItemViewModel(container.content as Throwable, fragment.viewModel as ErrorItemActionListener)
            // These rows have no model, so binding stops here.
            R.id.progress_view_type, R.id.padding_footer_view_type -> return
            else -> @Suppress("UNCHECKED_CAST") createItemViewModel(container.content as T, container.initialIndex, container.type)
        }
        // setVariable ignores the model when the layout declares no vm variable.
        holder.binding?.setVariable(BR.vm, itemViewModel)
        // Set once the variable is in place: a started owner binds at once.
        holder.binding?.lifecycleOwner = fragment
        // Applies the bindings now instead of on the next frame, so a recycled row shows its new
        // model before it is measured.
        holder.binding?.executePendingBindings()
    }
}
