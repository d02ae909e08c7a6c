package base

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter of rows of one type. The app's lists use CustomMultiItemAdapter instead.
 */
abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>()
