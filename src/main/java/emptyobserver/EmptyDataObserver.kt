package emptyobserver

import adapter.CustomMultiItemAdapter
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.badmintonboard.custom.recyclerview.KRecyclerView

/**
 * On each change of the list's rows, hands the list's empty-state data to its adapter, which
 * shows it while it has no rows.
 */
class EmptyDataObserver(private val recyclerView: KRecyclerView) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        (recyclerView.adapter as? CustomMultiItemAdapter)?.emptyData = recyclerView.recyclerEmptyData
    }
}
