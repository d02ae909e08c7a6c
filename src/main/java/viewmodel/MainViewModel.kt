package viewmodel

import androidx.lifecycle.ViewModel
import entity.BoardItem

class MainViewModel : ViewModel() {

    /** Puts the saved boards into the rows an adapter shows (its currentState). */
    fun updateBoards(rows: MutableList<Any?>, boards: MutableList<BoardItem>?) {
        rows.clear()
        boards?.let { rows.addAll(it) }
    }
}
