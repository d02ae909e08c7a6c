package extra

/**
 * The type of [app.handle.TypedHandle.extra]; it declares no member.
 */
interface Extra
