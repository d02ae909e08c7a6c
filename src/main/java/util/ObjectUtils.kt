package util

/**
 * Null and emptiness checks that accept any value.
 */
object ObjectUtils {

    /** True for null, and for an empty text, collection, map or array; false for anything else. */
    fun isEmpty(value: Any?): Boolean = when (value) {
        null -> true
        is CharSequence -> value.isEmpty()
        is Collection<*> -> value.isEmpty()
        is Map<*, *> -> value.isEmpty()
        is Array<*> -> value.isEmpty()
        else -> false
    }

    fun isNull(value: Any?): Boolean = value == null

    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()
}
