package util

import entity.BoardItem

/**
 * True when both board lists hold the same boards (by id) in the same order, or both are null.
 */
fun isEqual(first: MutableList<BoardItem>?, second: MutableList<BoardItem>?): Boolean {
    if (first == null || second == null) return first == second
    return first.map { it.id } == second.map { it.id }
}
