package app.handle

import extra.Extra

/**
 * A [Handle] that also exposes an [Extra] value.
 */
interface TypedHandle : Handle {
    /**
     * Implementers must supply both this and the inherited inner property.
     */
    val extra: Extra
}
