package extension

import androidx.recyclerview.widget.RecyclerView

/** Shows the row at position at once. */
fun RecyclerView.scrollTo(position: Int) {
    scrollToPosition(position)
}

object RecyclerUtils {
    fun scrollTo(recyclerView: RecyclerView, position: Int) = recyclerView.scrollTo(position)
}
