package app.handle

import inner.Inner

/**
 * Exposes an [Inner] value.
 */
interface Handle {
    /**
     * Read-only to callers, though an implementation may return a different value per read.
     */
    val inner: Inner
}
