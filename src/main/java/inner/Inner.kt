package inner

/**
 * The type of [app.handle.Handle.inner]; it declares no member.
 */
interface Inner
