package com.teltalix.sneakerr.utils.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teltalix.sneakerr.BR
import com.teltalix.sneakerr.utils.base.BaseBottomSheetDialogFragment

/**
 * Base fragment for Fragments containing a list of data
 * Override the generic classes
 * Override the abstract functions
 */
abstract class ListFragment<T, LVM: ListViewModel<T>, DB: ViewDataBinding>: BaseBottomSheetDialogFragment() {
    /**
     * ViewModel used by the ListFragment
     */
    abstract val viewModel: LVM
    /**
     * Recycler view used by the Fragment
     */
    protected abstract val recyclerView: RecyclerView?
    /**
     * Wrapper for the recycler view
     */
    protected open val swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Adapter used by the recycler view
     */
    protected lateinit var adapter: Adapter<T, LVM, DB>
    /**
     * UI behaviour configurator
     */
    protected abstract fun createUIConfig(): ListUIConfig<T, LVM>
    /**
     * Created on first access, so createUIConfig runs only once the fragment is attached: the
     * ListUIConfig(fragment) constructor calls requireContext(), which throws if the fragment is
     * not yet attached.
     */
    val uiConfig: ListUIConfig<T, LVM> by lazy { createUIConfig() }
    /**
     * Adapter used by the recycler view
     */
    protected abstract fun createAdapter(): Adapter<T, LVM, DB>
    /**
     * Can list elements be loaded right after onCreate if not loaded yet
     */
    protected open val loadAtStart = true

    /**
     * Subscribe viewmodel events
     * Use this to react to viewModel, ex: loading data, updating views...
     */
    protected open fun initViewModel(viewModel: LVM) {
        // Observed with the fragment as owner, not viewLifecycleOwner, because this runs from
        // onCreate before any view exists; the adapter therefore outlives the view and keeps
        // receiving lists.
        viewModel.visibleData.observe(this) {
            if(it != null) {
                // A null emission is ignored, so the adapter keeps showing its previous list.
                adapter.submitList(it)
            }
        }
    }

    /**
     * super.onCreate must run first so the base fragment is set up before the ViewModel is
     * observed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel(viewModel)
        // Only a DefaultListViewModel can load by itself; other view models are expected to fill
        // visibleData on their own. dataLoaded stops a reload when the fragment is recreated with
        // a view model that has already loaded.
        if(loadAtStart && !viewModel.dataLoaded.get()) {
            (viewModel as? DefaultListViewModel<*>)?.loadNextData()
        }
    }
    /**
     * Creates the adapter if needed, inflates the layout and binds it to the viewModel
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The adapter is kept across view recreation because initViewModel, registered once in
        // onCreate, submits lists to this same instance.
        if(!::adapter.isInitialized) {
            adapter = createAdapter()
        }
        val view = inflater.inflate(uiConfig.layoutId, container, false)
        //@Data binding
        dataBinding = try {
            // bind throws IllegalArgumentException when the layout is not a data binding layout;
            // such layouts still work, just without dataBinding.
            DataBindingUtil.bind<DB>(view)?.apply {
                lifecycleOwner = viewLifecycleOwner
                //Id of the viewModel binding variable
                setVariable(BR.vm, viewModel)
            }
        } catch(e: IllegalArgumentException) {
            null
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView so the adapter already exists; viewLifecycleOwner scopes the
        // scroll-check observer to this view.
        recyclerView?.let{uiConfig.setupRecycler(viewLifecycleOwner, it, viewModel, adapter)}
        swipeRefreshLayout?.let{uiConfig.setupSwipeRefresh(it, viewModel)}
    }

    //@Data binding
    protected var dataBinding: DB? = null

    /**
     * The binding holds the view hierarchy, so it is dropped when the view is destroyed while the
     * fragment may live on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        //@Data binding
        dataBinding = null
    }
}
